package lib.core.api;

/**
 * Builds an object for a binding each time it is resolved.
 */
public interface Provider<T> {

    T get();
}
