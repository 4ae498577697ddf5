/*
 * Describes SleepRecordBean to ObjectBox: its entity name and id, its four long properties, the
 * cursor factory that reads and writes rows, and the getter for an object's id. The store matches
 * these values against its model, so the ordinals, property ids and names must stay as they are.
 */
package app.sleep;

import com.draratia.app.core.sleep.SleepRecordBean;
import com.draratia.app.core.sleep.SleepRecordBeanCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Metadata for SleepRecordBean: _id, startTime, endTime, countFrom at indices 0 to 3.
 */
public final class SleepRecordBean_ implements EntityInfo<SleepRecordBean> {
  public static final io.objectbox.internal.CursorFactory<SleepRecordBean> cursorFactory = new SleepRecordBeanCursor.CursorFactory();

  public static final IdGetter idGetter = new IdGetter();

  /**
   * This is declared before the properties because each Property takes instance and static fields
   * initialize in textual order; placed below them, the properties would receive null.
   */
  public static final SleepRecordBean_ instance = new SleepRecordBean_();

  /**
   * The arguments are ordinal, property id, type and name; the id flag marks _id as the entity's
   * key, stored under the name "_id".
   */
  public static final Property<SleepRecordBean> idProperty = new Property<>(instance, 0, 1, long.class, "_id", true, "_id");

  public static final Property<SleepRecordBean> startTimeProperty = new Property<>(instance, 1, 2, long.class, "startTime");

  public static final Property<SleepRecordBean> endTimeProperty = new Property<>(instance, 2, 3, long.class, "endTime");

  public static final Property<SleepRecordBean> countFromProperty = new Property<>(instance, 3, 4, long.class, "countFrom");

  @SuppressWarnings("unchecked")
  public static final Property<SleepRecordBean>[] allProperties = new Property[] {idProperty, startTimeProperty, endTimeProperty, countFromProperty};

  @Override
  public Class<SleepRecordBean> getEntityClass() {
    return SleepRecordBean.class;
  }

  @Override
  public String getEntityName() {
    return "SleepRecordBean";
  }

  @Override
  public String getDbName() {
    return "SleepRecordBean";
  }

  @Override
  public Property<SleepRecordBean> getIdProperty() {
    return idProperty;
  }

  @Override
  public int getEntityId() {
    return 5;
  }

  @Override
  public io.objectbox.internal.CursorFactory<SleepRecordBean> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public io.objectbox.internal.IdGetter<SleepRecordBean> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<SleepRecordBean>[] getAllProperties() {
    return allProperties;
  }

  public static final class IdGetter implements io.objectbox.internal.IdGetter<SleepRecordBean> {
    @Override
    public long getId(SleepRecordBean object) {
      return object._id;
    }
  }
}
