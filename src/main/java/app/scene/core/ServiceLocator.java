/*
 * Builds the scene library's container on the first call and returns that same container to every
 * later caller.
 */
package app.scene.core;

import app.scene.callback.SceneCallback;
import app.scene.config.SceneConfig;
import app.scene.config.SceneConfigReader;
import app.scene.core.callback.SceneManager;
import app.scene.core.trigger.SceneHandlerImpl;
import app.scene.trigger.SceneHandler;
import lib.core.api.Container;
import lib.core.impl.DependencyContainer;

/**
 * Holds the scene library's container.
 */
public class ServiceLocator {

    private static Container instance;

    /**
     * Synchronized so that two concurrent first calls can't build two containers.
     */
    public static synchronized Container getInstance() {
        if (instance == null) {
            // It is created as a DependencyContainer, which is why SceneHandlerImpl can cast
            // getInstance() to that type.
            DependencyContainer container = new DependencyContainer();
            container.bind(SceneHandler.class, SceneHandlerImpl.class, null);
            container.bind(SceneCallback.class, SceneManager.class, null);
            container.bind(SceneConfigReader.class, SceneConfig.class, null);
            instance = container;
        }
        return instance;
    }
}
