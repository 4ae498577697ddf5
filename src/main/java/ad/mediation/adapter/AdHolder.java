package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdItem;

import java.io.Serializable;

/**
 * Ad wrapper, holds the loaded ad object and its ad item.
 */
public class AdHolder implements Serializable {
    public Object adObject;
    public AdItem adItem;

    public AdHolder(AdItem adItem, Object adObj, String platform, String requestId) {
        this.adItem = adItem;
        this.adObject = adObj;
    }
}
