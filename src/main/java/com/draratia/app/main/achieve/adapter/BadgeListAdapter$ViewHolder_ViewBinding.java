/*
 * Holds the badge row binding for BadgeListAdapter.ViewHolder: the constructor fills the holder's
 * icon and title fields from the row view, and unbind sets both back to null.
 */
package com.draratia.app.main.achieve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.pedometer.step.counter.app.R;

/**
 * Looks up the two badge row views by id and assigns them to the holder. findRequiredViewAsType also
 * checks each view's type.
 */
public class BadgeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BadgeListAdapter.ViewHolder target;

    @UiThread
    public BadgeListAdapter$ViewHolder_ViewBinding(BadgeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id makes construction throw, so the item_achievement_badge layout must contain
        // both iv_badge and tv_badge_title.
        target.mIvBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'mIvBadge'", ImageView.class);
        target.mTvBadgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_badge_title, "field 'mTvBadgeTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BadgeListAdapter.ViewHolder target = this.target;
        // unbind works once per binding; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBadge = null;
        target.mTvBadgeTitle = null;
    }
}
