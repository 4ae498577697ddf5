/*
 * Builds one shared dependency container on the first request and returns that same instance
 * afterwards. The scheduler interface is bound to its implementation through a constructor
 * reference, and the scheduler config key is bound to its config class with no factory.
 */
package app.core;

import android.app.Application;

import framework.kit.core.api.SchedulerConfigKey;
import framework.kit.core.impl.SchedulerConfig;
import lib.core.api.Container;
import lib.core.impl.DependencyContainer;
import sdk.core.service.container.SchedulerImpl;
import sdk.core.service.timer.Scheduler;

/**
 * Holds the core library's container: timers (a new one on each resolve) and the task executor.
 */
public class CoreContext {

    public static Application application;

    private static Container factory;

    /**
     * Synchronized so that two concurrent first calls cannot each build and publish a separate
     * container.
     */
    public static synchronized Container getFactory() {
        if (factory == null) {
            DependencyContainer container = new DependencyContainer();
            container.bind(Scheduler.class, SchedulerImpl.class, SchedulerImpl::new);
            container.bind(SchedulerConfigKey.class, SchedulerConfig.class, null);
            factory = container;
        }
        return factory;
    }
}
