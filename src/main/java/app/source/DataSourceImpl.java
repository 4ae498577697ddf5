package app.source;

/**
 * The bound DataSource; it holds no state of its own.
 */
public class DataSourceImpl implements DataSource {
}
