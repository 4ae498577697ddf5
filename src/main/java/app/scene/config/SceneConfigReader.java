/*
 * The key that ServiceLocator binds to SceneConfig.
 */
package app.scene.config;

public interface SceneConfigReader {
}
