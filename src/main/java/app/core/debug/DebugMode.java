package app.core.debug;

/**
 * The config library's debug switch.
 */
public class DebugMode {
    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugMode.enabled = enabled;
    }
}
