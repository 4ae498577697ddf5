/*
 * Turns one TT video request's SDK callbacks into logged analytics events and AdCallback calls.
 * The load callback registers this same object as the ad's interaction listener, so one instance
 * carries the platform, code id, request id and type through the failure, load, show, click and
 * close events. Each event except close is logged as JSON from AdEventJson.buildEvent before the
 * callback, which may be null, is told.
 */
package ad.mediation.adapter;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

/** A TT rewarded video request and, once loaded, the ad's show/click/close events (also the full-screen video's). */
public class TtRewardVideoListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    public final String platform;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;
    public final String type;

    /**
     * The owner argument isn't stored, and the type tag is fixed to "rewarded_video".
     */
    public TtRewardVideoListener(TtAdAdapter owner, String platform, String codeId, String requestId, AdCallback cb) {
        this(platform, codeId, requestId, cb, "rewarded_video");
    }

    /**
     * Package-private so a subclass can pass its own type tag, as the full-screen listener does
     * with "fullscreen_video".
     */
    TtRewardVideoListener(String platform, String codeId, String requestId, AdCallback cb, String type) {
        this.type = type;
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
        callback = cb;
    }

    @Override
    public void onError(int code, String message) {
        // The failure event adds the SDK's code and message to the usual request fields.
        JSONObject data = AdEventJson.buildEvent(platform, codeId, requestId, type, "failed");
        JsonUtil.put(data, "code", code);
        JsonUtil.put(data, "msg", message);
        EventLogger.log("", "", data);
        if (callback != null) {
            callback.onAdFailed(code);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(this);
        onVideoAdLoad(ad);
    }

    /**
     * Final and typed Object so rewarded and full-screen ads share one load path; the ad goes to
     * the callback untouched, together with the platform and request id.
     */
    public final void onVideoAdLoad(Object ad) {
        EventLogger.log("", "", AdEventJson.buildEvent(platform, codeId, requestId, type, "loaded"));
        if (callback != null) {
            callback.onAdLoaded(ad, platform, requestId);
        }
    }

    @Override
    public void onAdShow() {
        EventLogger.log("", "", AdEventJson.buildEvent(platform, codeId, requestId, type, "impression"));
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        EventLogger.log("", "", AdEventJson.buildEvent(platform, codeId, requestId, type, "clicked"));
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    /**
     * Close is only forwarded to the callback, with no event logged.
     */
    @Override
    public void onAdClose() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
