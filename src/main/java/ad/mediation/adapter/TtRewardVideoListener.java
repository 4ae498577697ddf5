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
    public final String codeId;
    public final String logExtra;
    public final String tag;
    public final AdCallback callback;
    public final String type;

    public TtRewardVideoListener(TtAdAdapter owner, String codeId, String logExtra, String tag, AdCallback cb) {
        this(codeId, logExtra, tag, cb, "rewarded_video");
    }

    TtRewardVideoListener(String codeId, String logExtra, String tag, AdCallback cb, String type) {
        this.type = type;
        this.codeId = codeId;
        this.logExtra = logExtra;
        this.tag = tag;
        callback = cb;
    }

    @Override
    public void onError(int code, String message) {
        JSONObject data = AdEventJson.buildEvent(codeId, logExtra, tag, type, "failed");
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

    public final void onVideoAdLoad(Object ad) {
        EventLogger.log("", "", AdEventJson.buildEvent(codeId, logExtra, tag, type, "loaded"));
        if (callback != null) {
            callback.onAdLoaded(ad, codeId, tag);
        }
    }

    @Override
    public void onAdShow() {
        EventLogger.log("", "", AdEventJson.buildEvent(codeId, logExtra, tag, type, "impression"));
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        EventLogger.log("", "", AdEventJson.buildEvent(codeId, logExtra, tag, type, "clicked"));
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
