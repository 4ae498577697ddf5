package com.draratia.app.core.sleep;

import app.sleep.SleepRecordBean_;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SleepRecordBeanCursor extends Cursor<SleepRecordBean> {

  static {
    // Reads the id getter first so the entity info is initialised before the property ids
    SleepRecordBean_.IdGetter idGetter = SleepRecordBean_.idGetter;
  }

  /**
   * These ids come from SleepRecordBean_, which the static block above forces to initialise first.
   */
  public final static int __ID_startTime = SleepRecordBean_.startTimeProperty.id;
  public final static int __ID_endTime = SleepRecordBean_.endTimeProperty.id;
  public final static int __ID_countFrom = SleepRecordBean_.countFromProperty.id;


  public SleepRecordBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SleepRecordBean_.instance, boxStore);
  }

  @Override
  protected long getId(SleepRecordBean entity) {
    return entity._id;
  }

  @Override
  public final long put(SleepRecordBean entity) {
    // Writes three properties from getStartTime(), getEndTime() and getCountFrom(). The last pair is
    // an unused slot. The returned id is written back to _id.
    long id = collect004000(cursor, entity._id, 3, __ID_startTime, entity.getStartTime(), __ID_endTime, entity.getEndTime(), __ID_countFrom, entity.getCountFrom(), 0, 0L);
    entity._id = id;
    return id;
  }

  public static final class CursorFactory implements io.objectbox.internal.CursorFactory<SleepRecordBean> {
    @Override
    public Cursor<SleepRecordBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SleepRecordBeanCursor(tx, cursor, boxStore);
    }
  }
}
