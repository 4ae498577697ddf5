/*
 * Lazily builds one shared dependency container on first request, binding the tracker contract and
 * the tracker service to their implementations.
 */
package app.base;

import android.app.Application;

import app.base.tracker.config.impl.ConfigLoader;
import app.tracker.api.TrackerService;
import app.tracker.impl.ActivityTracker;
import app.tracker.impl.TrackerContract;
import lib.core.api.Container;
import lib.core.impl.DependencyContainer;

/**
 * Holds the config library's application and container.
 */
public class RootContext {

    /**
     * Unset here; ConfigLoader copies it into its context field when created, so it must be
     * assigned before then.
     */
    public static Application application;

    private static Container factory;

    /**
     * Synchronized, so concurrent first calls can't build two containers.
     */
    public static synchronized Container getFactory() {
        if (factory == null) {
            DependencyContainer container = new DependencyContainer();
            container.bind(TrackerContract.class, ActivityTracker.class, null);
            container.bind(TrackerService.class, ConfigLoader.class, null);
            factory = container;
        }
        return factory;
    }
}
