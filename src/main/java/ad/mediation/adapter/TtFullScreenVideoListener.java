/*
 * Handles a TT full-screen video request by reusing the rewarded-video listener's logging and
 * callback path, tagging its events "fullscreen_video" and registering itself on the loaded ad.
 */
package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** A TT full-screen video request: its events are reported as TtRewardVideoListener's. */
public class TtFullScreenVideoListener extends TtRewardVideoListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public TtFullScreenVideoListener(TtAdAdapter owner, String platform, String codeId, String requestId, AdCallback cb) {
        super(platform, codeId, requestId, cb, "fullscreen_video");
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Registering before onVideoAdLoad means the ad already reports to this object by the time
        // the callback receives it.
        ad.setFullScreenVideoAdInteractionListener(this);
        onVideoAdLoad(ad);
    }
}
