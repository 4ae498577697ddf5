/*
 * Keeps a list of distinct, non-null listeners and calls each with an event in the order they were
 * added.
 */
package base.framework.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import base.framework.api.Component;
import base.framework.api.Observable;

/**
 * Keeps listeners and tells each of them of an event.
 */
public class ObservableComponent<L> implements Observable<L>, Component {

    /**
     * Copy-on-write: notifyListeners walks a snapshot, so a listener added or removed during an
     * event takes effect from the next.
     */
    private final List<L> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(L listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    public Iterable<L> getListeners() {
        return listeners;
    }

    public void notifyListeners(Consumer<L> event) {
        for (L listener : listeners) {
            event.accept(listener);
        }
    }
}
