package app.common.util;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import ad.mediation.adapter.AdHolder;
import ad.mediation.adapter.AdManager;
import ad.mediation.adapter.NativeAdHolder;
import app.res2.AppContext;
import core.ads.sdk.mediation.api.AdHost;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.draratia.app.core.bean.MyObjectBox;

import io.objectbox.BoxStore;

import org.json.JSONObject;

import java.io.File;

/**
 * Helpers of the ad and scene code: event JSON, screen sizes, views.
 */
public class AdEventJson {

    public static Application application;

    /** The app's one ObjectBox store; null where ObjectBox's native library doesn't load. */
    public static BoxStore boxStore;

    public static void init(Application app) {
        application = app;
        if (boxStore != null) {
            boxStore.close();
        }
        try {
            boxStore = MyObjectBox.builder().androidContext(app).build();
        } catch (LinkageError e) {
            boxStore = null;
        }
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

    /** A course event with the exercises done, the calories and the seconds so far. */
    public static void logEvent(String action, String cid, int exercise, float cal, int duration) {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "cid", cid);
        JsonUtil.put(json, "exercise", exercise + "");
        JsonUtil.put(json, "cal", cal + "");
        JsonUtil.put(json, "duration", duration + "");
        EventLogger.log("course", action, json);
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

    /** The ad placement of a scene: ad.dat's key "scene_" + its name; the scene is the position it loads from. */
    public static String getAdKey(String sceneName) {
        return "scene_" + sceneName;
    }

    /** Loads the scene's placement into AdManager's cache; its listeners hear when it is there. */
    public static boolean loadAd(String sceneName) {
        AdManager manager = (AdManager) AppContext.getFactory().resolve(AdHost.class, null);
        return manager.loadAd(null, getAdKey(sceneName), sceneName, 0, 0, null);
    }

    private static TTAdManager adManager;

    public static synchronized TTAdManager getAdManager() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }

    /** Puts a loaded native (vertical-video) ad's view into the container and registers it for clicks. */
    public static boolean attachAd(AdHolder holder, ViewGroup container) {
        if (holder == null || !(holder.adObject instanceof NativeAdHolder)) {
            return false;
        }
        NativeAdHolder ad = (NativeAdHolder) holder.adObject;
        View view = ad.ad.getAdView();
        ad.ad.registerViewForInteraction(container, view, ad.listener);
        return attachView(view, container);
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
