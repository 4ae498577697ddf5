/*
 * Pairs a TTNativeAd with the interaction listener that goes with it.
 */
package ad.mediation.adapter;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdHolder {

  public TTNativeAd ad;
  public TTNativeAd.AdInteractionListener listener;

  public NativeAdHolder(TTNativeAd ad, TTNativeAd.AdInteractionListener listener) {
    this.ad = ad;
    this.listener = listener;
  }

}
