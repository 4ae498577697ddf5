package app.pedometer.step.core.stats;

import org.json.JSONObject;

import app.common.util.EventLogger;
import app.common.util.JsonUtil;

/**
 * Logs a switch on the notification settings screen: index 0 is the alerts switch, 1 the ongoing
 * step notification.
 */
public class SettingsLogger {

    public static void logSetting(int index, boolean on) {
        JSONObject object = new JSONObject();
        JsonUtil.put(object, "status", on ? "on" : "off");
        EventLogger.log("setting", index == 0 ? "alert" : "going_bar", object);
    }
}
