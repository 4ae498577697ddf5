/* Stand-in for the ByteDance TT (Pangle) ad SDK (not served by any registry): the requests: each answers through its listener on the main thread, or with onError
 * when the code id is empty. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.Placeholder;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads here never touch the network and succeed for any non-empty code id, unlike the real SDK,
 * whose loads fetch ads and can fail for other reasons.
 */
public class TTAdNative {
  private static final int EMPTY_ID = 1;
  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  private boolean failed(AdSlot slot, ErrorListener listener) {
    if (Placeholder.anyEmpty(slot.getCodeId())) {
      Placeholder.post(() -> listener.onError(EMPTY_ID, "empty code id"));
      return true;
    }
    return false;
  }

  /**
   * The timeout is ignored here; the real SDK applies it to the splash load.
   */
  public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
    if (!failed(slot, listener)) {
      Placeholder.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }
  }

  public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
    if (!failed(slot, listener)) {
      Placeholder.post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }
  }

  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    if (!failed(slot, listener)) {
      Placeholder.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
    }
  }

  public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
    if (!failed(slot, listener)) {
      Placeholder.post(() -> {
        List<TTDrawFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(slot.getAdCount(), 1); i++) {
          ads.add(new TTDrawFeedAd(context));
        }
        listener.onDrawFeedAdLoad(ads);
      });
    }
  }

  public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    loadNativeExpressAd(slot, listener);
  }

  public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    loadNativeExpressAd(slot, listener);
  }

  public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    if (!failed(slot, listener)) {
      Placeholder.post(() -> {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(slot.getAdCount(), 1); i++) {
          ads.add(new TTNativeExpressAd(context));
        }
        listener.onNativeExpressAdLoad(ads);
      });
    }
  }

  public interface ErrorListener {
    void onError(int code, String message);
  }

  public interface SplashAdListener extends ErrorListener {
    void onSplashAdLoad(TTSplashAd ad);
  }

  public interface FullScreenVideoAdListener extends ErrorListener {
    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
  }

  public interface RewardVideoAdListener extends ErrorListener {
    void onRewardVideoAdLoad(TTRewardVideoAd ad);
  }

  public interface DrawFeedAdListener extends ErrorListener {
    void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
  }

  public interface NativeExpressAdListener extends ErrorListener {
    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }
}
