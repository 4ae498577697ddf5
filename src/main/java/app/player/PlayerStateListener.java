package app.player;

/** Marker of a view that follows the player's state. */
public interface PlayerStateListener {
}
