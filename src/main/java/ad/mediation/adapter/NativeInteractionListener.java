/*
 * Relays the render and interaction callbacks of one native express ad to the AdCallback of the
 * NativeLoader that created it, logging each as a native event first. A successful render is what
 * delivers the ad, as its rendered view, through onAdLoaded. A render failure is logged as
 * render_fail, which is distinct from the loader's failed event for a request error, and is
 * reported with the SDK's code.
 */
package ad.mediation.adapter;

import android.view.View;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.json.JSONObject;

public class NativeInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Each listener belongs to one ad, but it shares its loader, and so its callback, with the
     * other ads from the same load.
     */
    public final NativeLoader owner;

    public NativeInteractionListener(NativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        EventLogger.log("", "", AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "native", "clicked"));
        // The callback is null-checked, so events are still logged when none was given.
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        EventLogger.log("", "", AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "native", "impression"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdShown();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        JSONObject data = AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "native", "render_fail");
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
        EventLogger.log("", "", AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "native", "loaded"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdLoaded(view, owner.platform, owner.requestId);
        }
    }
}
