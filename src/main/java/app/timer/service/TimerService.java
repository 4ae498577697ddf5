package app.timer.service;

/**
 * Wakes the app at a given time for a habit reminder.
 */
public interface TimerService {

    void schedule(String scene, int requestCode, long triggerAtMillis);
}
