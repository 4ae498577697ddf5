/*
 * Shows elapsed whole seconds as mm:ss, counting up once per second through a Scheduler resolved
 * from the core factory. startCount resets the count to zero and starts the ticks. pauseCount
 * stops them, and resumeCount continues from the stored count. Detaching from the window stops the
 * timer.
 */
package com.draratia.app.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import app.core.CoreContext;
import common.sdk.core.timer.TimerCallback;
import sdk.core.service.timer.Scheduler;

/**
 * A stopwatch in whole seconds, shown as "mm:ss".
 */
public class TimeCountTextView extends AppCompatTextView {
    public final Scheduler timer = CoreContext.getFactory().resolve(Scheduler.class, null);
    public int second;

    public TimeCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCount() {
        second = 0;
        show();
        resumeCount();
    }

    public void pauseCount() {
        timer.stop();
    }

    public void resumeCount() {
        // The first tick comes one second after the call, then one each second; each tick adds a
        // second and redraws the text.
        timer.schedule(1000, 1000, new TimerCallback() {
            @Override
            public void onTick(long elapsedRealtime) {
                second++;
                show();
            }
        });
    }

    public int getSecond() {
        return second;
    }

    private void show() {
        // Minutes are not capped at 59: 3725 seconds shows "62:05".
        setText(String.format(Locale.US, "%02d:%02d", second / 60, second % 60));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.stop();
    }
}
