/*
 * Connects UnlockedActivity to its layout. The constructor finds the views by id and stores the
 * logo, both content texts and the Lottie view in the activity's fields. It attaches a
 * GotItClickListener to the button and keeps the button so unbind can detach the listener. The
 * title and the typed button cast are looked up only to confirm they exist. unbind sets the fields
 * back to null and throws if it is called a second time.
 */
package com.draratia.app.main.reached;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;

import app.step.counter.ui.reached.GotItClickListener;

public class UnlockedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated call detectable.
   */
  public UnlockedActivity target;

  public View gotItView;

  @UiThread
  public UnlockedActivity_ViewBinding(UnlockedActivity target, View source) {
    this.target = target;

    View view;
    // The title is looked up only to confirm it is present; it is not stored.
    TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAchievementLogo = Utils.findRequiredViewAsType(source, R.id.iv_achievement_logo, "field 'ivAchievementLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_got_it, "field 'btnGotIt' and method 'onViewClicked'");
    Button btnGotIt = Utils.castView(view, R.id.btn_got_it, "field 'btnGotIt'", Button.class);
    gotItView = view;
    // The listener holds both the binding and the activity.
    view.setOnClickListener(new GotItClickListener(this, target));
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.tvContentSub = Utils.findRequiredViewAsType(source, R.id.tv_content_sub, "field 'tvContentSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockedActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAchievementLogo = null;
    target.tvContent = null;
    target.lottieView = null;
    target.tvContentSub = null;

    // Detaching the listener releases its reference to the activity.
    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
