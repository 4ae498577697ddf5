package app.base.constants;

/**
 * Build-time settings of the app.
 */
public class AppConfig {

    public static boolean debug = false;

    public static String sdkVersion = "1.0.1";
    public static String channel = "official";
    public static String region = "cn";
    public static String appKey = "";
    public static String appToken = "";
    /** Where a channel is fetched when the manifest names none; empty: none is fetched. */
    public static String channelUrl = "";
    /** The config server: this machine (nothing serves it here, so the shipped config stands). */
    public static String configUrl = "http://localhost:8765/config";
}
