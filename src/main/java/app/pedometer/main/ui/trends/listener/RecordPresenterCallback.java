package app.pedometer.main.ui.trends.listener;

import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.draratia.app.main.trends.fragment.RecordFragment;

import pedometer.step.app.core.data.DataChangeListener;

/**
 * Draws the series the daily presenter loads for this page's type and period tab.
 */
public class RecordPresenterCallback implements DataChangeListener {
    public final RecordFragment fragment;

    public RecordPresenterCallback(RecordFragment fragment) {
        this.fragment = fragment;
    }

    private boolean isMine(int pageType, int tabIndex) {
        return pageType == RecordFragment.getPageType(fragment) && tabIndex == RecordFragment.getTabIndex(fragment);
    }

    @Override
    public void onIntDataLoaded(SparseIntArray data, int pageType, int tabIndex) {
        if (isMine(pageType, tabIndex)) {
            RecordFragment.setData(fragment, data, true, false, true);
        }
    }

    @Override
    public void onLongDataChanged(SparseLongArray data, int pageType, int tabIndex) {
        if (isMine(pageType, tabIndex)) {
            RecordFragment.setData(fragment, data, true, false, true);
        }
    }
}
