/*
 * Binding for ReminderIntervalChooseDialog: after the base dialog binding runs, it requires a
 * RadioGroup with id rgp_reminder_interval_choose in the layout, and the lookup throws if that
 * view is missing or of another type.
 */
package com.draratia.app.main.animation.drink;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.base.BaseDialog_ViewBinding;

public class ReminderIntervalChooseDialog_ViewBinding extends BaseDialog_ViewBinding {
  @UiThread
  public ReminderIntervalChooseDialog_ViewBinding(ReminderIntervalChooseDialog target, View source) {
    super(target, source);

    RadioGroup group = Utils.findRequiredViewAsType(source, R.id.rgp_reminder_interval_choose, "field 'rgpReminderIntervalChoose'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
