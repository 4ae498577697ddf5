package app.base.constants;

/**
 * Build-time settings of the app.
 */
public class AppConfig {

    public static boolean debug = false;
}
