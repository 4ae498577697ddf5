/*
 * Implements the mediation provider contract on the Bytedance open ad SDK. Load methods build an
 * AdSlot, start an asynchronous SDK load with a listener object and log a request event. Show and
 * attach methods take an AdHolder produced after loading and display its ad object. Each load
 * creates a request id by hashing the device id joined with the current time in milliseconds, and
 * hands that id to the listener so its later events match the request event. Load methods return
 * true once the SDK call was made, not once an ad arrived; results come through the AdCallback via
 * the listener.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.res2.AppContext;
import core.ads.sdk.mediation.api.AdCallback;
import core.ads.sdk.mediation.api.AdProvider;
import app.common.util.AdEventJson;
import lib.util.DeviceUtil;
import app.common.util.EventLogger;
import lib.util.HashUtil;
import app.common.util.JsonUtil;

import cm.tt.cmmediationchina.view.TTNativeVerticalVideoActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

/**
 * Adapter implementing the mediation AdProvider interface on the Bytedance open ad SDK.
 */
public class TtAdAdapter implements AdProvider {

    /**
     * Load splash ad.
     */
    @Override
    public boolean showSplash(Activity activity, final ViewGroup container, final String slotId, final String adId, final AdCallback callback) {
        // Splash needs the activity to build the ad native, while the other loads use the
        // application context. A null activity or an empty ad id returns false without logging.
        if (activity == null || TextUtils.isEmpty(adId)) return false;
        try {
            // Two requests from one device in the same millisecond get the same id, because the
            // hashed input string is identical.
            String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
            TTAdNative adNative = AdEventJson.getAdManager().createAdNative(activity);
            // The image height is 80 percent of the screen height, truncated to an int: a 1080 by
            // 2340 screen asks for 1080 by 1872.
            AdSlot slotConfig = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(AdEventJson.getScreenWidth(activity), (int) (AdEventJson.getScreenHeight(activity) * 0.8f))
                    .build();
            // The container goes to the holder rather than being used here. 3000 is the splash
            // load timeout in milliseconds given to the SDK. The request event is logged only
            // after the load call returns without throwing.
            adNative.loadSplashAd(slotConfig, new TtSplashHolder(this, slotId, adId, requestId, callback, container), 3000);
            EventLogger.log("", "", AdEventJson.buildEvent(slotId, adId, requestId, "splash", "request"));
            return true;
        } catch (Exception e) {
            EventLogger.logError(e);
            return false;
        }
    }

    /**
     * Load full-screen video ad.
     */
    @Override
    public boolean loadFullScreenVideo(Activity activity, final String slotId, final String adId, final AdCallback callback) {
        // Only the ad id is checked; the SDK objects and the screen size come from the application
        // context.
        if (TextUtils.isEmpty(adId)) return false;
        try {
            String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
            Context context = AppContext.context;
            TTAdNative adNative = AdEventJson.getAdManager().createAdNative(context);
            AdSlot slotConfig = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(AdEventJson.getScreenWidth(context), AdEventJson.getScreenHeight(context))
                    .setOrientation(1)
                    .build();
            // Here the request event is logged before the load call, so it is written even if
            // loadFullScreenVideoAd throws, in which case false is returned.
            EventLogger.log("", "", AdEventJson.buildEvent(slotId, adId, requestId, "fullscreen_video", "request"));
            adNative.loadFullScreenVideoAd(slotConfig, new TtFullScreenVideoListener(this, slotId, adId, requestId, callback));
            return true;
        } catch (Exception e) {
            EventLogger.logError(e);
            return false;
        }
    }

    /**
     * Load feed (nativevertical) ad.
     */
    @Override
    public boolean loadDrawFeed(Activity activity, String slotId, final String adId, final AdCallback callback) {
        if (TextUtils.isEmpty(adId)) return false;
        // The request id, ad native and slot are built outside the try block. An exception from
        // them reaches the caller instead of giving false; only the load call and its logging are
        // guarded.
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
        Context context = AppContext.context;
        TTAdNative adNative = AdEventJson.getAdManager().createAdNative(context);
        // One draw feed ad is requested at the full screen size.
        AdSlot slotConfig = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(AdEventJson.getScreenWidth(context), AdEventJson.getScreenHeight(context))
                .setAdCount(1)
                .build();
        try {
            adNative.loadDrawFeedAd(slotConfig, new VerticalFeedLoader(this, slotId, adId, requestId, callback));
            EventLogger.log("", "", AdEventJson.buildEvent(slotId, adId, requestId, "nativevertical_video", "request"));
            return true;
        } catch (Exception e) {
            EventLogger.logError(e);
            return false;
        }
    }

