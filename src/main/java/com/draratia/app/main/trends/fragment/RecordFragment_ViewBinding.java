/*
 * Connects RecordFragment to its layout. The constructor assigns fifteen views from the source
 * view to the fragment's fields and loads two string arrays from resources. unbind clears the view
 * fields once. No click listeners are set here.
 */
package com.draratia.app.main.trends.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draratia.app.main.trends.view.CustomHistogramView;
import com.easy.pedometer.step.counter.app.R;

/**
 * Binds RecordFragment's period tabs, chart, arrows and summary views, and its axis labels.
 */
public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", RadioButton.class);
    target.mRadioGroupTop = Utils.findRequiredViewAsType(source, R.id.radio_group_top, "field 'mRadioGroupTop'", RadioGroup.class);
    target.mCustomHistogram = Utils.findRequiredViewAsType(source, R.id.custom_histogram, "field 'mCustomHistogram'", CustomHistogramView.class);
    // The previous and next frames are bound as plain FrameLayouts, with no click handling
    // attached here.
    target.mFlPer = Utils.findRequiredViewAsType(source, R.id.fl_per, "field 'mFlPer'", FrameLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // Two sets of total and daily-average value and unit labels, suffixed 1 and 2, are bound side
    // by side.
    target.mTvTotalValue1 = Utils.findRequiredViewAsType(source, R.id.tv_total_value1, "field 'mTvTotalValue1'", TextView.class);
    target.mTvTotalUnitValue1 = Utils.findRequiredViewAsType(source, R.id.tv_total_unit_value1, "field 'mTvTotalUnitValue1'", TextView.class);
    target.mTvAverageDailyValue1 = Utils.findRequiredViewAsType(source, R.id.tv_average_daily_value1, "field 'mTvAverageDailyValue1'", TextView.class);
    target.mTvAverageDailyUnitValue1 = Utils.findRequiredViewAsType(source, R.id.tv_average_daily_unit_value1, "field 'mTvAverageDailyUnitValue1'", TextView.class);
    target.mFlNext = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'mFlNext'", FrameLayout.class);
    target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'mTvAverage'", TextView.class);
    target.mTvTotalValue2 = Utils.findRequiredViewAsType(source, R.id.tv_total_value2, "field 'mTvTotalValue2'", TextView.class);
    target.mTvTotalUnitValue2 = Utils.findRequiredViewAsType(source, R.id.tv_total_unit_value2, "field 'mTvTotalUnitValue2'", TextView.class);
    target.mTvAverageDailyValue2 = Utils.findRequiredViewAsType(source, R.id.tv_average_daily_value2, "field 'mTvAverageDailyValue2'", TextView.class);
    target.mTvAverageDailyUnitValue2 = Utils.findRequiredViewAsType(source, R.id.tv_average_daily_unit_value2, "field 'mTvAverageDailyUnitValue2'", TextView.class);

    // The arrays come from the resources of the source view's context, not from the layout, so
    // they are loaded once at bind time.
    target.weekStrings = source.getContext().getResources().getStringArray(R.array.trends_week);
    target.yearStrings = source.getContext().getResources().getStringArray(R.array.trends_year);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails at the check above.
    this.target = null;

    // Only the view fields are cleared; weekStrings and yearStrings keep their arrays, which hold
    // no views.
    target.mTvDays = null;
    target.mRadioGroupTop = null;
    target.mCustomHistogram = null;
    target.mFlPer = null;
    target.mTvDate = null;
    target.mTvTotalValue1 = null;
    target.mTvTotalUnitValue1 = null;
    target.mTvAverageDailyValue1 = null;
    target.mTvAverageDailyUnitValue1 = null;
    target.mFlNext = null;
    target.mTvAverage = null;
    target.mTvTotalValue2 = null;
    target.mTvTotalUnitValue2 = null;
    target.mTvAverageDailyValue2 = null;
    target.mTvAverageDailyUnitValue2 = null;
  }
}
