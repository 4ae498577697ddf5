/*
 * Stored object for a reached level: getTime and setTime read and write creatTime, the field
 * MyObjectBox declares as the stored column.
 */
package com.draratia.app.core.bean;

/**
 * A level reached and the time it was reached.
 */
public class LevelBeanEntity {
  public long id;
  public int level;
  public long creatTime;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getTime() {
    return creatTime;
  }

  public void setTime(long time) {
    this.creatTime = time;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }
}
