package ad.mediation.adapter;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

public class InterstitialLoader implements TTAdNative.NativeExpressAdListener {
    public final String codeId;
    public final String logExtra;
    public final String tag;
    public final AdCallback callback;
    public InterstitialLoader(TtAdAdapter owner, String codeId, String logExtra, String tag, AdCallback cb) {
        this.codeId = codeId;
        this.logExtra = logExtra;
        this.tag = tag;
        callback = cb;
    }

    @Override
    public void onError(int code, String message) {
        JSONObject logJson = AdEventJson.buildEvent(codeId, logExtra, tag, "interstitial", "failed");
        JsonUtil.put(logJson, "code", code);
        JsonUtil.put(logJson, "msg", message);
        EventLogger.log("", "", logJson);
        AdCallback cb = callback;
        if (cb != null) {
            cb.onAdFailed(code);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(-1, "no ad");
            return;
        }
        TTNativeExpressAd ad = ads.get(0);
        EventLogger.log("", "", AdEventJson.buildEvent(codeId, logExtra, tag, "interstitial", "loaded"));
        AdCallback cb = callback;
        if (cb != null) {
            cb.onAdLoaded(ad, codeId, tag);
        }
        ad.render();
        ad.setExpressInteractionListener(new InterstitialInteractionListener(this));
    }
}
