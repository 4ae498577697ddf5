/* Stand-in for the ByteDance TT (Pangle) ad SDK (not served by any registry): a splash ad: its view is the placeholder, which times out 5 s after it shows. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class TTSplashAd {
  private View view;
  private AdInteractionListener listener;

  TTSplashAd(Context context) {
    view = Placeholder.view(context, () -> {
      if (listener != null) {
        listener.onAdShow(view, 0);
        Placeholder.later(5000, listener::onAdTimeOver);
      }
    }, () -> {
      if (listener != null) {
        listener.onAdClicked(view, 0);
      }
    });
  }

  public View getSplashView() {
    return view;
  }

  public void setSplashInteractionListener(AdInteractionListener listener) {
    this.listener = listener;
  }

  public interface AdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onAdSkip();

    void onAdTimeOver();
  }
}
