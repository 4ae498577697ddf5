/*
 * Plays the stretch countdown sounds from one shared instance. The constructor loads four clips
 * into a SoundPool and files each pool id under its call number, and playSound looks that number
 * up.
 */
package app.player;

import android.media.SoundPool;
import android.util.SparseIntArray;

import com.easy.pedometer.step.counter.app.R;

import app.container.ServiceRegistry;

/**
 * The stretch countdown sounds, by the numbers the player calls them: 5, 6, 7 say "1", "2",
 * "3", 8 says "go".
 */
public class SoundEffectPlayer {
    public static final SoundEffectPlayer INSTANCE = new SoundEffectPlayer();

    /**
     * At most two streams sound at once.
     */
    public final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(2).build();
    public final SparseIntArray soundIds = new SparseIntArray();

    private SoundEffectPlayer() {
        int[] sounds = {R.raw.count_1, R.raw.count_2, R.raw.count_3, R.raw.go};
        for (int i = 0; i < sounds.length; i++) {
            soundIds.put(5 + i, soundPool.load(ServiceRegistry.context, sounds[i], 1));
        }
    }

    public void playSound(int index) {
        int id = soundIds.get(index);
        // SparseIntArray gives 0 for an unknown number, and SoundPool ids are nonzero, so
        // playSound(4) or playSound(9) does nothing.
        if (id != 0) {
            soundPool.play(id, 1, 1, 1, 0, 1);
        }
    }
}
