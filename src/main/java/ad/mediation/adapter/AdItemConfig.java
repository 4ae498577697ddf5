package ad.mediation.adapter;

import core.ads.sdk.mediation.api.AdItem;

/** One network's entry of a placement: provider key ("tt", "" for GDT), ad type, the network's id for it. */
public class AdItemConfig implements AdItem {
  public String provider = "";
  public String type = "";
  public String posId = "";
  public int refreshTime;
  public String size;
  public boolean used;

  public String getPosId() {
    return posId;
  }

  public void markUsed() {
    used = true;
  }
}
