/*
 * Reads and writes the reminder settings in the app's default shared preferences, so
 * ServiceRegistry.context must be set before construction.
 */
package app.pedometer.step.core.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.container.ServiceRegistry;
import base.framework.impl.ObservableComponent;

public class ReminderSettingsImpl extends ObservableComponent<ReminderSettings.Listener> implements ReminderSettings {

    public SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context);

    /** The value stored for a habit key, such as the drink goal for "pull_drink"; 0 when unset. */
    public int getNotificationEnabled(String key) {
        // For example, the key "pull_drink" reads the value stored under
        // "pull_drink_notification_enable".
        return preferences.getInt(key + "_notification_enable", 0);
    }

    /**
     * Forwards one change to a single listener and does not touch the preferences.
     */
    public static void dispatchNotificationChanged(String key, int value, ReminderSettings.Listener listener) {
        listener.onNotificationChanged(key, value);
    }

    public boolean isAlertEnabled() {
        // An alerts switch that was never written reads as on.
        return preferences.getBoolean("alert_status", true);
    }

    public void setAlertEnabled(boolean enabled) {
        preferences.edit().putBoolean("alert_status", enabled).apply();
    }
}
