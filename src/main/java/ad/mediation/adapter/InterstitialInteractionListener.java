/*
 * Forwards the interaction events of one interstitial ad to the AdCallback held by its
 * InterstitialLoader. Clicks and impressions are logged as interstitial events and then reported.
 * A dismissal is reported as onAdClosed without being logged. Render outcomes are neither logged
 * nor reported here; InterstitialLoader already reports the ad as loaded before it renders it.
 */
package ad.mediation.adapter;

import android.view.View;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class InterstitialInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final InterstitialLoader owner;

    public InterstitialInteractionListener(InterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        EventLogger.log("", "", AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "interstitial", "clicked"));

        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdClicked();
        }
    }

    @Override
    public void onAdDismiss() {
        // Dismissal is the only event in this class that reaches the callback without a log entry.
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdClosed();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        EventLogger.log("", "", AdEventJson.buildEvent(owner.platform, owner.codeId, owner.requestId, "interstitial", "impression"));

        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdShown();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {

    }
}
