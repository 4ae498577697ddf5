package app.scene.callback;

import android.content.Context;
import android.view.View;

/**
 * Shows and removes the scene windows.
 */
public interface SceneCallback {
    void showScene(Context context, View view, int width, int height);

    /** Removes the window that showScene gave the view. */
    void removeScene(View view);

    void reportSceneEvent(String scene, String action);
}
