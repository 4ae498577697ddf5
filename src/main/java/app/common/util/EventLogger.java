/*
 * Sends analytics events to Android's info log under one tag while enabled. Errors always go to
 * the warning log, and debug messages go to the caller's tag.
 */
package app.common.util;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

/**
 * Writes the app's analytics events to Android's log (the analytics server can't be had).
 */
public class EventLogger {

    private static final String TAG = "EventLogger";

    private static boolean enabled = true;

    public static void init(Application application, boolean enabled, boolean debug, String appKey, String appToken, Object options) {
        // Debug builds log even when logging is turned off; the key, token and options are not
        // used.
        EventLogger.enabled = enabled || debug;
    }

    public static void log(String category, String action, JSONObject params) {
        if (enabled) {
            Log.i(TAG, category + "/" + action + " " + params);
        }
    }

    public static void log(String event, JSONObject params) {
        if (enabled) {
            Log.i(TAG, event + " " + params);
        }
    }

    public static void logError(Exception e) {
        Log.w(TAG, "error", e);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Events are written at once and nothing is buffered, so there is nothing to flush.
     */
    public static void flush() {
    }
}
