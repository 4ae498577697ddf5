/*
 * Forwards TT splash interaction events to the holder's AdCallback, logging clicks and impressions
 * with the holder's platform, code id and request id. Both skip and time-over report a close. A
 * click also hands a SplashCountdownTask to the Scheduler, which reports the close when it fires.
 */
package ad.mediation.adapter;

import android.view.View;

import app.core.CoreContext;
import sdk.core.service.timer.Scheduler;
import app.common.util.AdEventJson;
import app.common.util.EventLogger;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class TtSplashListener implements TTSplashAd.AdInteractionListener {

  public final TtSplashHolder holder;

  public TtSplashListener(TtSplashHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAdClicked(View view, int type) {
    EventLogger.log("", "", AdEventJson.buildEvent(holder.platform, holder.codeId, holder.requestId, "splash", "clicked"));
    if (holder.callback != null) {
      holder.callback.onAdClicked();
    }
    // Scheduled with the arguments 1000 and 0, so the close after a click is reported by the timer
    // rather than here.
    CoreContext.getFactory().resolve(Scheduler.class, null).schedule(1000L, 0L, new SplashCountdownTask(this));
  }

  @Override
  public void onAdShow(View view, int type) {
    EventLogger.log("", "", AdEventJson.buildEvent(holder.platform, holder.codeId, holder.requestId, "splash", "impression"));
    if (holder.callback != null) {
      holder.callback.onAdExposed();
    }
  }

  @Override
  public void onAdSkip() {
    if (holder.callback != null) {
      holder.callback.onAdClosed();
    }
  }

  @Override
  public void onAdTimeOver() {
    if (holder.callback != null) {
      holder.callback.onAdClosed();
    }
  }

}
