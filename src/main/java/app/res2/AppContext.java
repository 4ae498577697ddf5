package app.res2;

import android.content.Context;

import lib.core.api.Container;
import lib.core.impl.DependencyContainer;

/**
 * Holds the ad library's context and container.
 */
public class AppContext {

    public static Context context;

    private static Container factory;

    public static synchronized Container getFactory() {
        if (factory == null) {
            factory = new DependencyContainer();
        }
        return factory;
    }
}
