package app.scene.config;

public class SceneConfig implements SceneConfigReader {
    /** The least time between two remote config requests made on unlock. */
    public long configTime = 60 * 60 * 1000L;
}
