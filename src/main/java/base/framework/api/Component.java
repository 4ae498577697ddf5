package base.framework.api;

/**
 * Marks a service that a container hands out.
 */
public interface Component {
}
