package com.draratia.app.core.bean;

/**
 * One plank: its length in seconds and the time it was done.
 */
public class PlankBean {
  public long id;
  public int plankTime;
  public long data;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getDate() {
    return data;
  }

  public void setDate(long date) {
    this.data = date;
  }

  public int getPlankTime() {
    return plankTime;
  }

  public void setPlankTime(int plankTime) {
    this.plankTime = plankTime;
  }
}
