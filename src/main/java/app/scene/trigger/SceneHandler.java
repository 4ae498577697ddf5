package app.scene.trigger;

/**
 * Turns a trigger name ("lock", "charge", "wifi", "app", "call", "active") into the scene it shows.
 */
public interface SceneHandler {
    void triggerScene(String name);

    void handleScene(String name, long delay);
}
