/*
 * Callback that receives the new level number whenever the level changes.
 */
package app.container.level;

public interface LevelListenerBase {

    void onLevelChanged(int level);
}
