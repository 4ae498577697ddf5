/*
 * Connects GDT native express ad callbacks to the mediation AdCallback, and logs a JSON event of
 * the native type for load, failure, impression and click. Each event carries the platform, code
 * id and request id captured by the constructor. Close is passed on without an event. The
 * left-application, overlay and render callbacks do nothing, so render success or failure never
 * reaches the callback. A null callback is tolerated: events are still logged but nothing is
 * passed on.
 */
package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdCallback;
import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * Native express ad listener for GDT native express ads.
 */
public class GdtNativeExpressListener implements NativeExpressAD.NativeExpressADListener {
    public final AdCallback callback;
    public final String platform;
    public final String codeId;
    public final String requestId;

    public GdtNativeExpressListener(GdtAdProvider provider, String platform, String codeId, String requestId, AdCallback callback) {
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Each view in the list is reported separately. A list of three views gives three loaded
        // events and three onAdLoaded calls, all sharing one request id. An empty list reports
        // nothing, neither a load nor a failure.
        for (NativeExpressADView nativeExpressADView : list) {
            EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "native", "loaded"));
            AdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onAdLoaded(nativeExpressADView, this.platform, this.requestId);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // The SDK error code and message are added to the failure event, while the callback
        // receives only the code.
        JSONObject event = AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "native", "failed");
        JsonUtil.put(event, "code", adError.getErrorCode());
        JsonUtil.put(event, "msg", adError.getErrorMsg());
        EventLogger.log("", "", event);
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdFailed(adError.getErrorCode());
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        // The view argument is ignored here and in the click and close handlers, so the callback
        // cannot tell which of several loaded views was shown.
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "native", "impression"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdShown();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        EventLogger.log("", "", AdEventJson.buildEvent(this.platform, this.codeId, this.requestId, "native", "clicked"));
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
    }
}
