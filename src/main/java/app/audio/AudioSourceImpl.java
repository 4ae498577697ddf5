package app.audio;

/** The bound AudioSource; the stretch sounds are played by SoundEffectPlayer. */
public class AudioSourceImpl implements AudioSource {
}
