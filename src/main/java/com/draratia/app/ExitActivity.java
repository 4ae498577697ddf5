/*
 * A goodbye screen on the DelayedActivity pattern: setupContent shows the exit layout, getTimeout
 * gives 1500 ms and onTimeout finishes the activity.
 */
package com.draratia.app;

import android.content.Context;
import android.content.Intent;

import com.easy.pedometer.step.counter.app.R;

import app.main2.DelayedActivity;

/**
 * Shown when Back leaves MainActivity: a goodbye that closes itself.
 */
public class ExitActivity extends DelayedActivity {

    /**
     * Opens the screen from the given context with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ExitActivity.class));
    }

    @Override
    public long getTimeout() {
        return 1500;
    }

    @Override
    public void setupContent() {
        setContentView(R.layout.activity_exit);
    }

    @Override
    public void onTimeout() {
        finish();
    }
}
