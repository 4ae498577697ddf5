/*
 * Turns GDT interstitial events into logged events and AdCallback calls. onADReceive passes
 * ads[0], which loadInterstitial fills before starting the load. Open and leave-application events
 * are ignored.
 */
package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdCallback;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstitialListener implements UnifiedInterstitialADListener {

  public final String appId;
  public final String posId;
  public final String traceId;
  public final AdCallback listener;
  /**
   * One-element array shared with loadInterstitial, which stores the ad object in it after this
   * listener has been built.
   */
  public final UnifiedInterstitialAD[] ads;

  public GdtInterstitialListener(GdtAdProvider adapter, String appId, String posId, String traceId, AdCallback listener, UnifiedInterstitialAD[] ads) {
    this.appId = appId;
    this.posId = posId;
    this.traceId = traceId;
    this.listener = listener;
    this.ads = ads;
  }

  @Override
  public void onADReceive() {
    EventLogger.log("", "", AdEventJson.buildEvent(appId, posId, traceId, "interstitial", "loaded"));
    if (listener != null) {
      // The shared slot already holds the ad, because loadInterstitial stored it before calling
      // loadAD.
      listener.onAdLoaded(ads[0], appId, traceId);
    }
  }

  @Override
  public void onNoAD(AdError error) {
    JSONObject msg = AdEventJson.buildEvent(appId, posId, traceId, "interstitial", "failed");
    JsonUtil.put(msg, "code", error.getErrorCode());
    JsonUtil.put(msg, "msg", error.getErrorMsg());
    EventLogger.log("", "", msg);
    if (listener != null) {
      // The SDK error code is passed on; with AdManager's handler, this makes the waterfall try
      // the next item.
      listener.onAdFailed(error.getErrorCode());
    }
  }

  @Override
  public void onADOpened() {
  }

  @Override
  public void onADExposure() {
    EventLogger.log("", "", AdEventJson.buildEvent(appId, posId, traceId, "interstitial", "impression"));
    if (listener != null) {
      listener.onAdExposed();
    }
  }

  @Override
  public void onADClicked() {
    EventLogger.log("", "", AdEventJson.buildEvent(appId, posId, traceId, "interstitial", "clicked"));
    if (listener != null) {
      listener.onAdClicked();
    }
  }

  @Override
  public void onADLeftApplication() {
  }

  @Override
  public void onADClosed() {
    if (listener != null) {
      listener.onAdClosed();
    }
  }
}
