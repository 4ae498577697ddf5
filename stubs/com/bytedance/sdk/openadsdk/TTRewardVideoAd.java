/* Stand-in for the ByteDance TT (Pangle) ad SDK (not served by any registry): a rewarded video ad: shown full screen as the placeholder until it is closed. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.Placeholder;

public class TTRewardVideoAd {
  private RewardAdInteractionListener listener;

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showRewardVideoAd(Activity activity) {
    Placeholder.showFullScreen(activity, Placeholder.view(activity, listener::onAdShow, listener::onAdVideoBarClick), listener::onAdClose);
  }

  public interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();
  }
}
