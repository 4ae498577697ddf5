package ad.mediation.adapter;

import common.sdk.core.timer.TimerCallback;

public class SplashCountdownTask extends TimerCallback {

  public final TtSplashListener holder;

  public SplashCountdownTask(TtSplashListener holder) {
    this.holder = holder;
  }

  @Override
  public void onTick(long count) {
    if (holder.holder.callback != null) {
      holder.holder.callback.onAdClosed();
    }
  }
}
