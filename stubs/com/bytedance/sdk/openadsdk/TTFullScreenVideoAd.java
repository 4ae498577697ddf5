/* Stand-in for the ByteDance TT (Pangle) ad SDK (not served by any registry): a full-screen video ad: shown full screen as the placeholder until it is closed. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.Placeholder;

public class TTFullScreenVideoAd {
  private FullScreenVideoAdInteractionListener listener;

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showFullScreenVideoAd(Activity activity) {
    Placeholder.showFullScreen(activity, Placeholder.view(activity, listener::onAdShow, listener::onAdVideoBarClick), listener::onAdClose);
  }

  public interface FullScreenVideoAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();
  }
}
