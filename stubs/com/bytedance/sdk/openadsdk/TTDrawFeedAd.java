/* Stand-in for the ByteDance TT (Pangle) ad SDK (not served by any registry): a vertical-video (draw feed) ad: its view is the placeholder; the registered listener hears
 * when it shows and is clicked. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstub.Placeholder;

public class TTDrawFeedAd implements TTNativeAd {
  private View view;
  private AdInteractionListener listener;
  public DrawVideoListener drawVideoListener;

  TTDrawFeedAd(Context context) {
    view = Placeholder.view(context, () -> {
      if (listener != null) {
        listener.onAdShow(this);
      }
    }, () -> {
      if (listener != null) {
        listener.onAdClicked(view, this);
      }
    });
  }

  public void setDrawVideoListener(DrawVideoListener listener) {
    drawVideoListener = listener;
  }

  @Override
  public View getAdView() {
    return view;
  }

  @Override
  public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
    this.listener = listener;
  }

  /** The video's own events; the placeholder plays no video, so none is reported. */
  public interface DrawVideoListener {
  }
}
