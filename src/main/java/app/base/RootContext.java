package app.base;

import android.app.Application;

import lib.core.api.Container;
import lib.core.impl.DependencyContainer;

/**
 * Holds the config library's application and container.
 */
public class RootContext {

    public static Application application;

    private static Container factory;

    public static synchronized Container getFactory() {
        if (factory == null) {
            factory = new DependencyContainer();
        }
        return factory;
    }
}
