package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdItem;
import core.ads.sdk.mediation.api.AdPlacement;

import java.util.ArrayList;
import java.util.List;

/** One placement of the ad config: its id, its items in waterfall order, and the positions allowed to load and show it. */
public class PlatformConfig implements AdPlacement {
  public String appId;
  public List<AdItem> items = new ArrayList<>();
  public int count = 1;
  public List<String> loadPosIds = new ArrayList<>();
  public List<String> showPosIds = new ArrayList<>();
}
