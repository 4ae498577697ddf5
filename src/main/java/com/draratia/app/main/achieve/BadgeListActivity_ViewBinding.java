/*
 * Looks up BadgeListActivity's views under the given root by id and assigns 19 of its fields.
 * unbind nulls the same 19 fields and drops the target. Each Utils.findRequiredViewAsType call
 * throws when the id is missing or the view has another type, so the binding succeeds only if the
 * layout holds every listed view. BadgeListActivity's initViews and updateView use these fields
 * directly, so the binding must finish before those methods run.
 */
package com.draratia.app.main.achieve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.pedometer.step.counter.app.R;

public class BadgeListActivity_ViewBinding implements Unbinder {
    public BadgeListActivity target;

    @UiThread
    public BadgeListActivity_ViewBinding(BadgeListActivity target, View source) {
        this.target = target;

        target.mIvLevelNow = Utils.findRequiredViewAsType(source, R.id.iv_level_now, "field 'mIvLevelNow'", ImageView.class);
        // The result is not stored, yet the call still requires a TextView with id tv_level and
        // throws without one.
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvLevelNow = Utils.findRequiredViewAsType(source, R.id.tv_level_now, "field 'mTvLevelNow'", TextView.class);
        target.mTvLevelNext = Utils.findRequiredViewAsType(source, R.id.tv_level_next, "field 'mTvLevelNext'", TextView.class);
        target.mProgressBarLevelUp = Utils.findRequiredViewAsType(source, R.id.progress_bar_level_up, "field 'mProgressBarLevelUp'", ProgressBar.class);
        target.mTvLevelUpHint = Utils.findRequiredViewAsType(source, R.id.tv_level_up_hint, "field 'mTvLevelUpHint'", TextView.class);
        target.mIvLevelNext = Utils.findRequiredViewAsType(source, R.id.iv_level_next, "field 'mIvLevelNext'", ImageView.class);
        // The three lists go in order to mRvDailyStep, mRvCombo and mRvDistance, which
        // BadgeListActivity gives the daily-step, combo and distance adapters.
        target.mRvDailyStep = Utils.findRequiredViewAsType(source, R.id.rv_achievement_list1, "field 'mRvDailyStep'", RecyclerView.class);
        target.mRvCombo = Utils.findRequiredViewAsType(source, R.id.rv_achievement_list2, "field 'mRvCombo'", RecyclerView.class);
        target.mRvDistance = Utils.findRequiredViewAsType(source, R.id.rv_achievement_list3, "field 'mRvDistance'", RecyclerView.class);
        // BadgeListActivity finishes itself when this view is clicked.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvRecords = Utils.findRequiredViewAsType(source, R.id.tv_records, "field 'mTvRecords'", TextView.class);
        target.mTvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'mTvCombo'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        // The level-up row, which opens AchievementActivity on click.
        target.mRlLevelUp = Utils.findRequiredViewAsType(source, R.id.rl_level_up, "field 'mRlLevelUp'", RelativeLayout.class);
        target.mTvBadgeName = Utils.findRequiredViewAsType(source, R.id.tv_badge_name, "field 'mTvBadgeName'", TextView.class);
        target.mTvNeedStepCount = Utils.findRequiredViewAsType(source, R.id.tv_need_step_count, "field 'mTvNeedStepCount'", TextView.class);
        target.mProgressBarBadge = Utils.findRequiredViewAsType(source, R.id.progress_bar_badge, "field 'mProgressBarBadge'", ProgressBar.class);
        // As with tv_level, a LinearLayout with id ll_unlock_list must exist, though no field
        // receives it.
        Utils.findRequiredViewAsType(source, R.id.ll_unlock_list, "field 'mLlUnlockList'", LinearLayout.class);
        target.mIvNextBadge = Utils.findRequiredViewAsType(source, R.id.iv_next_badge, "field 'mIvNextBadge'", ImageView.class);
        target.mTvLevelProgressHint = Utils.findRequiredViewAsType(source, R.id.tv_level_progress_hint, "field 'mTvLevelProgressHint'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BadgeListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, updateView would dereference null views, so unbind belongs
        // where the activity no longer refreshes its screen.
        target.mIvLevelNow = null;
        target.mTvLevelNow = null;
        target.mTvLevelNext = null;
        target.mProgressBarLevelUp = null;
        target.mTvLevelUpHint = null;
        target.mIvLevelNext = null;
        target.mRvDailyStep = null;
        target.mRvCombo = null;
        target.mRvDistance = null;
        target.mIvBack = null;
        target.mTvRecords = null;
        target.mTvCombo = null;
        target.mTvDistance = null;
        target.mRlLevelUp = null;
        target.mTvBadgeName = null;
        target.mTvNeedStepCount = null;
        target.mProgressBarBadge = null;
        target.mIvNextBadge = null;
        target.mTvLevelProgressHint = null;
    }
}
