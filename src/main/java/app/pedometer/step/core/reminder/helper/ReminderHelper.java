package app.pedometer.step.core.reminder.helper;

/**
 * Key of the habit reminders' scheduler.
 */
public interface ReminderHelper {

    void start();
}
