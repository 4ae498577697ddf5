/*
 * Butter Knife style binding for DrinkActivity: the constructor finds the required wave view,
 * progress text and toolbar in the layout and copies the first two into the activity's fields, and
 * unbind reverses this.
 */
package com.draratia.app.main.animation.drink;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.widget.MyToolbar;
import com.draratia.app.main.widget.XWaveView;

public class DrinkActivity_ViewBinding implements Unbinder {
  public DrinkActivity target;

  @UiThread
  public DrinkActivity_ViewBinding(DrinkActivity target, View source) {
    this.target = target;

    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", XWaveView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", AppCompatTextView.class);
    MyToolbar toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mMyToolbar'", MyToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw instead of touching the activity
    // again; the view fields are then nulled so the activity no longer holds the views.
    this.target = null;

    target.mWaveView = null;
    target.tvProgress = null;
  }
}
