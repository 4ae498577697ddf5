/*
 * Reads device facts from Android: the ANDROID_ID setting and the Build brand, model and release
 * string.
 */
package lib.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Describes the device.
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes "", so callers never get null.
        return id == null ? "" : id;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
