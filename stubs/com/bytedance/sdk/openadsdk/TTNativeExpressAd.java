/* Stand-in for the ByteDance TT (Pangle) ad SDK (not served by any registry): an express ad (banner, native, interstitial): render() answers with the placeholder view;
 * showInteractionExpressAd puts it full screen until it is closed. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class TTNativeExpressAd {
  private View view;
  private ExpressAdInteractionListener listener;
  public int slideIntervalMs;

  TTNativeExpressAd(Context context) {
    view = Placeholder.view(context, () -> {
      if (listener != null) {
        listener.onAdShow(view, 0);
      }
    }, () -> {
      if (listener != null) {
        listener.onAdClicked(view, 0);
      }
    });
  }

  public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    this.listener = listener;
  }

  public void setSlideIntervalTime(int intervalMs) {
    slideIntervalMs = intervalMs;
  }

  public void render() {
    Placeholder.post(() -> {
      if (listener != null) {
        listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
      }
    });
  }

  public void showInteractionExpressAd(Activity activity) {
    Placeholder.showFullScreen(activity, view, () -> {
      if (listener instanceof AdInteractionListener) {
        ((AdInteractionListener) listener).onAdDismiss();
      }
    });
  }

  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height);
  }

  public interface AdInteractionListener extends ExpressAdInteractionListener {
    void onAdDismiss();
  }
}
