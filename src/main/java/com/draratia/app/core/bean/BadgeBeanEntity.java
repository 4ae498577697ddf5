package com.draratia.app.core.bean;

/**
 * An unlocked badge: its id, its category (the badge type) and the time it was unlocked.
 */
public class BadgeBeanEntity {
  public long id;
  public int badgeId;
  public int category;
  public long time;

  public int getBadgeId() {
    return badgeId;
  }

  public int getCategory() {
    return category;
  }

  public long getTime() {
    return time;
  }
}
