/*
 * Gives ObjectBox the metadata of LevelBeanEntity: its class, entity name, fixed entity id, cursor
 * factory, id reader, and three property descriptors for id, level and creatTime.
 * LevelBeanEntityCursor reads its property ids from the static fields here, so this class
 * initialises before the cursor writes anything.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class LevelBeanEntity_ implements EntityInfo<LevelBeanEntity> {
  public static final Class<LevelBeanEntity> entityClass = LevelBeanEntity.class;

  public static final io.objectbox.internal.CursorFactory<LevelBeanEntity> cursorFactory = new LevelBeanEntityCursor.CursorFactory();

  public static final LevelBeanEntity_.IdGetter idGetter = new LevelBeanEntity_.IdGetter();

  /**
   * Created ahead of the Property fields, which take it as their owner, because static
   * initialisers run in text order.
   */
  public static final LevelBeanEntity_ instance = new LevelBeanEntity_();

  /**
   * The boolean argument marks this as the id property, with ordinal 0 and property id 1.
   */
  public static final Property<LevelBeanEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

  public static final Property<LevelBeanEntity> levelProperty = new Property<>(instance, 1, 2, int.class, "level");

  public static final Property<LevelBeanEntity> creatTimeProperty = new Property<>(instance, 2, 3, long.class, "creatTime");

  @SuppressWarnings("unchecked")
  public static final Property<LevelBeanEntity>[] allProperties = new Property[] {idProperty, levelProperty, creatTimeProperty};

  @Override
  public Class<LevelBeanEntity> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getEntityName() {
    return "LevelBeanEntity";
  }

  @Override
  public String getDbName() {
    return "LevelBeanEntity";
  }

  @Override
  public Property<LevelBeanEntity> getIdProperty() {
    return idProperty;
  }

  /**
   * Fixed entity id of this type in the store's model.
   */
  @Override
  public int getEntityId() {
    return 4;
  }

  @Override
  public io.objectbox.internal.CursorFactory<LevelBeanEntity> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public io.objectbox.internal.IdGetter<LevelBeanEntity> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<LevelBeanEntity>[] getAllProperties() {
    return allProperties;
  }

  final static class IdGetter implements io.objectbox.internal.IdGetter {
    @Override
    public long getId(Object object) {
      // Uses the same getter that the cursor reads before a put.
      return ((LevelBeanEntity) object).getId();
    }
  }
}
