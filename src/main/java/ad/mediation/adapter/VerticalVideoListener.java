package ad.mediation.adapter;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/** The video events of a loaded vertical-video ad (its request's VerticalFeedLoader). */
public class VerticalVideoListener implements TTDrawFeedAd.DrawVideoListener {
    public final VerticalFeedLoader owner;

    public VerticalVideoListener(VerticalFeedLoader owner) {
        this.owner = owner;
    }
}
