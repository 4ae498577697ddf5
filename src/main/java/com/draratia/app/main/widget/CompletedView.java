package com.draratia.app.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress of the current action along the bottom of the stretch player.
 */
public class CompletedView extends ProgressBar {
    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
