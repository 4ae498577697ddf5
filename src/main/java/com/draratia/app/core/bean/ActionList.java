package com.draratia.app.core.bean;

import android.content.Context;

/**
 * One action of a course: timed (unit "second", count = seconds) or counted (count = passes of
 * its video, repDuration ms each); calories for the whole action.
 */
public class ActionList {
    public String name;
    public String unit;
    public String video;
    public int count;
    public long repDuration;
    public float calories;
    public boolean counted;
    public long playedTime;

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    /** The count at which the action ends. */
    public String getPromptPoint() {
        return String.valueOf(count);
    }

    /** The video shipped in the app's assets. */
    public String getVideoPath(Context context) {
        return "asset:///" + video;
    }

    public boolean isTimed() {
        return "second".equals(unit);
    }

    public int getCount() {
        return count;
    }

    public long getRepDuration() {
        return repDuration;
    }

    public float getCalories() {
        return calories;
    }

    /** Calories per 100 ms of a timed action. */
    public float getCaloriePerTick() {
        return calories * 100f / (count * 1000f);
    }

    public boolean isCounted() {
        return counted;
    }

    public void setCounted(boolean counted) {
        this.counted = counted;
    }

    public void setPlayedTime(long playedTime) {
        this.playedTime = playedTime;
    }
}
