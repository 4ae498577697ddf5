package ad.mediation.adapter;

import android.view.View;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import app.mediation.framework.ad.callback.AdCallback;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.json.JSONObject;

import handler.AdCallbackHandler;

public class NativeInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final NativeLoader owner;

    public NativeInteractionListener(NativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        EventLogger.log("", "", AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "native", "clicked"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        EventLogger.log("", "", AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "native", "impression"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onShow();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        JSONObject data = AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "native", "render_fail");
        JsonUtil.put(data, "code", code);
        JsonUtil.put(data, "msg", msg);
        EventLogger.log("", "", data);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        EventLogger.log("", "", AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "native", "loaded"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onLoad(view, owner.codeId, owner.tag);
        }
    }
}
