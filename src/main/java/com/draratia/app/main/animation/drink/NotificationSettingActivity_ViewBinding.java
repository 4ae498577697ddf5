/*
 * Binding for NotificationSettingActivity: it fills the two switch fields and attaches click
 * listeners, built with this binding and the activity, to the notification and going-bar rows.
 * Both rows are kept in fields so unbind can detach their listeners, and unbind also nulls the
 * switch fields.
 */
package com.draratia.app.main.animation.drink;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;

import app.main.animation.drink.NotificationSettingCancelClickListener;
import app.main.animation.drink.NotificationSettingClickListener;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  public NotificationSettingActivity target;

  public View notificationView;

  public View goingBarView;

  @UiThread
  public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target, View source) {
    this.target = target;

    View view;
    target.swNotification = Utils.findRequiredViewAsType(source, R.id.sw_notification, "field 'swNotification'", ImageView.class);
    target.swGoingReminder = Utils.findRequiredViewAsType(source, R.id.sw_going_bar_reminder, "field 'swGoingReminder'", ImageView.class);
    // findRequiredView throws if the row is missing from the layout, and the description text
    // names the member in that error.
    view = Utils.findRequiredView(source, R.id.rl_notification, "method 'onViewClicked'");
    notificationView = view;
    view.setOnClickListener(new NotificationSettingClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_going_bar, "method 'onViewClicked'");
    goingBarView = view;
    view.setOnClickListener(new NotificationSettingCancelClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.swNotification = null;
    target.swGoingReminder = null;

    notificationView.setOnClickListener(null);
    notificationView = null;
    goingBarView.setOnClickListener(null);
    goingBarView = null;
  }
}
