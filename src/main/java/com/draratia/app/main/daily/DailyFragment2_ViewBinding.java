/*
 * ButterKnife binding for DailyFragment2: the constructor finds R.id.recycler_view in the given
 * view and stores it on the fragment, throwing if it is absent, and unbind clears it once,
 * throwing on a second call.
 */
package com.draratia.app.main.daily;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;

public class DailyFragment2_ViewBinding implements Unbinder {
  public DailyFragment2 target;

  @UiThread
  public DailyFragment2_ViewBinding(DailyFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
