package app.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, from the manifest's "channel" meta-data.
 */
public class ChannelUtil {
    public static String channel;
    public static String sdkVersion;

    public static void init(Context context, String sdkVersion) {
        ChannelUtil.sdkVersion = sdkVersion;
        channel = getChannel(context);
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
