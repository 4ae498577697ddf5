/*
 * Handles the result of a native express request. Errors and empty results are logged and sent to
 * the AdCallback as failures. Each returned ad is logged as received, given its own
 * NativeInteractionListener and rendered. The loaded, shown, clicked and render-failure reports
 * come later from those listeners.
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

public class NativeLoader implements TTAdNative.NativeExpressAdListener {
    public final String platform;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;
    public NativeLoader(TtAdAdapter owner, String platform, String codeId, String requestId, AdCallback cb) {
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
        callback = cb;
    }

    @Override
    public void onError(int code, String message) {
        JSONObject data = AdEventJson.buildEvent(platform, codeId, requestId, "native", "failed");
        JsonUtil.put(data, "code", code);
        JsonUtil.put(data, "msg", message);
        EventLogger.log("", "", data);
        AdCallback cb = callback;
        if (cb != null) {
            cb.onAdFailed(code);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Besides null and empty lists, a null first element also counts as no ad and is reported
        // as code -1.
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            onError(-1, "no ad");
            return;
        }
        // Unlike the banner and interstitial loaders, this renders every ad in the list, so a
        // request returning three ads logs three get events.
        for (TTNativeExpressAd ad : ads) {
            EventLogger.log("", "", AdEventJson.buildEvent(platform, codeId, requestId, "native", "get"));
            // The listener is attached before render() so the render result is delivered to it.
            ad.setExpressInteractionListener(new NativeInteractionListener(this));
            ad.render();
        }
    }
}
