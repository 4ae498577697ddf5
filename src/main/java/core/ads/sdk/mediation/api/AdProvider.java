/*
 * Declares what one ad network must do for the mediation layer. The load methods take an Activity,
 * an app id and a position id, and report outcomes through the AdCallback. The methods that take
 * an AdHolder act on an ad that has already been loaded, by attaching it to a container or showing
 * it.
 */
package core.ads.sdk.mediation.api;

import android.app.Activity;
import android.view.ViewGroup;

import ad.mediation.adapter.AdHolder;

/** One ad network as AdManager drives it: each call answers whether the request or show started. */
public interface AdProvider {

  /**
   * The splash is the only format that gets a container at request time; the other formats are
   * loaded first and shown later through the AdHolder methods.
   */
  boolean showSplash(Activity context, ViewGroup container, String appid, String posId, AdCallback callback);

  boolean loadInterstitial(Activity context, String appid, String posId, AdCallback callback);

  boolean loadRewardVideo(Activity context, String appid, String posId, AdCallback callback);

  boolean loadBanner(Activity context, String appid, String posId, int refreshTime, String size, AdCallback callback);

  boolean loadNative(Activity context, String appid, String posId, int count, int width, int height, AdCallback callback);

  boolean loadFullScreenVideo(Activity context, String appid, String posId, AdCallback callback);

  boolean loadDrawFeed(Activity context, String appid, String posId, AdCallback callback);

  boolean attachNativeView(AdHolder ad, ViewGroup container);

  boolean renderNativeView(AdHolder ad, ViewGroup container);

  boolean attachInteractionView(AdHolder ad, ViewGroup container);

  boolean showInterstitial(AdHolder ad, Activity context);

  boolean showRewardVideo(AdHolder ad, Activity context);

  boolean showFullScreenVideo(AdHolder ad, Activity context);

  boolean showVerticalVideo(AdHolder ad, Activity context);
}
