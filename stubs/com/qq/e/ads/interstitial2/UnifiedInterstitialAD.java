/* Stand-in for the Tencent GDT ad SDK (not served by any registry): an interstitial ad: loadAD answers, show() puts the placeholder full screen until it is closed. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import adstub.Placeholder;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
  private final Activity activity;
  private final String appId;
  private final String posId;
  private final UnifiedInterstitialADListener listener;

  public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
    this.activity = activity;
    this.appId = appId;
    this.posId = posId;
    this.listener = listener;
  }

  public void loadAD() {
    Placeholder.answer(listener::onADReceive, () -> listener.onNoAD(AdError.emptyId()), appId, posId);
  }

  public void show() {
    Placeholder.showFullScreen(activity, Placeholder.view(activity, () -> {
      listener.onADOpened();
      listener.onADExposure();
    }, listener::onADClicked), listener::onADClosed);
  }
}
