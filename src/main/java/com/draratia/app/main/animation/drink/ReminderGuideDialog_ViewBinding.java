/*
 * Binding for ReminderGuideDialog: it finds the required close icon and start text, gives each its
 * own click listener class built with this binding, and keeps both views in fields.
 */
package com.draratia.app.main.animation.drink;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;

import app.main.animation.drink.ReminderGuideClickListener;
import app.main.animation.drink.ReminderGuideDismissClickListener;

public class ReminderGuideDialog_ViewBinding implements Unbinder {
  public ReminderGuideDialog target;

  public View closeView;

  public View startView;

  @UiThread
  public ReminderGuideDialog_ViewBinding(final ReminderGuideDialog target, View source) {
    this.target = target;
    View view;
    // Both lookups throw if the view is absent from the inflated layout, so that layout must
    // contain iv_close and tv_start.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new ReminderGuideClickListener(this));
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new ReminderGuideDismissClickListener(this));
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
