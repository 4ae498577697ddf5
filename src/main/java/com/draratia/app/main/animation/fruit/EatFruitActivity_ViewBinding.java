/*
 * Binds lottie_view from a view tree into EatFruitActivity.lottieView and clears it again on
 * unbind.
 */
package com.draratia.app.main.animation.fruit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.pedometer.step.counter.app.R;

public class EatFruitActivity_ViewBinding implements Unbinder {
	public EatFruitActivity target;

	@UiThread
	public EatFruitActivity_ViewBinding(EatFruitActivity target, View source) {
		this.target = target;

		// Throws if the layout has no lottie_view or it is not a LottieAnimationView; the quoted
		// text names the field in that error.
		target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EatFruitActivity target = this.target;
		// unbind works once: target is nulled first, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lottieView = null;
	}
}
