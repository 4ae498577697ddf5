/*
 * Inflates the rest layout and counts a rest down once per second on a Scheduler. startRest stores
 * the seconds, shows the view and starts ticking; pauseRest and resumeRest stop and restart from
 * what remains. When the count reaches zero, the timer stops and the listener, if set, gets
 * onRestFinish. The ad container is handed out for callers to fill.
 */
package com.draratia.app.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easy.pedometer.step.counter.app.R;

import app.core.CoreContext;
import common.sdk.core.timer.TimerCallback;
import sdk.core.service.timer.Scheduler;

/**
 * The rest between two actions: counts its seconds down, shows the next action and holds an ad
 * slot, then tells its listener.
 */
public class TrainingRestView extends FrameLayout {
    public interface OnRestFinishListener {
        void onRestFinish();
    }

    public final Scheduler timer = CoreContext.getFactory().resolve(Scheduler.class, null);
    public final TextView tvRestTime;
    public final TextView tvRestStage;
    public final TextView tvRestNext;
    public final ViewGroup adContainer;
    public OnRestFinishListener listener;
    public int remaining;

    public TrainingRestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this FrameLayout, which is
        // why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_training_rest, this, true);
        tvRestTime = findViewById(R.id.tv_rest_time);
        tvRestStage = findViewById(R.id.tv_rest_stage);
        tvRestNext = findViewById(R.id.tv_rest_next);
        adContainer = findViewById(R.id.fl_rest_ad);
    }

    public void setOnRestFinishListener(OnRestFinishListener listener) {
        this.listener = listener;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void showNextAction(String stage, String title, String videoPath) {
        tvRestStage.setText(stage);
        tvRestNext.setText(title);
    }

    public void startRest(int seconds) {
        remaining = seconds;
        // The starting number shows at once, before the first tick a second later.
        tvRestTime.setText(String.valueOf(remaining));
        setVisibility(VISIBLE);
        resumeRest();
    }

    public void pauseRest() {
        timer.stop();
    }

    public void resumeRest() {
        // startRest with 0 or a negative count shows the view but schedules nothing, so the
        // listener is not called.
        if (remaining <= 0) return;
        timer.schedule(1000, 1000, new TimerCallback() {
            @Override
            public void onTick(long elapsedRealtime) {
                // The count drops before it is shown: from 3 the ticks show 2, 1 and 0, and the
                // tick that shows 0 stops the timer and tells the listener.
                tvRestTime.setText(String.valueOf(--remaining));
                if (remaining > 0) return;
                timer.stop();
                if (listener != null) listener.onRestFinish();
            }
        });
    }
}
