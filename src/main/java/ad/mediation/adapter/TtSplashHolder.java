/*
 * Handles one TT splash request. A failure is logged with its code and message and forwarded to
 * the callback. A loaded splash is logged, gets a TtSplashListener built from this holder, and has
 * its view placed in the container. Unlike the video listeners, a successful load doesn't call the
 * callback here.
 */
package ad.mediation.adapter;

import android.view.ViewGroup;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.json.JSONObject;

/** A TT splash request: the loaded splash goes into the container, TtSplashListener hears the rest. */
public class TtSplashHolder implements TTAdNative.SplashAdListener {
    public final String platform;
    public final String codeId;
    public final String requestId;
    public final AdCallback callback;
    public final ViewGroup container;

    /**
     * The owner argument isn't stored.
     */
    public TtSplashHolder(TtAdAdapter owner, String platform, String codeId, String requestId, AdCallback callback, ViewGroup container) {
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void onError(int code, String message) {
        JSONObject data = AdEventJson.buildEvent(platform, codeId, requestId, "splash", "failed");
        JsonUtil.put(data, "code", code);
        JsonUtil.put(data, "msg", message);
        EventLogger.log("", "", data);
        if (callback != null) {
            callback.onAdFailed(code);
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        EventLogger.log("", "", AdEventJson.buildEvent(platform, codeId, requestId, "splash", "loaded"));
        // The interaction listener is set before the view is added, so the splash has a receiver
        // for its events as soon as it is on screen.
        ad.setSplashInteractionListener(new TtSplashListener(this));
        // With no container the load is still logged, but nothing is displayed here.
        if (container != null) {
            container.removeAllViews();
            container.addView(ad.getSplashView());
        }
    }
}
