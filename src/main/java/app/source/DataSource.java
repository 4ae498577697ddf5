package app.source;

/**
 * A service key that the registry binds and no screen resolves yet.
 */
public interface DataSource {
}
