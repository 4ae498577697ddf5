/*
 * Maps GDT splash ad callbacks onto the mediation AdCallback, and logs splash JSON events tagged
 * with the platform, code id and request id given at construction. Failure, presentation and click
 * are both logged and passed on. Dismissal is only passed on, exposure is only logged, and ticks
 * are ignored.
 */
package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdCallback;
import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Splash ad listener for GDT splash ads.
 */
public class GdtSplashAdListener implements SplashADListener {
    public final AdCallback callback;
    public final String platform;
    public final String codeId;
    public final String requestId;

    public GdtSplashAdListener(GdtAdProvider provider, AdCallback callback, String platform, String codeId, String requestId) {
        this.callback = callback;
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
    }

    @Override
    public void onADTick(long millisUntilFinish) {
    }

    @Override
    public void onADDismissed() {
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        // The error code and message go into the event, and only the code goes to the callback.
        JSONObject event = AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "splash", "failed");
        JsonUtil.put(event, "code", error.getErrorCode());
        JsonUtil.put(event, "msg", error.getErrorMsg());
        EventLogger.log("", "", event);
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdFailed(error.getErrorCode());
        }
    }

    @Override
    public void onADPresent() {
        // Presentation is logged as the loaded event but reported to the callback as onAdShown, so
        // this listener never makes an onAdLoaded call.
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "splash", "loaded"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdShown();
        }
    }

    @Override
    public void onADClicked() {
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "splash", "clicked"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }

    @Override
    public void onADExposure() {
        // Exposure only writes the impression event; the callback was already told about the
        // display by onADPresent.
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "splash", "impression"));
    }
}
