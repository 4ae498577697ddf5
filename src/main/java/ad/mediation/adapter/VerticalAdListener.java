/*
 * Receives the interaction callbacks of a vertical video feed ad. For each one it logs a
 * nativevertical_video event with the VerticalFeedLoader's request fields, then notifies that
 * loader's AdCallback. A plain click and a creative click are logged and reported the same way,
 * both as clicked and onAdClicked, so the caller cannot tell them apart.
 */
package ad.mediation.adapter;

import android.view.View;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class VerticalAdListener implements TTNativeAd.AdInteractionListener {
    public final VerticalFeedLoader owner;

    public VerticalAdListener(VerticalFeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        EventLogger.log("", "", AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "nativevertical_video", "clicked"));
        // The callback is null-checked, so logging still happens when none was given.
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdClicked();
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        EventLogger.log("", "", AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "nativevertical_video", "clicked"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdClicked();
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        EventLogger.log("", "", AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "nativevertical_video", "impression"));
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdShown();
        }
    }
}
