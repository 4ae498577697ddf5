package cm.lib.tool;

import android.content.Context;

import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import org.json.JSONObject;

/**
 * Stand-in for the maker's install-referrer library (not served): a(Context) reports the package
 * that installed the app, once per process.
 */
public class ReferrerReceiver {
    private static boolean reported;

    public static void a(Context context) {
        if (reported) {
            return;
        }
        reported = true;
        JSONObject params = new JSONObject();
        JsonUtil.put(params, "installer", context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        EventLogger.log("referrer", "install", params);
    }
}
