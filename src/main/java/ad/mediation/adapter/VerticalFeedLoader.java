/*
 * Handles the result of a vertical video feed request. On success it takes the first ad, attaches
 * a VerticalVideoListener for video events and wraps the ad with a VerticalAdListener in a
 * NativeAdHolder. It then logs the load and hands the holder to the AdCallback. A null or empty
 * list goes through onError with code -1 and "no ad". Unlike the express-ad loaders, nothing is
 * rendered here, so the load is reported as soon as the list arrives.
 */
package ad.mediation.adapter;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

import org.json.JSONObject;

public class VerticalFeedLoader implements TTAdNative.DrawFeedAdListener {
    public final String platform;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;
    public VerticalFeedLoader(TtAdAdapter owner, String platform, String codeId,
                              String requestId, AdCallback cb) {
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
        callback = cb;
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(-1, "no ad");
            return;
        }

        // Only the first ad is used; further entries are ignored.
        TTDrawFeedAd ad = ads.get(0);
        ad.setDrawVideoListener(new VerticalVideoListener(this));
        // The interaction listener is not set on the ad here; it travels inside the holder
        // alongside the ad.
        VerticalAdListener listener = new VerticalAdListener(this);
        NativeAdHolder holder = new NativeAdHolder(ad, listener);
        EventLogger.log("", "", AdEventJson.buildEvent(platform, codeId, requestId, "nativevertical_video", "loaded"));

        AdCallback cb = callback;
        if (cb != null) {
            // The caller receives the holder rather than the raw TTDrawFeedAd.
            cb.onAdLoaded(holder, platform, requestId);
        }
    }

    @Override
    public void onError(int code, String msg) {
        JSONObject data = AdEventJson.buildEvent(platform, codeId, requestId, "nativevertical_video", "failed");
        JsonUtil.put(data, "code", code);
        JsonUtil.put(data, "msg", msg);
        EventLogger.log("", "", data);
        AdCallback cb = callback;
        if (cb != null) {
            cb.onAdFailed(code);
        }
    }
}
