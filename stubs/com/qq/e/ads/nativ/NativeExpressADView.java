/* Stand-in for the Tencent GDT ad SDK (not served by any registry): one native express ad view: render() fills it with the placeholder. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.Placeholder;

public class NativeExpressADView extends FrameLayout {
  private final NativeExpressAD.NativeExpressADListener listener;

  NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
    super(context);
    this.listener = listener;
  }

  public void render() {
    if (getChildCount() == 0) {
      addView(Placeholder.view(getContext(), () -> listener.onADExposure(this), () -> listener.onADClicked(this)));
    }
    Placeholder.post(() -> listener.onRenderSuccess(this));
  }
}
