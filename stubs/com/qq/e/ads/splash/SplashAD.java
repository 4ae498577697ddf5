/* Stand-in for the Tencent GDT ad SDK (not served by any registry): a splash ad: the placeholder shows in the given container and is dismissed after its 5 s. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import adstub.Placeholder;
import com.qq.e.comm.util.AdError;

public class SplashAD {
  private final Activity activity;
  private final String appId;
  private final String posId;
  private final SplashADListener listener;

  public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
    this.activity = activity;
    this.appId = appId;
    this.posId = posId;
    this.listener = listener;
  }

  public void fetchAndShowIn(ViewGroup container) {
    Placeholder.answer(() -> container.addView(Placeholder.view(activity, () -> {
      listener.onADPresent();
      listener.onADExposure();
      Placeholder.later(5000, listener::onADDismissed);
    }, listener::onADClicked)), () -> listener.onNoAD(AdError.emptyId()), appId, posId);
  }
}
