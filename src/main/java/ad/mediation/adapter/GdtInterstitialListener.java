package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdCallback;

import core.base.util.AdEventJson;
import core.base.util.EventLogger;
import core.base.util.JsonUtil;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstitialListener implements UnifiedInterstitialADListener {

  public final String appId;
  public final String posId;
  public final String traceId;
  public final AdCallback listener;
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
    EventLogger.log("", "", AdEventJson.create(appId, posId, traceId, "interstitial", "loaded"));
    if (listener != null) {
      ((AdManager.AdCallbackHandler) listener).onAdLoaded(ads[0], appId, traceId);
    }
  }

  @Override
  public void onNoAD(AdError error) {
    JSONObject msg = AdEventJson.create(appId, posId, traceId, "interstitial", "failed");
    JsonUtil.put(msg, "code", error.getErrorCode());
    JsonUtil.put(msg, "msg", error.getErrorMsg());
    EventLogger.log("", "", msg);
    if (listener != null) {
      int errorCode = error.getErrorCode();
      ((AdManager.AdCallbackHandler) listener).onAdFailed(errorCode);
    }
  }

  @Override
  public void onADOpened() {
  }

  @Override
  public void onADExposure() {
    EventLogger.log("", "", AdEventJson.create(appId, posId, traceId, "interstitial", "impression"));
    if (listener != null) {
      ((AdManager.AdCallbackHandler) listener).onAdExposed();
    }
  }

  @Override
  public void onADClicked() {
    EventLogger.log("", "", AdEventJson.create(appId, posId, traceId, "interstitial", "clicked"));
    if (listener != null) {
      ((AdManager.AdCallbackHandler) listener).onAdClicked();
    }
  }

  @Override
  public void onADLeftApplication() {
  }

  @Override
  public void onADClosed() {
    if (listener != null) {
      ((AdManager.AdCallbackHandler) listener).onAdClosed();
    }
  }
}
