package base.framework.api;

/**
 * A source of events for listeners of type L.
 */
public interface Observable<L> {

    void addListener(L listener);

    void removeListener(L listener);
}
