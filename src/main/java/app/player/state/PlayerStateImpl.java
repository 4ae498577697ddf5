package app.player.state;

/** The bound PlayerState; the state itself is kept by PlayerPresenter. */
public class PlayerStateImpl implements PlayerState {
}
