/* Stand-in for the ByteDance TT (Pangle) ad SDK (not served by any registry): the SDK entry that makes request objects. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
  public TTAdNative createAdNative(Context context) {
    return new TTAdNative(context);
  }
}
