package core.ads.sdk.mediation.api;

/** One placement of the ad config (PlatformConfig). */
public interface AdPlacement {
}
