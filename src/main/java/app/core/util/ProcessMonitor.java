package app.core.util;

import android.app.Application;
import android.content.Context;

import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import org.json.JSONObject;

/**
 * Logs the start of each of the app's processes, once per process.
 */
public class ProcessMonitor {
    private static boolean started;

    public static void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        JSONObject params = new JSONObject();
        JsonUtil.put(params, "process", Application.getProcessName());
        EventLogger.log("process", "start", params);
    }
}
