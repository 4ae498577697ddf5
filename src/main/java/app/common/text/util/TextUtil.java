/*
 * Small string and TextView helpers.
 */
package app.common.text.util;

import android.content.Context;
import android.widget.TextView;

/**
 * Text helpers.
 */
public class TextUtil {

    public static void applyTextColor(Context context, int colorRes, TextView view) {
        // Resolves the color against the context's theme, so theme-dependent color resources get
        // their themed values.
        view.setTextColor(context.getResources().getColor(colorRes, context.getTheme()));
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A resource name such as prefix + 3. */
    public static String formatName(String prefix, int value) {
        return prefix + value;
    }
}
