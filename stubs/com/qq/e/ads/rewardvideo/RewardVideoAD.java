/* Stand-in for the Tencent GDT ad SDK (not served by any registry): a rewarded video ad: loadAD answers, showAD() puts the placeholder full screen until it is closed. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import adstub.Placeholder;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
  private final Activity activity;
  private final String appId;
  private final String posId;
  private final RewardVideoADListener listener;

  public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
    this.activity = activity;
    this.appId = appId;
    this.posId = posId;
    this.listener = listener;
  }

  public void loadAD() {
    Placeholder.answer(listener::onADLoad, () -> listener.onError(AdError.emptyId()), appId, posId);
  }

  public void showAD() {
    Placeholder.showFullScreen(activity, Placeholder.view(activity, () -> {
      listener.onADShow();
      listener.onADExpose();
    }, listener::onADClick), listener::onADClose);
  }
}
