/*
 * Timer callback that, when it ticks, reports a close through the splash holder's callback, if one
 * is set.
 */
package ad.mediation.adapter;

import common.sdk.core.timer.TimerCallback;

public class SplashCountdownTask extends TimerCallback {

  public final TtSplashListener listener;

  public SplashCountdownTask(TtSplashListener listener) {
    this.listener = listener;
  }

  @Override
  public void onTick(long elapsedRealtime) {
    if (listener.holder.callback != null) {
      listener.holder.callback.onAdClosed();
    }
  }
}
