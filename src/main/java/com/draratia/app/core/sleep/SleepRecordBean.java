package com.draratia.app.core.sleep;

/**
 * A sleep window: its start, its end and the time counting starts from.
 */
public class SleepRecordBean {
  public long _id;
  public long startTime;
  public long endTime;
  public long countFrom;

  public long getStartTime() {
    return startTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public long getCountFrom() {
    return countFrom;
  }
}
