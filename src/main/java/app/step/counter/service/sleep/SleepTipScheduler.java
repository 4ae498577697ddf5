package app.step.counter.service.sleep;

/**
 * The sleep tip: the sleep window that the Daily sleep row shows.
 */
public interface SleepTipScheduler {
    /** Keeps the window from start to end (ms), counted from countFrom. */
    void schedule(long start, long end, long countFrom);
}
