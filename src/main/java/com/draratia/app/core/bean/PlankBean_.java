package com.draratia.app.core.bean;

import e.a.a.b_2;
import e.a.c_2;
import e.a.f_2;

/**
 * Metadata for PlankBean. Unlike the other entities here, the id property comes last, at index 2.
 */
public final class PlankBean_ implements c_2<PlankBean> {
  public static final Class<PlankBean> entityClass = PlankBean.class;

  public static final e.a.a.a_2<PlankBean> cursorFactory = new PlankBeanCursor.CursorFactory();

  public static final IdGetter idGetter = new IdGetter();

  /**
   * Kept above the properties, whose constructors take instance. Declared after them, it would
   * still be null.
   */
  public static final PlankBean_ instance = new PlankBean_();

  public static final f_2<PlankBean> plankTimeProperty = new f_2<PlankBean>(instance, 0, 1, int.class, "plankTime");

  public static final f_2<PlankBean> dataProperty = new f_2<PlankBean>(instance, 1, 2, long.class, "data");

  public static final f_2<PlankBean> idProperty = new f_2<PlankBean>(instance, 2, 3, long.class, "id", true, "id");

  /**
   * The order follows the indices 0 to 2: plankTime, data, id.
   */
  @SuppressWarnings("unchecked")
  public static final f_2<PlankBean>[] allProperties = new f_2[] {plankTimeProperty, dataProperty, idProperty};

  @Override
  public Class<PlankBean> e() {
    return entityClass;
  }

  @Override
  public String f() {
    return "PlankBean";
  }

  @Override
  public int h() {
    return 7;
  }

  @Override
  public e.a.a.a_2<PlankBean> g() {
    return cursorFactory;
  }

  @Override
  public b_2<PlankBean> c() {
    return idGetter;
  }

  @Override
  public f_2<PlankBean>[] d() {
    return allProperties;
  }

  final static class IdGetter implements b_2 {
    @Override
    public long a(Object object) {
      return ((PlankBean) object).b();
    }
  }
}
