/*
 * Receives placement events from AdManager; every method does nothing, so a subclass overrides
 * only the events it needs.
 */
package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdPlacement;

public abstract class AdManagerListener {

  public void onAdLoaded(AdPlacement placement) {

  }

  public void onAdExposed(AdPlacement placement) {

  }

  public void onAdClicked(AdPlacement placement) {

  }

  public void onAdClosed(AdPlacement placement) {

  }

  public void onAdShown(AdPlacement placement) {

  }

  public void onAdFailed(AdPlacement placement, int code) {

  }

}
