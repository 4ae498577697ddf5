package com.draratia.app.core.bean;

/**
 * One habit record: the value of entryName ("pull_drink", "tips_sleep"...) on the day that date
 * starts.
 */
public class HealthEntry {
  public long _id;
  public String entryName;
  public int goal;
  public int progressValue;
  public long date;

  public int getValue() {
    return progressValue;
  }
}
