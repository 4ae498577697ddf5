/*
 * Receives the render and interaction callbacks for one rendered banner ad from the ad SDK. It
 * logs each one as a banner event tagged with the owning BannerLoader's platform, code id, request
 * id and size, then forwards it to that loader's AdCallback. The banner counts as loaded only once
 * rendering succeeds, so onRenderSuccess, not the SDK's load callback, hands the rendered view to
 * the caller. A render failure is reported with the SDK's error code.
 */
package ad.mediation.adapter;

import android.view.View;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.json.JSONObject;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Loader whose request fields and callback every event reads; one listener is created per
     * configured ad.
     */
    public final BannerLoader owner;

    public BannerInteractionListener(BannerLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        JSONObject data = AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "banner", "clicked");
        JsonUtil.put(data, "size", owner.size);
        EventLogger.log("", "", data);
        // The callback is read into a local and null-checked, so a loader built without one still
        // logs the event but notifies nobody.
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        JSONObject data = AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "banner", "impression");
        JsonUtil.put(data, "size", owner.size);
        EventLogger.log("", "", data);
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdShown();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        JSONObject data = AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "banner", "failed");
        JsonUtil.put(data, "size", owner.size);
        // The SDK's code and message both go into the log, but only the code reaches onAdFailed.
        JsonUtil.put(data, "code", code);
        JsonUtil.put(data, "msg", msg);
        EventLogger.log("", "", data);

        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdFailed(code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        JSONObject data = AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "banner", "loaded");
        JsonUtil.put(data, "size", owner.size);
        EventLogger.log("", "", data);

        // The caller receives the rendered view as the loaded ad, not the TTNativeExpressAd
        // object.
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdLoaded(view, owner.platform, owner.requestId);
        }
    }
}
