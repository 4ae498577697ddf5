/*
 * Handles the result of an interstitial request. Failures and empty results are logged and
 * reported with their code. A successful load takes the first ad, logs it as loaded and hands the
 * ad object itself to the AdCallback. It then renders the ad and attaches an
 * InterstitialInteractionListener for later show, click and dismiss events.
 */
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
    public final String platform;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;
    public InterstitialLoader(TtAdAdapter owner, String platform, String codeId, String requestId, AdCallback cb) {
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
        callback = cb;
    }

    @Override
    public void onError(int code, String message) {
        JSONObject logJson = AdEventJson.buildEvent(platform, codeId, requestId, "interstitial", "failed");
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
        // A null or empty list becomes code -1 through onError, so it is logged with the message
        // "no ad".
        if (ads == null || ads.isEmpty()) {
            onError(-1, "no ad");
            return;
        }
        // Only the first ad is used; further entries are ignored.
        TTNativeExpressAd ad = ads.get(0);
        EventLogger.log("", "", AdEventJson.buildEvent(platform, codeId, requestId, "interstitial", "loaded"));
        // The caller receives the TTNativeExpressAd rather than a view, and is notified before
        // render() is called.
        AdCallback cb = callback;
        if (cb != null) {
            cb.onAdLoaded(ad, platform, requestId);
        }
        ad.render();
        // The listener is set after render(); show, click and dismiss events are forwarded to the
        // callback through it.
        ad.setExpressInteractionListener(new InterstitialInteractionListener(this));
    }
}
