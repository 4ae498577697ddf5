/*
 * Handles the result of a banner ad request. On an error or an empty result it logs a failed
 * banner event and reports the code to the AdCallback. On success it configures and renders the
 * first returned ad. Loading is not reported here: the attached BannerInteractionListener later
 * reports loaded, shown, clicked or failed by reading this object's public fields.
 */
package ad.mediation.adapter;

import app.common.util.AdEventJson;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import core.ads.sdk.mediation.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

public class BannerLoader implements TTAdNative.NativeExpressAdListener {
    public final String platform;
    public final String codeId;
    public final String requestId;
    public final String size;
    public final AdCallback callback;
    /**
     * Carousel interval in seconds; it is converted to milliseconds when applied, so 45 becomes
     * 45000.
     */
    public final int slideIntervalSec;
    public BannerLoader(TtAdAdapter owner, String platform, String codeId, String requestId,
                        String size, AdCallback cb,
                        int slideIntervalSec) {
        this.platform = platform;
        this.codeId = codeId;
        this.requestId = requestId;
        this.size = size;
        callback = cb;
        this.slideIntervalSec = slideIntervalSec;
    }

    @Override
    public void onError(int code, String message) {
        JSONObject data = AdEventJson.buildEvent(platform, codeId, requestId, "banner", "failed");
        JsonUtil.put(data, "size", size);
        JsonUtil.put(data, "code", code);
        JsonUtil.put(data, "msg", message);
        EventLogger.log("", "", data);

        AdCallback cb = callback;
        if (cb != null) {
            cb.onAdFailed(code);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is treated as failure code -1 and routed through onError, so it is
        // logged and reported like an SDK error.
        if (ads == null || ads.size() == 0) {
            onError(-1, "no ad");
            return;
        }
        for (TTNativeExpressAd ad : ads) {
            // Only intervals from 30 to 120 seconds are applied to the carousel.
            if (slideIntervalSec >= 30 && slideIntervalSec <= 120) {
                ad.setSlideIntervalTime(slideIntervalSec * 1000);
            }
            // The listener is attached before render() so that the render result has a listener to
            // reach.
            ad.setExpressInteractionListener(new BannerInteractionListener(this));
            ad.render();
            // The break means only the first ad is configured and rendered; any further ads in the
            // list are left untouched.
            break;
        }
    }
}
