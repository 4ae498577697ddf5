/*
 * Stand-in for the maker's vertical-video ad screen (cm.tt, not served by any registry): a plain
 * full-screen activity that shows the loaded vertical-video ad (the TT stand-in's placeholder).
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import ad.mediation.adapter.AdHolder;
import app.common.util.AdEventJson;

public class TTNativeVerticalVideoActivity extends Activity {
  public static AdHolder adHolder;

  public static void start(Context context) {
    Intent intent = new Intent(context, TTNativeVerticalVideoActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout root = new FrameLayout(this);
    setContentView(root);
    AdEventJson.attachAd(adHolder, root);
  }
}
