/*
 * Turns GDT banner callbacks into calls on the mediation AdCallback, and logs a JSON event for the
 * failed, loaded, impression and clicked stages. Each event is built from the platform, code id
 * and request id fixed at construction, so every event from one request carries the same request
 * id. The SDK does not pass the loaded view to this listener; it is read from the first slot of
 * the array given to the constructor. When the callback is null the call is skipped, but the event
 * is still logged.
 */
package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdCallback;
import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Banner ad listener for GDT banner ads.
 */
public class GdtBannerAdListener implements UnifiedBannerADListener {
    public final AdCallback callback;
    /**
     * This array is shared with whoever created the listener. Element 0 must hold the banner view
     * before onADReceive fires, or a null ad is reported as loaded.
     */
    public final UnifiedBannerView[] banners;
    public final String platform;
    public final String codeId;
    public final String requestId;

    public GdtBannerAdListener(GdtAdProvider provider, String platform, String codeId, String requestId,
                               AdCallback callback, UnifiedBannerView[] out) {
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
        this.banners = out;
    }

    @Override
    public void onNoAD(AdError error) {
        // The SDK error code and message are added to the failed event, and only the code is
        // passed on to the callback.
        JSONObject event = AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "banner", "failed");
        JsonUtil.put(event, "code", error.getErrorCode());
        JsonUtil.put(event, "msg", error.getErrorMsg());
        EventLogger.log("", "", event);
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdFailed(error.getErrorCode());
        }
    }

    @Override
    public void onADReceive() {
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "banner", "loaded"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdLoaded(this.banners[0], this.platform, this.requestId);
        }
    }

    @Override
    public void onADExposure() {
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "banner", "impression"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdShown();
        }
    }

    @Override
    public void onADClosed() {
        // Closing is passed to the callback without logging any event.
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onADClicked() {
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "banner", "clicked"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }
}
