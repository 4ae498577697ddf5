package com.draratia.app.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PlankBeanCursor extends Cursor<PlankBean> {
  public static final PlankBean_.IdGetter ID_GETTER = PlankBean_.idGetter;

  public final static int __ID_plankTime = PlankBean_.plankTimeProperty.a;
  public final static int __ID_data = PlankBean_.dataProperty.a;

  public PlankBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PlankBean_.instance, boxStore);
  }

  @Override
  public final long a(PlankBean entity) {
    long id = entity.b();

    // Writes data from a() and plankTime from c(). The trailing zero pairs are unused slots. The
    // returned id replaces the entity's id through b(long).
    long id1 = collect004000(b, id, 3, __ID_data, entity.a(), __ID_plankTime, entity.c(), 0, 0L, 0, 0L);
    entity.b(id1);

    return id1;
  }

  static final class CursorFactory implements e.a.a.a_2<PlankBean> {
    @Override
    public Cursor<PlankBean> a(Transaction tx, long cursor, BoxStore boxStore) {
      return new PlankBeanCursor(tx, cursor, boxStore);
    }
  }
}
