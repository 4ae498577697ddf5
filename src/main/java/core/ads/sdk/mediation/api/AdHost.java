package core.ads.sdk.mediation.api;

import org.json.JSONObject;

import ad.mediation.adapter.AdManagerListener;
import base.framework.api.Observable;

/** The ad host (AdManager): its placements come from the ad config. */
public interface AdHost extends Observable<AdManagerListener> {

  void setConfig(JSONObject config);

  JSONObject getConfig();
}
