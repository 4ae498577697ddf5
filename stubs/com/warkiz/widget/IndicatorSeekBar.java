/*
 * Stand-in for the IndicatorSeekBar widget library, which no package registry here serves.
 * The app only looks the view up (AdjustIntakeGoalDialog), so it is a plain android.widget.SeekBar.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
