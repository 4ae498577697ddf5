/*
 * Counts elapsed seconds after the countdown and shows them as a formatted duration, replaying the
 * start sound every tenth second.
 */
package app.countdown;

import android.media.SoundPool;

import common.sdk.core.timer.TimerCallback;

import app.step.counter.util.TimeUtil;

public class ElapsedTickTask extends TimerCallback {
    public final CountdownPlayer owner;

    public ElapsedTickTask(CountdownPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onTick(long elapsedRealtime) {
        owner.tickCount++;
        if (owner.tickCount % 10 == 0) {
            SoundPool soundPool = owner.soundPool;
            if (soundPool != null) {
                soundPool.play(owner.startSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
            }
        }
        if (owner.view != null) {
            // Seconds to milliseconds: tick 10 gives 10000, which is also the tick that plays the
            // sound.
            int time = owner.tickCount * 1000;
            owner.view.showText(TimeUtil.formatDuration(time));
        }
    }
}
