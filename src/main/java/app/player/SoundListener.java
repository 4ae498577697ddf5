package app.player;

/** Marker of a view whose sound can be silenced. */
public interface SoundListener {
}
