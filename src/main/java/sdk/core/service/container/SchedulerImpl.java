/*
 * Runs one callback at a time on the main looper through a Handler. schedule cancels any earlier
 * callback, posts the first tick after the delay and, with a positive period, re-posts each tick
 * from within itself. stop removes the pending tick.
 */
package sdk.core.service.container;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import common.sdk.core.timer.TimerCallback;
import sdk.core.service.timer.Scheduler;

/**
 * A Scheduler on the main looper. Scheduling again replaces the running callback.
 */
public class SchedulerImpl implements Scheduler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    @Override
    public void schedule(long delay, long period, TimerCallback callback) {
        stop();
        tick = new Runnable() {
            @Override
            public void run() {
                // The next tick is posted before onTick runs, so an onTick that calls stop()
                // cancels it, as TrainingRestView does at zero.
                if (period > 0) {
                    handler.postDelayed(this, period);
                } else {
                    // After a one-shot tick nothing stays pending, so a later stop has nothing to
                    // remove.
                    tick = null;
                }
                callback.onTick(SystemClock.elapsedRealtime());
            }
        };
        // A negative delay counts as 0.
        handler.postDelayed(tick, Math.max(0, delay));
    }

    @Override
    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
