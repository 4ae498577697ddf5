/*
 * Spreads ad loading over several providers. setConfig parses JSON into placements keyed by id,
 * each with an ordered list of items. loadAd walks that list as a waterfall through dispatchLoad
 * and loadItem, asking the provider named by each item to request its ad type. Each request's
 * position in the list is kept in loadingIds under a key built from the placement id and the
 * current time. An AdCallbackHandler bound to that key appends loaded ads to cachedAds or, on
 * failure, resumes the walk at the next item. Cached ads are later taken oldest first by
 * showCachedAd or showCachedBanner, and events reach AdManagerListener observers.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.res2.AppContext;
import core.ads.sdk.mediation.api.AdCallback;
import core.ads.sdk.mediation.api.AdHost;
import core.ads.sdk.mediation.api.AdItem;
import core.ads.sdk.mediation.api.AdPlacement;
import core.ads.sdk.mediation.api.AdProvider;

import base.framework.impl.ObservableComponent;
import app.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdManager extends ObservableComponent<AdManagerListener> implements AdHost {

  /**
   * Provider adapters keyed by the provider name that each item config carries in its provider
   * field; the constructor fills the two keys that items can select.
   */
  public Map<String, AdProvider> providers = null;
  /**
   * Maps a placement id to its parsed PlatformConfig; each non-null setConfig replaces the whole
   * map.
   */
  public Map<String, AdPlacement> placements = null;
  /**
   * Ads that were loaded but not yet shown, per placement object, oldest first; handlers append to
   * the end and the show methods remove from the front.
   */
  public Map<AdPlacement, List<AdHolder>> cachedAds = null;
  /**
   * Maps a request key to the index of the next item the waterfall will try; loadAd adds the
   * entry, and a handler removes it when it caches an ad or gives up after the last item.
   */
  public Map<String, Integer> loadingIds = null;
  /**
   * Set to true for a placement id once loadAd has started a request; nothing in this class reads
   * it.
   */
  public Map<String, Boolean> loadedFlags = null;

  public AdManager() {
    providers = new HashMap<>();
    // Each provider is resolved through the app factory, with a default implementation class
    // given; item configs then pick one by the key it is stored under.
    providers.put("tt", AppContext.getFactory().resolve(AdProvider.class, TtAdAdapter.class));
    providers.put("", AppContext.getFactory().resolve(AdProvider.class, GdtAdProvider.class));
    placements = new HashMap<>();
    cachedAds = new HashMap<>();
    loadingIds = new HashMap<>();
    loadedFlags = new HashMap<>();
  }

  @Override
  public void setConfig(JSONObject config) {
    // A null config keeps the current placements; otherwise every key is parsed afresh, so
    // placements missing from the new JSON disappear.
    if (config == null) {
      return;
    }
    placements = new HashMap<>();
    if (config != null) {
      Iterator<String> placementIds = config.keys();
      while (placementIds.hasNext()) {
        String id = placementIds.next();
        if (TextUtils.isEmpty(id)) {
          continue;
        }
        // Keys that are empty or whose value does not parse are skipped; the key itself becomes
        // the placement's appId, which loadItem passes to providers.
        PlatformConfig placement = (PlatformConfig) JsonUtil.parse(config, id, AdPlacement.class, PlatformConfig.class);
        if (placement == null) {
          continue;
        }
        placement.appId = id;
        placements.put(id, placement);
      }
    }
  }

  @Override
  public JSONObject getConfig() {
    // Config is not serialised back, so callers always get null.
    return null;
  }

  public boolean hasCachedAd(String placementId) {
    if (TextUtils.isEmpty(placementId)) {
      return false;
    }
    AdPlacement placement = findPlacement(placementId);
    if (placement == null) {
      return false;
    }
    // True only when at least one loaded ad is waiting under this placement object.
    List<AdHolder> list = cachedAds.get(placement);
    return !(list == null || list.isEmpty());
  }

  public boolean loadAd(Activity context, String placementId, String posId, int refreshTime, int keepTime, ViewGroup container) {
    if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(posId)) {
      return false;
    }
    AdPlacement placement = findPlacement(placementId);
    if (placement == null) {
      return false;
    }
    PlatformConfig config = (PlatformConfig) placement;
    // posId acts as a gate: only ids listed in the placement's loadPosIds may start a load, and an
    // empty list turns every request away.
    if (config.loadPosIds.isEmpty() || TextUtils.isEmpty(posId) || !config.loadPosIds.contains(posId)) {
      return false;
    }
    // The key joins the placement id and the current millis; for example "feed" at 12345 gives
    // "feed12345". It names this request in loadingIds and in every handler the request creates.
    String loadKey = new StringBuilder(placementId).append(System.currentTimeMillis()).toString();
    // Index 0 starts the waterfall at the first item.
    loadingIds.put(loadKey, 0);
    boolean ret = dispatchLoad(context, placement, loadKey, container, refreshTime, keepTime);
    if (ret) {
      // Recorded as soon as some provider accepts a request, not when an ad arrives.
      loadedFlags.put(placementId, true);
    }
    return ret;
  }

  // the waterfall: an item whose provider can't start its request (no activity, empty id) gives way to the next
  public final boolean dispatchLoad(Activity context, AdPlacement placement, String loadKey, ViewGroup container, int refreshTime, int keepTime) {
    // Loops while the request is alive, and each pass tries the current item. It stops with false
    // when loadItem left the index unchanged. For example, with items A, B, C from index 0: A's
    // provider refuses, the index becomes 1, B accepts, so the result is true. If all three
    // refuse, the index reaches 3, the next pass leaves it at 3, and the result is false.
    while (loadingIds.containsKey(loadKey)) {
      int index = loadingIds.get(loadKey);
      if (loadItem(context, placement, loadKey, container, refreshTime, keepTime)) {
        return true;
      }
      if (loadingIds.get(loadKey) == index) {
        return false;
      }
    }
    return false;
  }

  // tries the placement's item at the current index and advances the index for the next attempt
  public final boolean loadItem(Activity context, AdPlacement placement, String loadKey, ViewGroup container, int refreshTime, int keepTime) {
    if (placement == null || TextUtils.isEmpty(loadKey) || !loadingIds.containsKey(loadKey)) {
      return false;
    }
    int index = loadingIds.get(loadKey);
    PlatformConfig config = (PlatformConfig) placement;
    List<AdItem> items = config.items;
    // An item that is missing or out of range ends the waterfall, because the index is left
    // unchanged.
    AdItem item = (items == null || items.isEmpty() || index < 0 || index >= config.items.size()) ? null : config.items.get(index);
    if (item == null) {
      return false;
    }
    // The index moves on before the provider call. A missing provider, an unknown type or a
    // refused request therefore still sends the next attempt to the following item, and a later
    // onAdFailed resumes after this one.
    loadingIds.put(loadKey, loadingIds.get(loadKey) + 1);
    AdItemConfig itemConfig = (AdItemConfig) item;
    AdProvider provider = providers.get(itemConfig.provider);
    if (provider == null) {
      return false;
    }
    // The item's type string picks the provider method; each call gets a new handler that carries
    // this request's key and arguments, so its callbacks can resume the walk.
    switch (itemConfig.type) {
      case "interstitial":
        return provider.loadInterstitial(context, config.appId, itemConfig.getPosId(), new AdCallbackHandler(context, placement, item, loadKey, container, refreshTime, keepTime));
      case "rewarded_video":
        return provider.loadRewardVideo(context, config.appId, itemConfig.getPosId(), new AdCallbackHandler(context, placement, item, loadKey, container, refreshTime, keepTime));
      case "splash":
        return provider.showSplash(context, container, config.appId, itemConfig.getPosId(), new AdCallbackHandler(context, placement, item, loadKey, container, refreshTime, keepTime));
      case "banner":
        // Banners use the item's own refresh time and size rather than the refreshTime passed in.
        return provider.loadBanner(context, config.appId, itemConfig.getPosId(), itemConfig.refreshTime, itemConfig.size, new AdCallbackHandler(context, placement, item, loadKey, container, refreshTime, keepTime));
      case "native":
        // Native requests ask for the placement's count of ads and pass on the caller's refresh
        // and keep times.
        return provider.loadNative(context, config.appId, itemConfig.getPosId(), config.count, refreshTime, keepTime, new AdCallbackHandler(context, placement, item, loadKey, container, refreshTime, keepTime));
      case "fullscreen_video":
        return provider.loadFullScreenVideo(context, config.appId, itemConfig.getPosId(), new AdCallbackHandler(context, placement, item, loadKey, container, refreshTime, keepTime));
      case "nativevertical_video":
        return provider.loadDrawFeed(context, config.appId, itemConfig.getPosId(), new AdCallbackHandler(context, placement, item, loadKey, container, refreshTime, keepTime));
      default:
        return false;
    }
  }

  public boolean showCachedBanner(String placementId, ViewGroup container) {
    if (TextUtils.isEmpty(placementId) || container == null) {
      return false;
    }
    AdPlacement placement = findPlacement(placementId);
    if (placement == null) {
      return false;
    }
    List<AdHolder> list = cachedAds.get(placement);
    if (list == null || list.isEmpty()) {
      return false;
    }
    // The oldest holder is removed before the remaining checks, so a holder that fails them is
    // dropped from the cache.
    AdHolder item = list.remove(0);
    if (item == null || item.adItem == null) {
      return false;
    }
    String providerKey = ((AdItemConfig) item.adItem).provider;
    if (TextUtils.isEmpty(providerKey)) {
      return false;
    }
    AdProvider adapter = providers.get(providerKey);
    if (adapter == null) {
      return false;
    }
    // Only the banner, native and vertical video types have a view to attach; any other type
    // returns false after the holder has been removed.
    switch (((AdItemConfig) item.adItem).type) {
      case "banner": {
        return adapter.attachNativeView(item, container);
      }
      case "native": {
        return adapter.renderNativeView(item, container);
      }
      case "nativevertical_video": {
        return adapter.attachInteractionView(item, container);
      }
    }
    return false;
  }

  public boolean showCachedAd(Activity context, String placementId, String posId) {
    if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(posId)) {
      return false;
    }
    AdPlacement placement = findPlacement(placementId);
    if (placement == null) {
      return false;
    }
    PlatformConfig config = (PlatformConfig) placement;
    if (config.showPosIds.isEmpty() || TextUtils.isEmpty(posId) || !config.showPosIds.contains(posId)) {
      return false;
    }
    List<AdHolder> list = cachedAds.get(placement);
    if (list == null || list.isEmpty()) {
      return false;
    }
    AdHolder item = list.remove(0);
    if (item == null || item.adItem == null) {
      return false;
    }
    String providerKey = ((AdItemConfig) item.adItem).provider;
    if (TextUtils.isEmpty(providerKey)) {
      return false;
    }
    AdProvider adapter = providers.get(providerKey);
    if (adapter == null) {
      return false;
    }
    // Exceptions thrown by a provider while showing are printed and reported as false; the holder
    // is already out of the cache by then.
    try {
      switch (((AdItemConfig) item.adItem).type) {
        case "interstitial": {
          return adapter.showInterstitial(item, context);
        }
        case "rewarded_video": {
          return adapter.showRewardVideo(item, context);
        }
        case "fullscreen_video": {
          return adapter.showFullScreenVideo(item, context);
        }
        case "nativevertical_video": {
          return adapter.showVerticalVideo(item, context);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public final AdPlacement findPlacement(String placementId) {
    if (TextUtils.isEmpty(placementId)) {
      return null;
    }
    return placements.get(placementId);
  }

  /**
   * Bound to a single request: it keeps the request's activity, container and times so that a
   * failure can restart dispatchLoad with the same arguments, and it reports every event for its
   * placement.
   */
  public class AdCallbackHandler implements AdCallback {
    public Activity activity;
    public AdPlacement placement = null;
    public AdItem adItem = null;
    public String requestKey = null;
    public ViewGroup group = null;
    public int refreshTime;
    public int keepTime;

    public AdCallbackHandler(Activity activity, AdPlacement placement, AdItem adItem, String requestKey, ViewGroup group, int refreshTime, int keepTime) {
      this.activity = activity;
      this.placement = placement;
      this.adItem = adItem;
      this.requestKey = requestKey;
      this.group = group;
      this.refreshTime = refreshTime;
      this.keepTime = keepTime;
    }

    public void onAdLoaded(Object ad, String platform, String traceId) {
      if (ad != null) {
        List<AdHolder> list;
        if (!cachedAds.containsKey(placement)) {
          list = new ArrayList<>();
          cachedAds.put(placement, list);
        } else {
          list = cachedAds.get(placement);
        }
        // Stores the SDK object together with its item, platform and trace id; removing the key
        // stops dispatchLoad from trying further items for this request.
        list.add(new AdHolder(adItem, ad, platform, traceId));
        loadingIds.remove(requestKey);
      }
      // Listeners hear of the load even when the ad is null; in that case nothing is cached and
      // the key stays in loadingIds.
      notifyListeners(listener -> listener.onAdLoaded(placement));
    }

    public void onAdClicked() {
      notifyListeners(listener -> listener.onAdClicked(placement));
    }

    public void onAdShown() {
      notifyListeners(listener -> listener.onAdShown(placement));
    }

    public void onAdExposed() {
      notifyListeners(listener -> listener.onAdExposed(placement));
    }

    public void onAdClosed() {
      notifyListeners(listener -> listener.onAdClosed(placement));
    }

    public void onVideoComplete() {
    }

    // falls back to the placement's next item before reporting the failure
    public void onAdFailed(int errorCode) {
      // Restarts at the index that loadItem already moved past the failed item; the request ends
      // only when no later item accepts.
      if (dispatchLoad(activity, placement, requestKey, group, refreshTime, keepTime)) {
        return;
      }
      loadingIds.remove(requestKey);
      notifyListeners(listener -> listener.onAdFailed(placement, errorCode));
    }

  }

}
