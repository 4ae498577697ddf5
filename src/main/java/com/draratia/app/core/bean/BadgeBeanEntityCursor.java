/*
 * Writes BadgeBeanEntity objects for ObjectBox: put sends the time, badge id and category in one
 * collect call, and CursorFactory builds a cursor for each transaction.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class BadgeBeanEntityCursor extends Cursor<BadgeBeanEntity> {
  /**
   * Property ids come from the BadgeBeanEntity_ model, so they follow its schema.
   */
  public final static int __ID_badgeId = BadgeBeanEntity_.badgeIdProperty.id;
  public final static int __ID_category = BadgeBeanEntity_.categoryProperty.id;
  public final static int __ID_time = BadgeBeanEntity_.timeProperty.id;

  public BadgeBeanEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BadgeBeanEntity_.instance, boxStore);
  }

  @Override
  protected long getId(BadgeBeanEntity entity) {
    return entity.id;
  }

  @Override
  public final long put(BadgeBeanEntity entity) {
    // An id of 0 stores a new object and gets a new id, which is written back to the entity; the
    // trailing 0, 0L fill the unused slot.
    entity.id = collect004000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __ID_time, entity.time, __ID_badgeId, entity.badgeId, __ID_category, entity.category, 0, 0L);
    return entity.id;
  }

  static final class CursorFactory implements io.objectbox.internal.CursorFactory<BadgeBeanEntity> {
    @Override
    public Cursor<BadgeBeanEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BadgeBeanEntityCursor(tx, cursor, boxStore);
    }
  }
}
