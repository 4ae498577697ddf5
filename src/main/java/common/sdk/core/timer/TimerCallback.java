package common.sdk.core.timer;

/**
 * The work a Scheduler runs at each tick.
 */
public abstract class TimerCallback {

    /** Called on the main thread with SystemClock.elapsedRealtime() of the tick. */
    public abstract void onTick(long elapsedRealtime);
}
