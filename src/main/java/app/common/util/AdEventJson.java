package app.common.util;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.airbnb.lottie.LottieAnimationView;

import org.json.JSONObject;

import java.io.File;

/**
 * Helpers of the ad and scene code: event JSON, screen sizes, views.
 */
public class AdEventJson {

    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static JSONObject buildEvent(String placement, String posId, String requestId, String type, String event) {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "placement", placement);
        JsonUtil.put(json, "pos_id", posId);
        JsonUtil.put(json, "request_id", requestId);
        JsonUtil.put(json, "type", type);
        JsonUtil.put(json, "event", event);
        return json;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Moves the view into the container, in place of what it held. */
    public static boolean attachView(View view, ViewGroup container) {
        if (view == null || container == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        return true;
    }

    public static void releaseAnimation(LottieAnimationView view) {
        if (view == null) {
            return;
        }
        if (view.isAnimating()) {
            view.cancelAnimation();
        }
        view.removeAllAnimatorListeners();
    }

    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static String joinPath(String dir, String name) {
        return new File(dir, name).getAbsolutePath();
    }
}
