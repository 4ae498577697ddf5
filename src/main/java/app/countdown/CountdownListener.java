package app.countdown;

import base.framework.api.Component;
import base.framework.api.Observable;

/**
 * Stores plank results and notifies its callbacks when a new one is recorded.
 */
public interface CountdownListener extends Observable<CountdownListener.Callback>, Component {

    /**
     * Invoked after each plank result is stored.
     */
    interface Callback {

        void onChanged();
    }
}
