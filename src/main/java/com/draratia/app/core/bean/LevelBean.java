/*
 * A level with a time, set through setters; level is read from its public field.
 */
package com.draratia.app.core.bean;

public class LevelBean {
  public int level;
  public long time;

  public void setLevel(int level) {
    this.level = level;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
