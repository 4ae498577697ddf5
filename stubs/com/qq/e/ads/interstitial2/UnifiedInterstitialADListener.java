/* Stand-in for the Tencent GDT ad SDK (not served by any registry): what an interstitial ad reports. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
  void onADReceive();

  void onNoAD(AdError error);

  void onADOpened();

  void onADExposure();

  void onADClicked();

  void onADLeftApplication();

  void onADClosed();
}
