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
    public final String codeId;
    public final String logExtra;
    public final String tag;
    public final AdCallback callback;
    public NativeLoader(TtAdAdapter owner, String codeId, String logExtra, String tag, AdCallback cb) {
        this.codeId = codeId;
        this.logExtra = logExtra;
        this.tag = tag;
        callback = cb;
    }

    @Override
    public void onError(int code, String message) {
        JSONObject data = AdEventJson.buildEvent(codeId, logExtra, tag, "native", "failed");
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
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            onError(-1, "no ad");
            return;
        }
        for (TTNativeExpressAd view : ads) {
            EventLogger.log("", "", AdEventJson.buildEvent(codeId, logExtra, tag, "native", "get"));
            view.setExpressInteractionListener(new NativeInteractionListener(this));
            view.render();
        }
    }
}
