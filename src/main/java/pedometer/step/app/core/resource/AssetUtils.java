package pedometer.step.app.core.resource;

import android.content.Context;

/**
 * Finds the app's icons by name.
 */
public class AssetUtils {

    /** The level icon ic_level_s1..s7. */
    public static int getLevelIconRes(Context context, int level) {
        return drawable(context, "ic_level_s" + level);
    }

    /** A badge icon by its name: variant 1 not reached (grey), 2 reached. */
    public static int getBadgeIcon(Context context, String iconName, int variant) {
        return drawable(context, iconName + "_" + variant);
    }

    /** A number that DecimalFormat wrote, with '.' as its decimal point whatever the locale. */
    public static String formatValue(String value) {
        return value.replace(',', '.');
    }

    public static float parseValue(String value) {
        return Float.parseFloat(formatValue(value));
    }

    private static int drawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
