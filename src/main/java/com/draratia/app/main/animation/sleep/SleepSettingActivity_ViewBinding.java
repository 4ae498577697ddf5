/*
 * Connects SleepSettingActivity to its layout. The constructor looks up each required view by id,
 * stores the labels and the time wheel in the activity's fields, and gives the back, reset and
 * save views each its own click listener, built with this binding and the activity. unbind undoes
 * this once, clearing the activity's fields and removing the listeners.
 */
package com.draratia.app.main.animation.sleep;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.pedometer.step.counter.app.R;

import app.main.animation.sleep.SleepSettingFirstClickListener;
import app.main.animation.sleep.SleepSettingSecondClickListener;
import app.main.animation.sleep.SleepSettingThirdClickListener;
import stepper.tracker.app.container.widget.TimeWheelView;

/**
 * Binds SleepSettingActivity's labels and wheel, and its back, reset and save clicks.
 */
public class SleepSettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind finds it null and throws.
     */
    public SleepSettingActivity target;
    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    public View backView;
    public View resetView;
    public View saveView;

    @UiThread
    public SleepSettingActivity_ViewBinding(SleepSettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.tvSelDate = Utils.findRequiredViewAsType(source, R.id.tv_sel_date, "field 'tvSelDate'", TextView.class);
        target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_sel_time, "field 'tvSelTime'", TextView.class);
        target.tvSelType = Utils.findRequiredViewAsType(source, R.id.tv_sel_type, "field 'tvSelType'", TextView.class);
        target.tvSleepLength = Utils.findRequiredViewAsType(source, R.id.tv_sleep_length, "field 'tvSleepLength'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.timeWheel = Utils.findRequiredViewAsType(source, R.id.time_wheel, "field 'timeWheel'", TimeWheelView.class);
        // The description names onViewClicked, the method the click is meant to reach; the name
        // appears in the error if the view is missing.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new SleepSettingFirstClickListener(this, target));
        resetView = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        resetView.setOnClickListener(new SleepSettingSecondClickListener(this, target));
        saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView.setOnClickListener(new SleepSettingThirdClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        SleepSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the check above catches a repeat call.
        this.target = null;
        target.tvSelDate = null;
        target.tvSelTime = null;
        target.tvSelType = null;
        target.tvSleepLength = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.timeWheel = null;
        // Removing the listeners drops their references to this binding and to the activity, while
        // the views may still exist.
        backView.setOnClickListener(null);
        backView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
