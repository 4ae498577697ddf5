/*
 * Writes LevelBeanEntity objects into ObjectBox within a transaction. put sends the id, creation
 * time and level to the native cursor, then copies the id the store returns back onto the entity;
 * the factory gives each transaction its own cursor.
 */
package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class LevelBeanEntityCursor extends Cursor<LevelBeanEntity> {
  public static final LevelBeanEntity_.IdGetter ID_GETTER = LevelBeanEntity_.idGetter;

  /**
   * Property ids are read from LevelBeanEntity_ at class load, so they match the descriptors
   * there.
   */
  public final static int __ID_level = LevelBeanEntity_.levelProperty.id;
  public final static int __ID_creatTime = LevelBeanEntity_.creatTimeProperty.id;

  public LevelBeanEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, LevelBeanEntity_.instance, boxStore);
  }

  @Override
  protected long getId(LevelBeanEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(LevelBeanEntity entity) {
    // Under ObjectBox rules an id of 0 makes the store assign a new one; any other id overwrites
    // that object.
    long id = entity.getId();

    // Writes creatTime and level. The trailing zero pairs fill unused slots. The
    // returned id is stored back on the entity.
    long storedId = collect004000(cursor, id, 3, __ID_creatTime, entity.getTime(), __ID_level, entity.getLevel(), 0, 0L, 0, 0L);
    entity.setId(storedId);

    return storedId;
  }

  static final class CursorFactory implements io.objectbox.internal.CursorFactory<LevelBeanEntity> {
    @Override
    public Cursor<LevelBeanEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new LevelBeanEntityCursor(tx, cursor, boxStore);
    }
  }
}
