/* Stand-in for the Tencent GDT ad SDK (not served by any registry): what a splash ad reports. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
  void onADTick(long millisUntilFinish);

  void onADDismissed();

  void onNoAD(AdError error);

  void onADPresent();

  void onADClicked();

  void onADExposure();
}
