package app.pedometer.step.core.preference;

import base.framework.api.Observable;

/**
 * Key of the reminder settings: the habit alerts switch ("alert_status") and the per-habit values
 * stored as KEY + "_notification_enable".
 */
public interface ReminderSettings extends Observable<ReminderSettings.Listener> {

    interface Listener {
        void onNotificationChanged(String key, int value);
    }
}
