package ad.mediation.adapter;

import android.view.View;

import core.base.ServiceLocator;
import core.base.service.inject.DependencyContainer;
import core.base.service.timer.Scheduler;
import core.base.util.AdEventJson;
import core.base.util.EventLogger;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class TtSplashListener implements TTSplashAd.AdInteractionListener {

  public final TtSplashHolder holder;

  public TtSplashListener(TtSplashHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAdClicked(View view, int type) {
    EventLogger.log("", "", AdEventJson.create(holder.platform, holder.codeId, holder.requestId, "splash", "clicked"));
    if (holder.callback != null) {
      ((AdManager.AdCallbackHandler) holder.callback).onAdClicked();
    }
    ((DependencyContainer) ServiceLocator.get()).bind(Scheduler.class, null).schedule(1000L, 0L, new SplashCountdownTask(this));
  }

  @Override
  public void onAdShow(View view, int type) {
    EventLogger.log("", "", AdEventJson.create(holder.platform, holder.codeId, holder.requestId, "splash", "impression"));
    if (holder.callback != null) {
      ((AdManager.AdCallbackHandler) holder.callback).onAdExposed();
    }
  }

  @Override
  public void onAdSkip() {
    if (holder.callback != null) {
      ((AdManager.AdCallbackHandler) holder.callback).onAdClosed();
    }
  }

  @Override
  public void onAdTimeOver() {
    if (holder.callback != null) {
      ((AdManager.AdCallbackHandler) holder.callback).onAdClosed();
    }
  }

}
