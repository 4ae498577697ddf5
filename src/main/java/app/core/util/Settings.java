package app.core.util;

/**
 * The channel the requests carry: resolve fills "{channel}" in a URL.
 */
public class Settings {
    public static String channel;

    public static String resolve(String url) {
        return url.replace("{channel}", channel == null ? "" : channel);
    }
}
