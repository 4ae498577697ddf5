/*
 * Decides whether to ask for a rating from two default-preference values, install_time and
 * rate_prompted.
 */
package app.rating;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.container.ServiceRegistry;

/**
 * Asks once, from the day after install on (install_time is written by the app's start).
 */
public class RatingStore implements RatingService {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context);

    @Override
    public boolean shouldPrompt() {
        // With no install_time stored, the default is now, so the gap is 0 and no prompt is shown.
        // An app installed 25 hours ago and not yet prompted gives true.
        long installTime = prefs.getLong("install_time", System.currentTimeMillis());
        return !prefs.getBoolean("rate_prompted", false) && System.currentTimeMillis() - installTime >= DAY;
    }

    @Override
    public void setPrompted() {
        prefs.edit().putBoolean("rate_prompted", true).apply();
    }
}
