/*
 * Implements AdProvider on top of the GDT SDK classes. Each load method hashes the device id with
 * the current time into a trace id, builds the SDK ad object with a listener that turns SDK events
 * into AdCallback calls, starts the load, logs a "request" event and returns true; if an exception
 * is thrown, it logs it and returns false. Loaded objects come back to AdManager through the
 * callback, and the show and attach methods later cast the cached adObject back to the type made
 * here. Draw feed, full-screen video, vertical video and interaction views are not supported.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.res2.AppContext;
import core.ads.sdk.mediation.api.AdCallback;
import core.ads.sdk.mediation.api.AdProvider;

import app.base.constants.AppConfig;
import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import lib.util.DeviceUtil;
import lib.util.HashUtil;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;

import org.json.JSONObject;

public class GdtAdProvider implements AdProvider {

  /**
   * Read once in the constructor and used to build every SDK ad object; the appid arguments only
   * label log events and listener callbacks.
   */
  public String appId;

  public GdtAdProvider() {
    Context context = AppContext.context;
    String appid = "";
    // Debug builds skip the manifest lookup and keep the initial value.
    if (!AppConfig.debug) {
      try {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle bundle = appInfo.metaData;
        // a manifest without meta-data leaves the GDT app id empty
        if (bundle != null) {
          int id = bundle.getInt("");
          String sdkAppId = String.valueOf(id);
          appid = TextUtils.isEmpty(sdkAppId) ? "" : sdkAppId;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // A missing package is printed and leaves appId at its initial value.
        e.printStackTrace();
      }
    }
    appId = appid;
  }

  @Override
  public boolean showSplash(Activity context, ViewGroup container, String appid, String posId, AdCallback callback) {
    if (context == null || TextUtils.isEmpty(posId)) {
      return false;
    }
    // The trace id hashes the device id together with the current time, so it ties the request log
    // entry to later listener events.
    final String traceId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
    // fetchAndShowIn loads the ad and shows it in the container in one step, whereas the other
    // formats load first and are shown later.
    SplashAD ad = new SplashAD(context, appId, posId, new GdtSplashAdListener(this, callback, appid, posId, traceId));
    try {
      ad.fetchAndShowIn(container);
      EventLogger.log("", "", AdEventJson.buildEvent(appid, posId, traceId, "splash", "request"));
      return true;
    } catch (Exception e) {
      EventLogger.logError(e);
    }
    return false;
  }

  @Override
  public boolean renderNativeView(AdHolder ad, ViewGroup container) {
    if (ad == null || ad.adObject == null || ad.adItem == null) {
      return false;
    }
    // The cached object must be the NativeExpressADView delivered after loadNative, or the cast
    // throws ClassCastException.
    NativeExpressADView view = (NativeExpressADView) ad.adObject;
    ((AdItemConfig) ad.adItem).markUsed();
    boolean ret = AdEventJson.attachView(view, container);
    // render runs after the view is attached, and the return value reflects only whether the
    // attach worked.
    view.render();
    return ret;
  }

  @Override
  public boolean loadInterstitial(Activity context, String appid, String posId, AdCallback callback) {
    if (context == null || TextUtils.isEmpty(posId)) {
      return false;
    }
    String traceId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
    // The one-element array lets the listener, which is built before the ad object, read the ad
    // once it has been stored and hand it on in onAdLoaded.
    UnifiedInterstitialAD[] holders = new UnifiedInterstitialAD[1];
    UnifiedInterstitialADListener listener = new GdtInterstitialListener(this, appid, posId, traceId, callback, holders);
    holders[0] = new UnifiedInterstitialAD(context, appId, posId, listener);
    try {
      holders[0].loadAD();
      EventLogger.log("", "", AdEventJson.buildEvent(appid, posId, traceId, "interstitial", "request"));
      return true;
    } catch (Exception e) {
      EventLogger.logError(e);
    }
    return false;
  }

  @Override
  public boolean showRewardVideo(AdHolder ad, Activity context) {
    // Only the holder and its object are checked; the activity is not used.
    if (ad == null || ad.adObject == null) {
      return false;
    }
    ((RewardVideoAD) ad.adObject).showAD();
    return true;
  }

  @Override
  public boolean loadRewardVideo(Activity context, String appid, String posId, AdCallback callback) {
    if (context == null || TextUtils.isEmpty(posId)) {
      return false;
    }
    String traceId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
    final RewardVideoAD[] holders = new RewardVideoAD[1];
    RewardVideoADListener listener = new GdtRewardVideoListener(this, appid, posId, traceId, callback, holders);
    RewardVideoAD rewardVideoAD = new RewardVideoAD(context, appId, posId, listener);
    holders[0] = rewardVideoAD;
    try {
      rewardVideoAD.loadAD();
      EventLogger.log("", "", AdEventJson.buildEvent(appid, posId, traceId, "rewarded_video", "request"));
      return true;
    } catch (Exception e) {
      EventLogger.logError(e);
    }
    return false;
  }

  @Override
  public boolean showInterstitial(AdHolder ad, Activity context) {
    if (ad == null || ad.adObject == null) {
      return false;
    }
    ((UnifiedInterstitialAD) ad.adObject).show();
    return true;
  }

  @Override
  public boolean loadBanner(Activity context, String appid, String posId, int refreshSeconds, String spec, AdCallback callback) {
    if (context == null || TextUtils.isEmpty(posId)) {
      return false;
    }
    String traceId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
    UnifiedBannerView[] holders = new UnifiedBannerView[1];
    UnifiedBannerADListener listener = new GdtBannerAdListener(this, appid, posId, traceId, callback, holders);
    holders[0] = new UnifiedBannerView(context, appId, posId, listener);
    try {
      // an interval outside 30..120 seconds turns auto refresh off
      if (refreshSeconds != 0 && (refreshSeconds < 30 || refreshSeconds > 120)) {
        holders[0].setRefresh(0);
      } else {
        holders[0].setRefresh(refreshSeconds);
      }
      holders[0].loadAD();
      JSONObject msg = AdEventJson.buildEvent(appid, posId, traceId, "banner", "request");
      // The logged refresh_time is the requested value, not the applied one; for example, 20 is
      // logged even though 0 was set.
      JsonUtil.put(msg, "refresh_time", refreshSeconds);
      EventLogger.log("", "", msg);
      return true;
    } catch (Exception e) {
      EventLogger.logError(e);
    }
    return false;
  }

  @Override
  public boolean loadNative(Activity context, String appid, String posId, int count, int refreshTime, int keepTime, AdCallback callback) {
    if (context == null || TextUtils.isEmpty(posId)) {
      return false;
    }
    final String traceId = HashUtil.hash(DeviceUtil.getDeviceId(AppContext.context) + System.currentTimeMillis());
    // Full width, with the height decided by the SDK.
    ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    NativeExpressADListener listener = new GdtNativeExpressListener(this, appid, posId, traceId, callback);
    final NativeExpressAD nativeExpressAD = new NativeExpressAD(context, adSize, appId, posId, listener);
    try {
      // Video creatives start muted.
      VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
      nativeExpressAD.setVideoOption(option);
      // Asks for count ads in one request, where the count comes from the placement config.
      nativeExpressAD.loadAD(count);
      EventLogger.log("", "", AdEventJson.buildEvent(appid, posId, traceId, "native", "request"));
      return true;
    } catch (Exception e) {
      EventLogger.logError(e);
    }
    return false;
  }

  @Override
  public boolean attachNativeView(AdHolder ad, ViewGroup container) {
    if (ad == null || ad.adObject == null || ad.adItem == null) {
      return false;
    }
    // Banners are cached as the view itself, so it is attached directly without a render step.
    View view = (View) ad.adObject;
    ((AdItemConfig) ad.adItem).markUsed();
    return AdEventJson.attachView(view, container);
  }

  /**
   * These unsupported formats answer false; for a load, that lets AdManager's waterfall move on to
   * the next item.
   */
  @Override
  public boolean loadDrawFeed(Activity context, String appid, String posId, AdCallback callback){return false;}
  @Override
  public boolean showFullScreenVideo(AdHolder ad, Activity context){return false;}
  @Override
  public boolean showVerticalVideo(AdHolder ad, Activity context){return false;}
  @Override
  public boolean loadFullScreenVideo(Activity context, String appid, String posId, AdCallback callback){return false;}
  @Override
  public boolean attachInteractionView(AdHolder ad, ViewGroup container){return false;}

}
