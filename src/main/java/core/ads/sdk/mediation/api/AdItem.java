package core.ads.sdk.mediation.api;

/** One network's entry of a placement (AdItemConfig). */
public interface AdItem {
}
