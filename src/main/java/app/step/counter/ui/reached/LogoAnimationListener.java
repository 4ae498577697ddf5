/*
 * Starts the activity's Lottie animation when the animator it is attached to ends.
 */
package app.step.counter.ui.reached;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.draratia.app.main.reached.UnlockedActivity;

/**
 * Plays the page's celebration animation once the logo has settled.
 */
public class LogoAnimationListener extends AnimatorListenerAdapter {

	public final UnlockedActivity activity;

	public LogoAnimationListener(UnlockedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// lottieView is read when the animation ends, and a null view skips playback instead of
		// failing.
		if (activity.lottieView != null) {
			activity.lottieView.playAnimation();
		}
	}
}
