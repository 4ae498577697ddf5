/*
 * Connects GDT reward video callbacks to the mediation AdCallback, and logs a rewarded_video JSON
 * event for load, impression, click, completion and failure. The platform, code id and request id
 * set once in the constructor label every event. The SDK callback does not supply the loaded ad
 * object; it is read from element 0 of the array passed in, which the creator shares with this
 * listener. The caching, show and reward callbacks neither log nor pass anything on, so
 * impressions are reported only from onADExpose.
 */
package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdCallback;
import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Reward video listener for GDT reward video ads.
 */
public class GdtRewardVideoListener implements RewardVideoADListener {
    public final AdCallback callback;
    /**
     * Element 0 must already hold the RewardVideoAD when onADLoad fires; otherwise onAdLoaded
     * receives null.
     */
    public final RewardVideoAD[] ads;
    public final String platform;
    public final String codeId;
    public final String requestId;

    public GdtRewardVideoListener(GdtAdProvider provider, String platform, String codeId, String requestId,
                                  AdCallback callback, RewardVideoAD[] out) {
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
        this.ads = out;
    }

    @Override
    public void onADLoad() {
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "rewarded_video", "loaded"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdLoaded(this.ads[0], this.platform, this.requestId);
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "rewarded_video", "impression"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdShown();
        }
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onADClick() {
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "rewarded_video", "clicked"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }

    @Override
    public void onVideoComplete() {
        // Completion is both logged and passed on as onVideoComplete, unlike close, which is
        // passed on without an event.
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "rewarded_video", "complete"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onVideoComplete();
        }
    }

    @Override
    public void onADClose() {
        // Close reaches the callback whether or not an impression was reported first.
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onError(AdError error) {
        // The event records the SDK error code and message, and the callback gets only the code.
        JSONObject event = AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "rewarded_video", "failed");
        JsonUtil.put(event, "code", error.getErrorCode());
        JsonUtil.put(event, "msg", error.getErrorMsg());
        EventLogger.log("", "", event);
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdFailed(error.getErrorCode());
        }
    }
}
