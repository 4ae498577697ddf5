package core.ads.sdk.mediation.api;

/** What a provider reports about one request: AdManager.AdCallbackHandler hears it. */
public interface AdCallback {

  void onAdLoaded(Object ad, String placement, String requestId);

  void onAdFailed(int code);

  void onAdClicked();

  void onAdShown();

  void onAdExposed();

  void onAdClosed();

  void onVideoComplete();
}
