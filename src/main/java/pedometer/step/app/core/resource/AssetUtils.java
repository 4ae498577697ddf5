package pedometer.step.app.core.resource;

import android.content.Context;

import org.json.JSONObject;

import app.common.util.JsonUtil;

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

    /** A count written as text, e.g. a course action's prompt point. */
    public static int toIndex(String value) {
        return Integer.parseInt(value.trim());
    }

    /** A weight in kg as whole pounds (the body-info ruler's unit): 60 kg gives 132. */
    public static int kgToLb(float kg) {
        return Math.round(kg * 2.2046226f);
    }

    /** A weight in pounds as kg to one decimal: 132 lb gives 59.9. */
    public static float lbToKg(float lb) {
        return Math.round(lb / 2.2046226f * 10) / 10f;
    }

    /** A height in cm as feet and inches, 175 gives 5'9". */
    public static String formatImperial(int cm) {
        int inches = Math.round(cm * 0.3937008f);
        return inches / 12 + "'" + inches % 12 + "\"";
    }

    /** The whole number a text holds, 0 for none. */
    public static int parseNumber(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Event parameters naming what an event is about, {"type": type}. */
    public static JSONObject createParams(String type) {
        JSONObject params = new JSONObject();
        JsonUtil.put(params, "type", type);
        return params;
    }

    /** A number that DecimalFormat wrote, with '.' as its decimal point whatever the locale. */
    public static String formatValue(String value) {
        return value.replace(',', '.');
    }

    public static float parseValue(String value) {
        return Float.parseFloat(formatValue(value));
    }

    /** A badge icon by its index (the badge id), variants as getBadgeIcon's. */
    public static int getBadgeIconRes(Context context, int iconIndex, int variant) {
        return getBadgeIcon(context, "ic_badge_" + iconIndex, variant);
    }

    private static int drawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
