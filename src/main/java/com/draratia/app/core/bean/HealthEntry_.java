/*
 * Describes the HealthEntry entity to ObjectBox: its class, its names, its fixed entity id, the
 * cursor factory that writes it, how to read its id, and five property descriptors. Store code
 * reaches all of this through the shared instance and the static fields.
 */
package com.draratia.app.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class HealthEntry_ implements EntityInfo<HealthEntry> {
  public static final Class<HealthEntry> entityClass = HealthEntry.class;

  public static final io.objectbox.internal.CursorFactory<HealthEntry> cursorFactory = new HealthEntryCursor.CursorFactory();

  public static final IdGetter idGetter = new IdGetter();

  /**
   * Must be created before the Property fields below, because static initialisers run in text
   * order and each Property takes this instance; placed below them, they would receive null.
   */
  public static final HealthEntry_ instance = new HealthEntry_();

  /** 0 */
  public static final Property<HealthEntry> idProperty = new Property<>(instance, 0, 1, long.class, "_id", true, "_id");

  /** 1 */
  public static final Property<HealthEntry> entryNameProperty = new Property<>(instance, 1, 2, String.class, "entryName");

  /** 2 */
  public static final Property<HealthEntry> goalProperty = new Property<>(instance, 2, 3, int.class, "goal");

  /** 3 */
  public static final Property<HealthEntry> progressValueProperty = new Property<>(instance, 3, 4, int.class, "progressValue");

  /** 4 */
  public static final Property<HealthEntry> dateProperty = new Property<>(instance, 4, 5, long.class, "date");

  /**
   * Lists the descriptors in ordinal order, from 0 for _id to 4 for date; each Property's second
   * argument is its ordinal and its third is its property id.
   */
  @SuppressWarnings("unchecked")
  public static final Property<HealthEntry>[] allProperties = new Property[] {
      idProperty,
      entryNameProperty,
      goalProperty,
      progressValueProperty,
      dateProperty
  };

  @Override
  public Class<HealthEntry> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getEntityName() {
    return "HealthEntry";
  }

  @Override
  public String getDbName() {
    return "HealthEntry";
  }

  @Override
  public Property<HealthEntry> getIdProperty() {
    return idProperty;
  }

  @Override
  public int getEntityId() {
    return 6;
  }

  @Override
  public io.objectbox.internal.CursorFactory<HealthEntry> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public io.objectbox.internal.IdGetter<HealthEntry> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<HealthEntry>[] getAllProperties() {
      return allProperties;
  }

  /**
   * Reads the _id field directly instead of going through a getter.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter {
    @Override
    public long getId(Object object) {
        return ((HealthEntry) object)._id;
    }
  }
}
