/*
 * Binds the two Lottie views, the countdown label and the background image of NeckActivity, and
 * clears all four on unbind.
 */
package com.draratia.app.main.animation.neck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;

public class NeckActivity_ViewBinding implements Unbinder {
	public NeckActivity target;

	@UiThread
	public NeckActivity_ViewBinding(NeckActivity target, View source) {
		this.target = target;

		// Each required lookup throws if its id is absent or the view has another type, so the
		// layout must contain all four ids; the quoted text names the field in that error.
		target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
		target.lottieLoad = Utils.findRequiredViewAsType(source, R.id.lottie_load, "field 'lottieLoad'", LottieAnimationView.class);
		target.tvEatCountDown = Utils.findRequiredViewAsType(source, R.id.tv_eat_count_down, "field 'tvEatCountDown'", TextView.class);
		target.ivNeckBg = Utils.findRequiredViewAsType(source, R.id.iv_neck_bg, "field 'ivNeckBg'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NeckActivity target = this.target;
		// Single-use: target is nulled before the fields, so calling unbind twice throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lottieView = null;
		target.lottieLoad = null;
		target.tvEatCountDown = null;
		target.ivNeckBg = null;
	}
}
