package app.core.util;

/**
 * The region the config library serves.
 */
public class SdkConfig {
    public static String region;

    public static void set(String region) {
        SdkConfig.region = region;
    }
}
