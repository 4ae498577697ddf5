package com.draratia.app.main.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;

/**
 * Keeps no reference to the target, so unbind has nothing to clear.
 */
public class BaseDialog_ViewBinding implements Unbinder {
  @UiThread
  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    // The title view is only looked up here and is not stored on the target.
    TextView tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // With no target held, any unbind call reports the binding as already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
