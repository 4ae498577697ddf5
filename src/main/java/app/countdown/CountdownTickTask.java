/*
 * Timer callback run each second after a one-second delay; each tick counts the owner's remaining
 * value down, plays a tone and shows the number or GO, then switches the owner to elapsed timing.
 */
package app.countdown;

import android.media.SoundPool;

import common.sdk.core.timer.TimerCallback;

public class CountdownTickTask extends TimerCallback {
    public final CountdownPlayer owner;

    public CountdownTickTask(CountdownPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onTick(long elapsedRealtime) {
        // Trace from 4: the ticks show 3, 2, 1, GO, and the fifth tick reaches -1 and ends the
        // countdown.
        owner.remaining--;
        if (owner.remaining < 0) {
            // Countdown finished: start the elapsed timer and stop this one
            if (owner.view != null) {
                owner.view.showText("00:00");
            }
            if (owner.elapsedTimer != null) {
                owner.elapsedTimer.schedule(1000L, 1000L, new ElapsedTickTask(owner));
            }
            if (owner.tickTimer != null) {
                owner.tickTimer.stop();
            }
            // Restores the start value so a later countdown begins at 4 again.
            owner.remaining = 4;
        } else {
            int sound = owner.tones[owner.remaining];
            SoundPool soundPool = owner.soundPool;
            if (soundPool != null) {
                soundPool.play(sound, 1.0F, 1.0F, 1, 0, 1.0F);
            }
            if (owner.view != null) {
                if (owner.remaining == 0) {
                    owner.view.showText("GO");
                } else {
                    owner.view.showText(String.valueOf(owner.remaining));
                }
            }
        }
    }
}
