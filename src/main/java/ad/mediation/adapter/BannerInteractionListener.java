package ad.mediation.adapter;

import android.view.View;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import app.mediation.framework.ad.callback.AdCallback;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.json.JSONObject;

import handler.AdCallbackHandler;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerLoader owner;

    public BannerInteractionListener(BannerLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        JSONObject data = AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "banner", "clicked");
        JsonUtil.put(data, "size", owner.size);
        EventLogger.log("", "", data);
        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        JSONObject data = AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "banner", "impression");
        JsonUtil.put(data, "size", owner.size);
        EventLogger.log("", "", data);
        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onShow();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        JSONObject data = AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "banner", "failed");
        JsonUtil.put(data, "size", owner.size);
        JsonUtil.put(data, "code", code);
        JsonUtil.put(data, "msg", msg);
        EventLogger.log("", "", data);

        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onFail(code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        JSONObject data = AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "banner", "loaded");
        JsonUtil.put(data, "size", owner.size);
        EventLogger.log("", "", data);

        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onLoad(view, owner.codeId, owner.tag);
        }
    }
}