    /**
     * Load interaction (interstitial) ad.
     */
    @Override
    public boolean loadInterstitial(Activity activity, String slotId, final String adId, final AdCallback callback) {
        if (TextUtils.isEmpty(adId)) return false;
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
        TTAdNative adNative = AdEventJson.getAdManager().createAdNative(AppContext.context);
        Context context = AppContext.context;
        // The express width is the screen width converted from pixels to dp, with a height of 0,
        // and the image size is fixed at 640 by 320.
        int imgWidth = AdEventJson.getScreenWidth(context);
        AdEventJson.getScreenHeight(context);
        AdSlot slotConfig = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AdEventJson.pxToDp(context, imgWidth), 0.0f)
                .setImageAcceptedSize(640, 320)
                .build();
        try {
            adNative.loadInteractionExpressAd(slotConfig, new InterstitialLoader(this, slotId, adId, requestId, callback));
            EventLogger.log("", "", AdEventJson.buildEvent(slotId, adId, requestId, "interstitial", "request"));
            return true;
        } catch (Exception e) {
            EventLogger.logError(e);
            return false;
        }
    }

    /**
     * Load reward video ad.
     */
    @Override
    public boolean loadRewardVideo(Activity activity, final String slotId, final String adId, final AdCallback callback) {
        if (TextUtils.isEmpty(adId)) return false;
        try {
            String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
            Context context = AppContext.context;
            TTAdNative adNative = AdEventJson.getAdManager().createAdNative(context);
            AdSlot slotConfig = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(AdEventJson.getScreenWidth(context), AdEventJson.getScreenHeight(context))
                    .setRewardName("reward")
                    .setRewardAmount(1)
                    .setUserID(DeviceUtil.getDeviceId(context))
                    .setMediaExtra("media_extra")
                    .setOrientation(1)
                    .build();
            // The reward slot sends the device id as the user id, along with the reward name and
            // amount. The request event is logged only if the load call does not throw.
            adNative.loadRewardVideoAd(slotConfig, new TtRewardVideoListener(this, slotId, adId, requestId, callback));
            EventLogger.log("", "", AdEventJson.buildEvent(slotId, adId, requestId, "rewarded_video", "request"));
            return true;
        } catch (Exception e) {
            EventLogger.logError(e);
            return false;
        }
    }

    /**
     * Attach a loaded feed View into a container ViewGroup.
     */
    @Override
    public boolean renderNativeView(AdHolder holder, ViewGroup container) {
        // Both the ad object and the ad item must be present, and they must be a View and an
        // AdItemConfig or the casts throw. The item is marked used before attaching, so it counts
        // as used even if attachView returns false.
        if (holder == null || holder.adObject == null || holder.adItem == null) return false;
        View view = (View) holder.adObject;
        ((AdItemConfig) holder.adItem).markUsed();
        return AdEventJson.attachView(view, container);
    }

    /**
     * Show full-screen video ad.
     */
    @Override
    public boolean showFullScreenVideo(AdHolder holder, Activity activity) {
        // True means the show call was made on the TTFullScreenVideoAd cast from the holder; any
        // other object type throws ClassCastException.
        if (holder == null || holder.adObject == null) return false;
        ((TTFullScreenVideoAd) holder.adObject).showFullScreenVideoAd(activity);
        return true;
    }

    /**
     * Show reward video ad.
     */
    @Override
    public boolean showRewardVideo(AdHolder holder, Activity activity) {
        // Same contract as full-screen video, except the ad object must be a TTRewardVideoAd.
        if (holder == null || holder.adObject == null) return false;
        ((TTRewardVideoAd) holder.adObject).showRewardVideoAd(activity);
        return true;
    }

    /**
     * Attach interaction (interstitial) ad view.
     */
    @Override
    public boolean attachInteractionView(AdHolder holder, ViewGroup container) {
        // Only the ad object is checked, and the whole holder is passed to attachAd.
        if (holder == null || holder.adObject == null) return false;
        return AdEventJson.attachAd(holder, container);
    }

    /**
     * Show interaction (interstitial) ad.
     */
    @Override
    public boolean showInterstitial(AdHolder holder, Activity activity) {
        // The ad object must be a TTNativeExpressAd, and true is returned once the show call was
        // made.
        if (holder == null || holder.adObject == null) return false;
        ((TTNativeExpressAd) holder.adObject).showInteractionExpressAd(activity);
        return true;
    }

    /**
     * Load banner ad.
     */
    @Override
    public boolean loadBanner(Activity activity, String slotId, final String adId, int refreshSeconds, final String imgSize, final AdCallback callback) {
        if (TextUtils.isEmpty(adId)) return false;
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
        TTAdNative adNative = AdEventJson.getAdManager().createAdNative(AppContext.context);
        // The express view width is fixed at 350 with a height of 0; only the image height depends
        // on imgSize.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350.0f, 0.0f);
        // A null, empty or unrecognised size keeps the default of 150. For example, "middle"
        // requests a 640 by 260 image and "huge" requests 640 by 150.
        int height = 150;
        if (!TextUtils.isEmpty(imgSize)) {
            switch (imgSize) {
                case "small":
                    height = 150;
                    break;
                case "middle":
                    height = 260;
                    break;
                case "large":
                    height = 400;
                    break;
            }
        }
        AdSlot slotConfig = builder.setImageAcceptedSize(640, height).build();
        try {
            // The refresh interval and the raw size string go to the loader, and the size is also
            // added to the request event.
            adNative.loadBannerExpressAd(slotConfig, new BannerLoader(this, slotId, adId, requestId, imgSize, callback, refreshSeconds));
            JSONObject json = AdEventJson.buildEvent(slotId, adId, requestId, "banner", "request");
            JsonUtil.put(json, "size", imgSize);
            EventLogger.log("", "", json);
            return true;
        } catch (Exception e) {
            EventLogger.logError(e);
            return false;
        }
    }

    /**
     * Load native express ad.
     */
    @Override
    public boolean loadNative(Activity activity, final String slotId, final String adId, int adCount, int expressWidth, int expressHeight, final AdCallback callback) {
        if (TextUtils.isEmpty(adId)) return false;
        String requestId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
        TTAdNative adNative = AdEventJson.getAdManager().createAdNative(AppContext.context);
        // The caller chooses the ad count and express size, and the int width and height are
        // widened to floats for setExpressViewAcceptedSize.
        AdSlot slotConfig = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdCount(adCount)
                .build();
        try {
            adNative.loadNativeExpressAd(slotConfig, new NativeLoader(this, slotId, adId, requestId, callback));
            EventLogger.log("", "", AdEventJson.buildEvent(slotId, adId, requestId, "native", "request"));
            return true;
        } catch (Exception e) {
            EventLogger.logError(e);
            return false;
        }
    }

    /**
     * Attach native ad view into a container.
     */
    @Override
    public boolean attachNativeView(AdHolder holder, ViewGroup container) {
        // Same checks as renderNativeView: the ad object must be a View and the item an
        // AdItemConfig, and the item is marked used before the view is attached.
        if (holder == null || holder.adObject == null || holder.adItem == null) return false;
        View view = (View) holder.adObject;
        ((AdItemConfig) holder.adItem).markUsed();
        return AdEventJson.attachView(view, container);
    }

    /**
     * Show vertical video ad (full-screen vertical video activity).
     */
    @Override
    public boolean showVerticalVideo(AdHolder holder, Activity activity) {
        if (holder == null || holder.adObject == null) return false;
        // The holder is handed over through a static field before the activity starts, so a later
        // call overwrites it.
        TTNativeVerticalVideoActivity.adHolder = holder;
        Context context = activity;
        // Without an activity, the application context starts the vertical video screen.
        if (activity == null) context = AppContext.context;
        TTNativeVerticalVideoActivity.start(context);
        return true;
    }
}
