/*
 * Binds BreathingActivity's four views from its layout: the constructor fills the time, step and
 * countdown text fields and the Lottie animation view, and unbind sets them back to null.
 */
package com.draratia.app.main.animation.breath;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;

/**
 * Finds the four breathing views by id and assigns them to the activity's fields.
 * findRequiredViewAsType also checks each view's type.
 */
public class BreathingActivity_ViewBinding implements Unbinder {
    public BreathingActivity target;

    @UiThread
    public BreathingActivity_ViewBinding(BreathingActivity target, View source) {
        this.target = target;

        // A missing id makes construction throw, so the activity_breathing layout must provide all
        // four views.
        target.tvBreathingTime = Utils.findRequiredViewAsType(source, R.id.tv_breathing_time, "field 'tvBreathingTime'", TextView.class);
        target.tvBreathingStep = Utils.findRequiredViewAsType(source, R.id.tv_breathing_step, "field 'tvBreathingStep'", TextView.class);
        target.tvBreathingCountDown = Utils.findRequiredViewAsType(source, R.id.tv_breathing_count_down, "field 'tvBreathingCountDown'", TextView.class);
        target.mLavBreathAnimation = Utils.findRequiredViewAsType(source, R.id.lav_breath_animation, "field 'mLavBreathAnimation'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreathingActivity target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields stay null after this; anything that touches them, such as updateStepText
        // or endBreathing, has to run before unbind.
        target.tvBreathingTime = null;
        target.tvBreathingStep = null;
        target.tvBreathingCountDown = null;
        target.mLavBreathAnimation = null;
    }
}
