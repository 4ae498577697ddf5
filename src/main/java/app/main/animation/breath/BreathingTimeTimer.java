/*
 * Per-tick driver of a 24-tick breathing session. Each tick raises the cycle count and shows the
 * ticks left as "00:SS". On reaching 24 it ends the session and adds a "pull_breath" record of 1
 * when the registry supplies a repository. On every even tick below 24 it plays the start sound
 * and flips the step text.
 */
package app.main.animation.breath;

import com.draratia.app.main.animation.breath.BreathingActivity;

import common.sdk.core.timer.TimerCallback;

import app.container.ServiceRegistry;
import app.record.RecordDao;
import app.record.RecordRepository;

public class BreathingTimeTimer extends TimerCallback {
    public final BreathingActivity activity;

    public BreathingTimeTimer(BreathingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long elapsedRealtime) {
        BreathingActivity.incrementCycleCount(activity);
        // Count 5 gives 19 and shows "00:19"; count 17 gives 7, padded to "00:07".
        int waitSec = 24 - BreathingActivity.getCycleCount(activity);
        activity.tvBreathingTime.setText(String.format("00:%s", waitSec < 10 ? ("0" + waitSec) : waitSec));
        if (BreathingActivity.getCycleCount(activity) >= 24) {
            BreathingActivity.endBreathing(activity);
            RecordRepository repository = ServiceRegistry.getContainer()
                    .resolve(RecordRepository.class, null);
            // When the registry resolves no repository, the session still ends but no record is
            // written.
            if (repository != null) {
                ((RecordDao) repository).addRecord("pull_breath", 1);
            }
        } else if (BreathingActivity.getCycleCount(activity) % 2 == 0
                && BreathingActivity.getCycleCount(activity) < 24) {
            BreathingActivity.playSound(activity, BreathingActivity.getStartSoundId(activity));
            // A breath state of 1 switches the text to step 2; any other state switches it to step
            // 1.
            BreathingActivity.updateStepText(activity, BreathingActivity.getBreathState(activity) != 1 ? 1 : 2);
        }
    }
}
