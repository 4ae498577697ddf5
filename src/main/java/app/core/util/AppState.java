package app.core.util;

/**
 * This launch compared with the last: launchState 1 new install, 2 update, 3 same version.
 */
public class AppState {
    public static int savedVersion;
    public static int launchState;
}
