/*
 * Binding for AdjustIntakeGoalDialog: after the base dialog binding runs, it requires an
 * IndicatorSeekBar with id seek_bar_adjust_intake in the layout, and the lookup throws if that
 * view is missing or of another type.
 */
package com.draratia.app.main.animation.drink;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.base.BaseDialog_ViewBinding;
import com.warkiz.widget.IndicatorSeekBar;

public class AdjustIntakeGoalDialog_ViewBinding extends BaseDialog_ViewBinding {
  @UiThread
  public AdjustIntakeGoalDialog_ViewBinding(AdjustIntakeGoalDialog target, View source) {
    super(target, source);

    IndicatorSeekBar seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_adjust_intake, "field 'seekBarAdjustIntake'", IndicatorSeekBar.class);
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
