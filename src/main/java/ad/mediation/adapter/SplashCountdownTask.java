package ad.mediation.adapter;

import core.base.service.timer.TickTask;

public class SplashCountdownTask extends TickTask {

  public final TtSplashListener holder;

  public SplashCountdownTask(TtSplashListener holder) {
    this.holder = holder;
  }

  @Override
  public void onTick(long count) {
    if (holder.holder.callback != null) {
      ((AdManager.AdCallbackHandler) holder.holder.callback).onAdClosed();
    }
  }
}
