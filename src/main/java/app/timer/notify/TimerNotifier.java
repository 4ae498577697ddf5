package app.timer.notify;

/**
 * Posts the notification of a due habit reminder.
 */
public interface TimerNotifier {

    void post(String scene);
}
