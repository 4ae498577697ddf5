/*
 * Countdown tick before breathing starts: lowers the count, plays the sound for the new value,
 * then either starts the cycle at zero or shows the remaining number.
 */
package app.main.animation.breath;

import com.draratia.app.main.animation.breath.BreathingActivity;

import common.sdk.core.timer.TimerCallback;

public class BreathingCountdownTimer extends TimerCallback {
    public final BreathingActivity activity;

    public BreathingCountdownTimer(BreathingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long elapsedRealtime) {
        BreathingActivity.decrementCountDown(activity);
        int[] soundIds = BreathingActivity.getSoundIds(activity);
        // The sound is picked by the already decremented count, so a count of 3 becomes 2 and
        // plays soundIds[2], and the last tick plays soundIds[0].
        BreathingActivity.playSound(activity, soundIds[BreathingActivity.getCountDown(activity)]);
        if (BreathingActivity.getCountDown(activity) == 0) {
            BreathingActivity.startCycle(activity);
        } else {
            activity.tvBreathingCountDown.setText(String.valueOf(BreathingActivity.getCountDown(activity)));
        }
    }
}
