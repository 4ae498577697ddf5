package app.core.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The distribution channel the app has stored ("channel" in the default preferences), if any.
 */
public class ChannelUtil {
    public static String sdkVersion;

    public static void init(Context context, String sdkVersion) {
        ChannelUtil.sdkVersion = sdkVersion;
    }

    public static String getChannel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("channel", null);
    }
}
