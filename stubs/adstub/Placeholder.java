/*
 * Stand-in helper shared by the GDT (com.qq.e) and TT (com.bytedance.sdk.openadsdk) SDK stand-ins:
 * the plain placeholder view that shows the word "Ad", answers posted to the main thread, and the
 * full-screen show (a dialog) for interstitial, rewarded and video ads. No network.
 */
package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class Placeholder {

  private Placeholder() {
  }

  /** A request with an empty id fails; the SDKs answer on the main thread. */
  public static boolean anyEmpty(String... ids) {
    for (String id : ids) {
      if (TextUtils.isEmpty(id)) {
        return true;
      }
    }
    return false;
  }

  /** Answers a request on the main thread: failed when an id is empty, else loaded. */
  public static void answer(Runnable loaded, Runnable failed, String... ids) {
    post(anyEmpty(ids) ? failed : loaded);
  }

  public static void post(Runnable answer) {
    later(0, answer);
  }

  public static void later(long delayMs, Runnable answer) {
    new Handler(Looper.getMainLooper()).postDelayed(answer, delayMs);
  }

  /** The ad's view: "shown" each time it reaches a window, "clicked" on a tap. */
  public static TextView view(Context context, Runnable shown, Runnable clicked) {
    TextView view = new TextView(context);
    view.setText("Ad");
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.BLACK);
    view.setBackgroundColor(Color.LTGRAY);
    view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    view.setOnClickListener(v -> clicked.run());
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        shown.run();
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
      }
    });
    return view;
  }

  /** Shows the view full screen over the activity; closing it (back, or dismiss) reports "closed". */
  public static Dialog showFullScreen(Activity activity, View view, Runnable closed) {
    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.setContentView(view);
    dialog.setOnDismissListener(d -> closed.run());
    dialog.show();
    return dialog;
  }
}
