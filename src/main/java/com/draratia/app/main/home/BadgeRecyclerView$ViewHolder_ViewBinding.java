/*
 * Binds the badge list's view holder: the constructor fills ivBadge from the item view, and unbind
 * clears it, once only.
 */
package com.draratia.app.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.easy.pedometer.step.counter.app.R;

public class BadgeRecyclerView$ViewHolder_ViewBinding implements Unbinder {
  public BadgeRecyclerView.ViewHolder holder;

  @UiThread
  public BadgeRecyclerView$ViewHolder_ViewBinding(BadgeRecyclerView.ViewHolder holder, View view) {
    this.holder = holder;
    // Throws if the item layout has no iv_badge view or if that view isn't an ImageView.
    holder.ivBadge = Utils.findRequiredViewAsType(view, R.id.iv_badge, "field 'ivBadge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeRecyclerView.ViewHolder viewHolder = holder;
    if (viewHolder == null) {
      // holder becomes null on the first unbind, so a second call fails here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder = null;
    viewHolder.ivBadge = null;
  }
}
