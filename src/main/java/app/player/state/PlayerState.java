package app.player.state;

/** Key of the player state in ServiceRegistry. */
public interface PlayerState {
}
