package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class LevelBeanEntityCursor extends Cursor<LevelBeanEntity> {
  public static final LevelBeanEntity_.IdGetter ID_GETTER = LevelBeanEntity_.idGetter;

  /**
   * These ids are read from LevelBeanEntity_, so that class is initialised before they are used.
   */
  public final static int __ID_level = LevelBeanEntity_.levelProperty.a;
  public final static int __ID_creatTime = LevelBeanEntity_.creatTimeProperty.a;

  public LevelBeanEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, LevelBeanEntity_.instance, boxStore);
  }

  @Override
  public final long a(LevelBeanEntity entity) {
    long id = entity.b();

    // Writes creatTime from a() and level from c(). The trailing zero pairs fill unused slots. The
    // returned id is stored back on the entity.
    long id1 = collect004000(b, id, 3, __ID_creatTime, entity.a(), __ID_level, entity.c(), 0, 0L, 0, 0L);
    entity.b(id1);

    return id1;
  }

  static final class CursorFactory implements e.a.a.a_2<LevelBeanEntity> {
    @Override
    public Cursor<LevelBeanEntity> a(Transaction tx, long cursor, BoxStore boxStore) {
      return new LevelBeanEntityCursor(tx, cursor, boxStore);
    }
  }
}
