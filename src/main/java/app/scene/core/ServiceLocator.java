package app.scene.core;

import lib.core.api.Container;
import lib.core.impl.DependencyContainer;

/**
 * Holds the scene library's container.
 */
public class ServiceLocator {

    private static Container instance;

    public static synchronized Container getInstance() {
        if (instance == null) {
            instance = new DependencyContainer();
        }
        return instance;
    }
}
