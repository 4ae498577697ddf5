/*
 * Connects YesterdayDataDialog to its layout. The constructor finds each required view by id in
 * the source view and stores the seven TextViews in the dialog's fields. It attaches a
 * CloseClickListener to the close icon and keeps that icon so unbind can detach the listener. The
 * three LinearLayout rows and the icon's typed cast are looked up only to confirm they exist with
 * the right type. unbind sets the fields back to null, and calling it twice throws.
 */
package com.draratia.app.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;

import app.step.counter.ui.home.CloseClickListener;

public class YesterdayDataDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null as its "already cleared" marker.
   */
  public YesterdayDataDialog target;

  /**
   * Kept only so unbind can remove the click listener from it.
   */
  public View closeView;

  @UiThread
  public YesterdayDataDialog_ViewBinding(YesterdayDataDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // The cast fails if the view is not an ImageView, but the local is never used after that.
    ImageView ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The listener is given both the binding and the dialog.
    view.setOnClickListener(new CloseClickListener(this, target));
    target.tvYesterdayStepCount = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_step_count, "field 'tvYesterdayStepCount'", TextView.class);
    target.tvCompletePercent = Utils.findRequiredViewAsType(source, R.id.tv_complete_percent, "field 'tvCompletePercent'", TextView.class);
    target.tvYesterdayDate = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_date, "field 'tvYesterdayDate'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tvDistanceUnit'", TextView.class);
    // The row containers are found and type-checked but never stored.
    LinearLayout llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tvCal'", TextView.class);
    LinearLayout llCal = Utils.findRequiredViewAsType(source, R.id.ll_cal, "field 'llCal'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    LinearLayout llDuration = Utils.findRequiredViewAsType(source, R.id.ll_duration, "field 'llDuration'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YesterdayDataDialog target = this.target;
    // Rejects a second call once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYesterdayStepCount = null;
    target.tvCompletePercent = null;
    target.tvYesterdayDate = null;
    target.tvDistance = null;
    target.tvDistanceUnit = null;
    target.tvCal = null;
    target.tvDuration = null;

    // Removing the listener drops its reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
