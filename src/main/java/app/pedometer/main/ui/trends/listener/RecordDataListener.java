package app.pedometer.main.ui.trends.listener;

import com.draratia.app.main.trends.fragment.RecordFragment;

import app.pedometer.main.data.record.stats.DailyStatsListener;

/**
 * The trends page's listener on the daily statistics, which tell it nothing yet.
 */
public class RecordDataListener implements DailyStatsListener {
    public final RecordFragment fragment;

    public RecordDataListener(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
