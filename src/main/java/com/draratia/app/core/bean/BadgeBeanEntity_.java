/*
 * Describes the stored BadgeBeanEntity to ObjectBox: its entity id, its four properties, how to
 * read an object's id and how to create its cursor. The entity id 8 and the property ids 1 to 4
 * must match the model MyObjectBox builds. The static fields have to be set in the order they
 * appear, since each property refers to instance.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Metadata for BadgeBeanEntity: id, badgeId, category, time at indices 0 to 3.
 */
public final class BadgeBeanEntity_ implements EntityInfo<BadgeBeanEntity> {
  public static final io.objectbox.internal.CursorFactory<BadgeBeanEntity> cursorFactory = new BadgeBeanEntityCursor.CursorFactory();

  public static final IdGetter idGetter = new IdGetter();

  /**
   * Created before the Property fields below, which take it as their entity; static fields are
   * initialised from top to bottom.
   */
  public static final BadgeBeanEntity_ instance = new BadgeBeanEntity_();

  /**
   * Position 0 and property id 1, marked as the id property, with the column also named id.
   */
  public static final Property<BadgeBeanEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

  public static final Property<BadgeBeanEntity> badgeIdProperty = new Property<>(instance, 1, 2, int.class, "badgeId");

  public static final Property<BadgeBeanEntity> categoryProperty = new Property<>(instance, 2, 3, int.class, "category");

  public static final Property<BadgeBeanEntity> timeProperty = new Property<>(instance, 3, 4, long.class, "time");

  /**
   * The array order follows each property's position index, 0 to 3.
   */
  @SuppressWarnings("unchecked")
  public static final Property<BadgeBeanEntity>[] allProperties = new Property[] {idProperty, badgeIdProperty, categoryProperty, timeProperty};

  @Override
  public Class<BadgeBeanEntity> getEntityClass() {
    return BadgeBeanEntity.class;
  }

  @Override
  public String getEntityName() {
    return "BadgeBeanEntity";
  }

  @Override
  public String getDbName() {
    return "BadgeBeanEntity";
  }

  @Override
  public Property<BadgeBeanEntity> getIdProperty() {
    return idProperty;
  }

  @Override
  public int getEntityId() {
    return 8;
  }

  @Override
  public io.objectbox.internal.CursorFactory<BadgeBeanEntity> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public io.objectbox.internal.IdGetter<BadgeBeanEntity> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<BadgeBeanEntity>[] getAllProperties() {
    return allProperties;
  }

  /**
   * Reads the id field directly; ObjectBox uses it to tell a new object, whose id is 0, from a
   * stored one.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<BadgeBeanEntity> {
    @Override
    public long getId(BadgeBeanEntity object) {
      return object.id;
    }
  }
}
