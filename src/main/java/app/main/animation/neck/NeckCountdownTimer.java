/*
 * Countdown tick before the neck exercise: lowers the count, plays the sound for the new value,
 * and at zero hides the countdown views, marks the screen active and starts both animations.
 */
package app.main.animation.neck;

import android.view.View;

import com.draratia.app.main.animation.neck.NeckActivity;

import common.sdk.core.timer.TimerCallback;

public class NeckCountdownTimer extends TimerCallback {
    public final NeckActivity activity;

    public NeckCountdownTimer(NeckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long elapsedRealtime) {
        NeckActivity.decrementCountDown(activity);
        // The check stops a negative index if ticks continue past zero.
        if (NeckActivity.getCountDown(activity) >= 0) {
            int[] countSoundIds = NeckActivity.getCountSoundIds(activity);
            NeckActivity.playSound(activity, countSoundIds[NeckActivity.getCountDown(activity)]);
        }
        // A count of 1 becomes 0, plays countSoundIds[0] and starts the animations; higher counts
        // only update the number shown.
        if (NeckActivity.getCountDown(activity) == 0) {
            activity.ivNeckBg.setVisibility(View.GONE);
            activity.tvEatCountDown.setVisibility(View.GONE);
            NeckActivity.setActive(activity, true);
            activity.lottieView.playAnimation();
            activity.lottieLoad.playAnimation();
        } else {
            activity.tvEatCountDown.setText(String.valueOf(NeckActivity.getCountDown(activity)));
        }
    }
}
