package ad.mediation.adapter;

import android.view.View;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.mediation.framework.ad.callback.AdCallback;
import app.mediation.framework.listener.AdInteractionListener;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import handler.AdCallbackHandler;

public class VerticalAdListener implements AdInteractionListener {
    public final VerticalFeedLoader owner;

    public VerticalAdListener(VerticalFeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        EventLogger.log("", "", AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "nativevertical_video", "clicked"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onClick();
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        EventLogger.log("", "", AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "nativevertical_video", "clicked"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onClick();
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        EventLogger.log("", "", AdEventJson.build(owner.codeId, owner.logExtra, owner.tag, "nativevertical_video", "impression"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            ((AdCallbackHandler) cb).onShow();
        }
    }
}
