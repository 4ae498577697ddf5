package pedometer.step.app.core.data;

import android.util.SparseIntArray;
import android.util.SparseLongArray;

/**
 * Hears the daily series: data by position, with the page type and the period tab it is for.
 */
public interface DataChangeListener {

    default void onItemUpdated(int arg1, String arg2, boolean arg3, boolean arg4) {
    }

    default void onIntDataChanged(SparseIntArray data, int pageType, int tabIndex) {
    }

    /** Walking time (page type 4) in ms. */
    default void onLongDataChanged(SparseLongArray data, int pageType, int tabIndex) {
    }

    /** Steps (page types 1, 2, 3, 5). */
    default void onIntDataLoaded(SparseIntArray data, int pageType, int tabIndex) {
    }
}
