/*
 * Writes PlankBean objects into ObjectBox. put passes the id, the date value and the plank time to
 * the native cursor, then stores the returned id on the bean; the factory builds one cursor per
 * transaction.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PlankBeanCursor extends Cursor<PlankBean> {
  public static final PlankBean_.IdGetter ID_GETTER = PlankBean_.idGetter;

  /**
   * The data property is filled from getDate() in put, and plankTime comes from getPlankTime();
   * both ids are read from PlankBean_.
   */
  public final static int __ID_plankTime = PlankBean_.plankTimeProperty.id;
  public final static int __ID_data = PlankBean_.dataProperty.id;

  public PlankBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PlankBean_.instance, boxStore);
  }

  @Override
  protected long getId(PlankBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(PlankBean entity) {
    long id = entity.getId();

    // Writes data and plankTime. The trailing zero pairs are unused slots. The
    // returned id replaces the entity's id.
    long storedId = collect004000(cursor, id, 3, __ID_data, entity.getDate(), __ID_plankTime, entity.getPlankTime(), 0, 0L, 0, 0L);
    entity.setId(storedId);

    return storedId;
  }

  static final class CursorFactory implements io.objectbox.internal.CursorFactory<PlankBean> {
    @Override
    public Cursor<PlankBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PlankBeanCursor(tx, cursor, boxStore);
    }
  }
}
