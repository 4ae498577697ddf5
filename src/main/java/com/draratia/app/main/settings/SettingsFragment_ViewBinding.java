/*
 * Binds the settings screen's views to a SettingsFragment and wires their click handling, then
 * undoes the binding in unbind. The constructor looks up each view by id in source; Butter Knife's
 * Utils.findRequiredView fails when an id is absent from that view tree. Four views are stored on
 * the target, and nine clickable views are also kept in this binding's own fields. Each clickable
 * view gets a listener built from this binding and the target. unbind reverses the work and may
 * run only once, because it clears target first and throws if target is already null.
 */
package com.draratia.app.main.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.pedometer.main.ui.settings.AchievementClickListener;
import app.pedometer.main.ui.settings.BatteryClickListener;
import app.pedometer.main.ui.settings.DailyStepClickListener;
import app.pedometer.main.ui.settings.DailyStepUnitClickListener;
import app.pedometer.main.ui.settings.FeedbackClickListener;
import app.pedometer.main.ui.settings.HeightWeightClickListener;
import app.pedometer.main.ui.settings.NotificationBarClickListener;
import app.pedometer.main.ui.settings.PrivacyClickListener;
import app.pedometer.main.ui.settings.TermsClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.pedometer.step.counter.app.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind reads a null here as a sign that it has
     * already run.
     */
    public SettingsFragment target;

    /**
     * The clickable views are held here, not on the target, so that unbind can reach them to
     * detach their listeners; seven of them have no field on SettingsFragment.
     */
    public View notificationBarView;

    public View batteryView;

    public View achievementView;

    public View dailyStepView;

    public View dailyStepUnitView;

    public View heightWeightView;

    public View feedbackView;

    public View termsView;

    public View privacyView;

    /**
     * The single local view is reused for every lookup; each result is copied into its own field
     * before the next lookup overwrites it.
     */
    @UiThread
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;

        View view;
        target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
        // The notification bar and battery rows are both a target field and a click source, so
        // each view is found once, cast to TextView for the field, and the same reference gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_notification_bar, "field 'tvNotificationBar' and method 'click'");
        target.tvNotificationBar = Utils.castView(view, R.id.tv_notification_bar, "field 'tvNotificationBar'", TextView.class);
        notificationBarView = view;
        view.setOnClickListener(new NotificationBarClickListener(this, target));
        target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_battery, "field 'tvBattery' and method 'click'");
        target.tvBattery = Utils.castView(view, R.id.tv_battery, "field 'tvBattery'", TextView.class);
        batteryView = view;
        view.setOnClickListener(new BatteryClickListener(this, target));
        // From here on the rows only receive a click listener, so the view is found untyped and no
        // target field is written.
        view = Utils.findRequiredView(source, R.id.setting_achievement, "method 'click'");
        achievementView = view;
        view.setOnClickListener(new AchievementClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.set_daily_step, "method 'click'");
        dailyStepView = view;
        view.setOnClickListener(new DailyStepClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.set_daily_step_unit, "method 'click'");
        dailyStepUnitView = view;
        view.setOnClickListener(new DailyStepUnitClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_set_height_weight, "method 'click'");
        heightWeightView = view;
        view.setOnClickListener(new HeightWeightClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_setting_feedback, "method 'click'");
        feedbackView = view;
        view.setOnClickListener(new FeedbackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_setting_terms, "method 'click'");
        termsView = view;
        view.setOnClickListener(new TermsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_setting_privacy, "method 'click'");
        privacyView = view;
        view.setOnClickListener(new PrivacyClickListener(this, target));
    }

    /**
     * target is nulled before anything else, so a second call hits the null check and throws
     * instead of dereferencing views that were already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSettingVersion = null;
        target.tvNotificationBar = null;
        target.ivRedPoint = null;
        target.tvBattery = null;

        // Setting a null listener removes the one built from this binding and the target, so a
        // later click on a view that outlives the fragment reaches neither.
        notificationBarView.setOnClickListener(null);
        notificationBarView = null;
        batteryView.setOnClickListener(null);
        batteryView = null;
        achievementView.setOnClickListener(null);
        achievementView = null;
        dailyStepView.setOnClickListener(null);
        dailyStepView = null;
        dailyStepUnitView.setOnClickListener(null);
        dailyStepUnitView = null;
        heightWeightView.setOnClickListener(null);
        heightWeightView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
