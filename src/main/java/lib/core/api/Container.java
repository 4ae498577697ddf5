package lib.core.api;

/**
 * A container of services: each key is bound to one or more implementation classes.
 */
public interface Container {

    /** The instance of {@code impl} bound under {@code key}; a null impl takes the key's first class. */
    <T> T resolve(Class<T> key, Class<? extends T> impl);
}
