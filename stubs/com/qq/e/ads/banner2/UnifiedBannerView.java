/* Stand-in for the Tencent GDT ad SDK (not served by any registry): a banner: the view itself, holding the placeholder once loadAD has answered. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import adstub.Placeholder;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
  private final String appId;
  private final String posId;
  private final UnifiedBannerADListener listener;
  public int refreshSeconds;

  public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
    super(activity);
    this.appId = appId;
    this.posId = posId;
    this.listener = listener;
  }

  public void setRefresh(int seconds) {
    refreshSeconds = seconds;
  }

  public void loadAD() {
    Placeholder.answer(() -> {
      addView(Placeholder.view(getContext(), listener::onADExposure, listener::onADClicked));
      listener.onADReceive();
    }, () -> listener.onNoAD(AdError.emptyId()), appId, posId);
  }
}
