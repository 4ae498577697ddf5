package sdk.core.service.timer;

import common.sdk.core.timer.TimerCallback;

/**
 * Runs a callback after a delay, then every period (a period of 0 runs it once).
 */
public interface Scheduler {

    void schedule(long delay, long period, TimerCallback callback);

    void stop();
}
