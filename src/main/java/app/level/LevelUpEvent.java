package app.level;

/**
 * The level just reached, handed to LevelStore.dispatchLevelUp.
 */
public class LevelUpEvent {

	public final int level;

	public LevelUpEvent(int level) {
		this.level = level;
	}
}
