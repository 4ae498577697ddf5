/*
 * Holds the shared state of a four-step start countdown: a SoundPool, its tone ids, two Schedulers
 * and the view. Finishing the load of the start sound starts the tick timer, whose task later
 * hands off to the elapsed timer; reset stops both timers and restores the counters.
 */
package app.countdown;

import android.media.SoundPool;

import androidx.annotation.RawRes;

import base.framework.impl.ObservableComponent;

import sdk.core.service.timer.Scheduler;

import app.container.ServiceRegistry;

public class CountdownPlayer extends ObservableComponent<Object> implements CountdownContract {
    public int startSoundId;

    public Scheduler tickTimer;
    public Scheduler elapsedTimer;

    /**
     * Steps left in the countdown; CountdownTickTask decrements it before indexing tones, so tones
     * needs indexes 0 to 3.
     */
    public int remaining = 4;
    public int tickCount;

    public CountdownListener callback;
    public CountdownView view;

    public SoundPool soundPool;
    public int[] tones;

    public void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        // Only the start sound's load starts ticking, and only while a tick timer is set.
        if (sampleId == startSoundId && tickTimer != null) {
            tickTimer.schedule(1000L, 1000L, new CountdownTickTask(this));
        }
    }

    public void reset() {
        view = null;
        if (this.soundPool != null) this.soundPool.release();
        if (tickTimer != null) {
            tickTimer.stop();
            tickTimer = null;
        }
        if (elapsedTimer != null) {
            elapsedTimer.stop();
            elapsedTimer = null;
        }
        tickCount = 0;
        remaining = 4;
    }

    public final int loadSound(@RawRes int sound) {
        return soundPool.load(ServiceRegistry.context, sound, 1);
    }
}
