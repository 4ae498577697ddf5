package com.draratia.app.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A badge or a level. Type 0 is a level (level = the level), 1 a daily-step badge, 2 a streak
 * badge, 3 a total-distance badge (level = the badge id). value is what was reached: steps,
 * streak days or km; target is the goal shown on the way to it.
 */
public class BadgeBean implements Parcelable {
  public int type;
  public int level;
  public int value;
  public int target;
  public String name;
  public String content;
  public String iconName;
  public int iconIndex;
  public boolean achieved;

  public BadgeBean() {
  }

  public BadgeBean(int id, int type, int value, String name, String content) {
    this.level = id;
    this.type = type;
    this.value = value;
    this.target = value;
    this.name = name;
    this.content = content;
    this.iconName = "ic_badge_" + id;
    this.iconIndex = id;
  }

  protected BadgeBean(Parcel in) {
    type = in.readInt();
    level = in.readInt();
    value = in.readInt();
    target = in.readInt();
    name = in.readString();
    content = in.readString();
    iconName = in.readString();
    iconIndex = in.readInt();
    achieved = in.readInt() == 1;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type);
    dest.writeInt(level);
    dest.writeInt(value);
    dest.writeInt(target);
    dest.writeString(name);
    dest.writeString(content);
    dest.writeString(iconName);
    dest.writeInt(iconIndex);
    dest.writeInt(achieved ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<BadgeBean> CREATOR = new Creator<BadgeBean>() {
    @Override
    public BadgeBean createFromParcel(Parcel in) {
      return new BadgeBean(in);
    }

    @Override
    public BadgeBean[] newArray(int size) {
      return new BadgeBean[size];
    }
  };

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }

  /** The steps of a daily-step page: its value. */
  public void setStepGoal(int steps) {
    this.value = steps;
  }

  public int getTarget() {
    return target;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return name;
  }

  public String getContent() {
    return content;
  }

  public String getIconName() {
    return iconName;
  }

  public int getIconIndex() {
    return iconIndex;
  }

  public boolean isAchieved() {
    return achieved;
  }

  public void setAchieved(boolean achieved) {
    this.achieved = achieved;
  }

  /** One badge is one type and id (or level). */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BadgeBean)) {
      return false;
    }
    BadgeBean other = (BadgeBean) o;
    return type == other.type && level == other.level;
  }

  @Override
  public int hashCode() {
    return type * 1000 + level;
  }
}
