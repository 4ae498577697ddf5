package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdPlacement;

public abstract class AdManagerListener {

  public void onAdLoaded(AdPlacement type) {

  }

  public void onAdExposed(AdPlacement type) {

  }

  public void onAdClicked(AdPlacement type) {

  }

  public void onAdClosed(AdPlacement type) {

  }

  public void onAdShown(AdPlacement type) {

  }

  public void onAdFailed(AdPlacement type, int code) {

  }

}
