package ad.mediation.adapter;

import android.view.View;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.mediation.framework.ad.callback.AdCallback;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import handler.AdCallbackHandler;

public class InterstitialInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final InterstitialLoader owner;

    public InterstitialInteractionListener(InterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        EventLogger.log("", "", AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "interstitial", "clicked"));

        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onClick();
        }
    }

    @Override
    public void onAdDismiss() {
        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onClose();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        EventLogger.log("", "", AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "interstitial", "impression"));

        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onShow();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {

    }
}
