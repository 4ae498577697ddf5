/*
 * Maps key classes to Bindings, each holding a parallel array of implementation classes and
 * optional providers. resolve finds the binding by key or, failing that, by a bound implementation
 * class. It then picks the entry for the wanted class (or the first entry) and either calls that
 * entry's provider or returns the shared instance that instanceOf builds by reflection. bind
 * registers a single-entry binding, and get and create behave exactly like resolve.
 */
package lib.core.impl;

import java.util.HashMap;
import java.util.Map;

import lib.core.api.Container;
import lib.core.api.Provider;

/**
 * Resolves services by key. A binding without a provider gives one shared instance per
 * implementation class; a binding with a provider builds a new object on each call.
 */
public class DependencyContainer implements Container {

    /**
     * Raw map from key class to Binding; binding a key again replaces its earlier Binding.
     */
    public Map bindings = new HashMap();

    /**
     * One instance per implementation class, shared by every key that binds that class without a
     * provider.
     */
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static class Binding {
        public final Class<?>[] types;
        public final Provider<?>[] providers;

        public Binding(Class<?>[] types, Provider<?>[] providers) {
            this.types = types;
            this.providers = providers;
        }
    }

    @Override
    public <T> T resolve(Class<T> key, Class<? extends T> impl) {
        Binding binding = (Binding) bindings.get(key);
        Class<?> wanted = impl;
        // After bind(Scheduler.class, SchedulerImpl.class, null), resolve(SchedulerImpl.class,
        // null) finds no key, so bindingOf returns the Scheduler binding and wanted becomes
        // SchedulerImpl.
        if (binding == null) {
            // An implementation class asked for by itself gives the instance bound under its key.
            binding = bindingOf(key);
            wanted = key;
        }
        if (binding == null) {
            throw new IllegalArgumentException("Nothing is bound to " + key.getName());
        }
        // A null wanted class takes entry 0; if a class is listed twice, the loop keeps its last
        // position.
        int index = 0;
        if (wanted != null) {
            index = -1;
            for (int i = 0; i < binding.types.length; i++) {
                if (binding.types[i] == wanted) {
                    index = i;
                }
            }
            if (index < 0) {
                throw new IllegalArgumentException(wanted.getName() + " is not bound to " + key.getName());
            }
        }
        // providers is indexed like types, so a Binding needs at least as many providers as types.
        Provider<?> provider = binding.providers[index];
        if (provider != null) {
            // key.cast throws ClassCastException if the provider returns something that is not a
            // key.
            return key.cast(provider.get());
        }
        return key.cast(instanceOf(binding.types[index]));
    }

    public <T> T get(Class<T> key, Class<? extends T> impl) {
        return resolve(key, impl);
    }

    public <T> T create(Class<T> key, Class<? extends T> impl) {
        return resolve(key, impl);
    }

    /** Binds one implementation class under a key; a null provider shares one instance. */
    public void bind(Class<?> key, Class<?> type, Provider<?> provider) {
        bindings.put(key, new Binding(new Class<?>[]{type}, new Provider<?>[]{provider}));
    }

    private Binding bindingOf(Class<?> type) {
        for (Object value : bindings.values()) {
            Binding binding = (Binding) value;
            for (Class<?> bound : binding.types) {
                if (bound == type) {
                    return binding;
                }
            }
        }
        return null;
    }

    /**
     * Synchronized so that two threads cannot both build the same class. A class without a usable
     * no-argument constructor ends in an IllegalStateException.
     */
    private synchronized Object instanceOf(Class<?> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot build " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return instance;
    }
}
