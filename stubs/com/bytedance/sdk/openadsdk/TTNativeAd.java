/* Stand-in for the ByteDance TT (Pangle) ad SDK (not served by any registry): a native ad whose view the app places and registers for clicks. */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public interface TTNativeAd {
  View getAdView();

  void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener);

  interface AdInteractionListener {
    void onAdClicked(View view, TTNativeAd ad);

    void onAdCreativeClick(View view, TTNativeAd ad);

    void onAdShow(TTNativeAd ad);
  }
}
