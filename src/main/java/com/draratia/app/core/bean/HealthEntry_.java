package com.draratia.app.core.bean;

import e.a.a.b_2;
import e.a.c_2;
import e.a.f_2;

/**
 * Metadata for the HealthEntry entity. Each property's first constructor argument is its position
 * in allProperties.
 */
public final class HealthEntry_ implements c_2<HealthEntry> {
  public static final Class<HealthEntry> entityClass = HealthEntry.class;

  public static final e.a.a.a_2<HealthEntry> cursorFactory = new HealthEntryCursor.CursorFactory();

  public static final IdGetter idGetter = new IdGetter();

  /**
   * Declared above the properties because their constructors take instance. Placed below them, it
   * would still be null when they are built.
   */
  public static final HealthEntry_ instance = new HealthEntry_();

  /** 0 */
  public static final f_2<HealthEntry> idProperty = new f_2<>(instance, 0, 1, long.class, "_id", true, "_id");

  /** 1 */
  public static final f_2<HealthEntry> entryNameProperty = new f_2<>(instance, 1, 2, String.class, "entryName");

  /** 2 */
  public static final f_2<HealthEntry> goalProperty = new f_2<>(instance, 2, 3, int.class, "goal");

  /** 3 */
  public static final f_2<HealthEntry> progressValueProperty = new f_2<>(instance, 3, 4, int.class, "progressValue");

  /** 4 */
  public static final f_2<HealthEntry> dateProperty = new f_2<>(instance, 4, 5, long.class, "date");

  /**
   * The order must match the indices 0 to 4 given to each property.
   */
  @SuppressWarnings("unchecked")
  public static final f_2<HealthEntry>[] allProperties = new f_2[] {
      idProperty,
      entryNameProperty,
      goalProperty,
      progressValueProperty,
      dateProperty
  };

  @Override
  public Class<HealthEntry> e() {
    return entityClass;
  }

  @Override
  public String f() {
    return "HealthEntry";
  }

  @Override
  public int h() {
    return 6;
  }

  @Override
  public e.a.a.a_2<HealthEntry> g() {
    return cursorFactory;
  }

  @Override
  public b_2<HealthEntry> c() {
    return idGetter;
  }

  @Override
  public f_2<HealthEntry>[] d() {
      return allProperties;
  }

  static final class IdGetter implements b_2 {
    @Override
    public long a(Object object) {
        // Reads the _id field directly, the same field that idProperty names.
        return ((HealthEntry) object)._id;
    }
  }
}
