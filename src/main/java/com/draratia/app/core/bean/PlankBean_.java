/*
 * Holds PlankBean's ObjectBox metadata: its class, names, fixed entity id, cursor factory, id
 * reader and three property descriptors. Unlike the other entities here, the id property comes
 * last, with ordinal 2 and property id 3, after plankTime and data.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class PlankBean_ implements EntityInfo<PlankBean> {
  public static final Class<PlankBean> entityClass = PlankBean.class;

  public static final io.objectbox.internal.CursorFactory<PlankBean> cursorFactory = new PlankBeanCursor.CursorFactory();

  public static final IdGetter idGetter = new IdGetter();

  /**
   * Declared before the descriptors, which need it as their owner because static initialisers run
   * in text order.
   */
  public static final PlankBean_ instance = new PlankBean_();

  public static final Property<PlankBean> plankTimeProperty = new Property<PlankBean>(instance, 0, 1, int.class, "plankTime");

  public static final Property<PlankBean> dataProperty = new Property<PlankBean>(instance, 1, 2, long.class, "data");

  public static final Property<PlankBean> idProperty = new Property<PlankBean>(instance, 2, 3, long.class, "id", true, "id");

  /**
   * Follows ordinal order, so idProperty is the last entry.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PlankBean>[] allProperties = new Property[] {plankTimeProperty, dataProperty, idProperty};

  @Override
  public Class<PlankBean> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getEntityName() {
    return "PlankBean";
  }

  @Override
  public String getDbName() {
    return "PlankBean";
  }

  @Override
  public Property<PlankBean> getIdProperty() {
    return idProperty;
  }

  @Override
  public int getEntityId() {
    return 7;
  }

  @Override
  public io.objectbox.internal.CursorFactory<PlankBean> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public io.objectbox.internal.IdGetter<PlankBean> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<PlankBean>[] getAllProperties() {
    return allProperties;
  }

  /**
   * Reads the id through getId(), the same accessor PlankBeanCursor uses before a put.
   */
  final static class IdGetter implements io.objectbox.internal.IdGetter {
    @Override
    public long getId(Object object) {
      return ((PlankBean) object).getId();
    }
  }
}
