/*
 * Carries the level just reached, for LevelStore.dispatchLevelUp to broadcast.
 */
package app.level;

public class LevelUpEvent {
    public final int level;

    public LevelUpEvent(int level) {
        this.level = level;
    }
}
