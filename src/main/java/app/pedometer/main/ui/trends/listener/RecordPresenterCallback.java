/*
 * Receives the daily presenter's loaded series, int or long, and draws it on the record fragment.
 * It then writes the period that series covers into the fragment's date label. Each result carries
 * the page type and tab it was loaded for, and only a result matching the fragment's current page
 * and tab is drawn.
 */
package app.pedometer.main.ui.trends.listener;

import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.draratia.app.main.trends.fragment.RecordFragment;

import app.pedometer.main.data.daily.DailyRecordPresenter;
import pedometer.step.app.core.data.DataChangeListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Draws the series the daily presenter loads for this page's type and period tab, under the
 * period it covers.
 */
public class RecordPresenterCallback implements DataChangeListener {
    public final RecordFragment fragment;

    public RecordPresenterCallback(RecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A load started for another page or tab is dropped here, such as one that finishes after the
     * user has switched tabs.
     */
    private boolean isMine(int pageType, int tabIndex) {
        return pageType == RecordFragment.getPageType(fragment) && tabIndex == RecordFragment.getTabIndex(fragment);
    }

    @Override
    public void onIntDataLoaded(SparseIntArray data, int pageType, int tabIndex) {
        if (isMine(pageType, tabIndex)) {
            RecordFragment.setData(fragment, data, true, false, true);
            showPeriod(tabIndex);
        }
    }

    @Override
    public void onLongDataChanged(SparseLongArray data, int pageType, int tabIndex) {
        if (isMine(pageType, tabIndex)) {
            RecordFragment.setData(fragment, data, true, false, true);
            showPeriod(tabIndex);
        }
    }

    private void showPeriod(int tabIndex) {
        if (fragment.mTvDate != null) {
            // Tab 1 shows year and month, tab 2 the year, and any other tab the full day.
            String pattern = tabIndex == 1 ? "yyyy-MM" : tabIndex == 2 ? "yyyy" : "yyyy-MM-dd";
            long date = ((DailyRecordPresenter) RecordFragment.getRecordPresenter(fragment)).date;
            fragment.mTvDate.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(date)));
        }
    }
}
