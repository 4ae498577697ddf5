/* Stand-in for the Tencent GDT ad SDK (not served by any registry): a native express request: loadAD(count) answers with count views. */
package com.qq.e.ads.nativ;

import android.app.Activity;

import adstub.Placeholder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers loadAD through Placeholder with Math.max(count, 1) views; the ADSize is dropped and the
 * video option is only stored, whereas the real SDK sizes and plays its ads by them.
 */
public class NativeExpressAD {
  private final Activity activity;
  private final String appId;
  private final String posId;
  private final NativeExpressADListener listener;
  public VideoOption videoOption;

  public NativeExpressAD(Activity activity, ADSize size, String appId, String posId, NativeExpressADListener listener) {
    this.activity = activity;
    this.appId = appId;
    this.posId = posId;
    this.listener = listener;
  }

  public void setVideoOption(VideoOption option) {
    videoOption = option;
  }

  public void loadAD(int count) {
    Placeholder.answer(() -> {
      List<NativeExpressADView> views = new ArrayList<>();
      for (int i = 0; i < Math.max(count, 1); i++) {
        views.add(new NativeExpressADView(activity, listener));
      }
      listener.onADLoaded(views);
    }, () -> listener.onNoAD(AdError.emptyId()), appId, posId);
  }

  public interface NativeExpressADListener {
    void onADLoaded(List<NativeExpressADView> list);

    void onNoAD(AdError error);

    void onADExposure(NativeExpressADView view);

    void onADClosed(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);

    void onADLeftApplication(NativeExpressADView view);

    void onADOpenOverlay(NativeExpressADView view);

    void onADCloseOverlay(NativeExpressADView view);

    void onRenderSuccess(NativeExpressADView view);

    void onRenderFail(NativeExpressADView view);
  }
}
