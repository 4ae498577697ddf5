/*
 * Reloads the distance series when the step repository reports a new distance, so the trends page
 * redraws with it.
 */
package app.pedometer.main.ui.trends.listener;

import com.draratia.app.main.trends.fragment.RecordFragment;

import app.data.StepRepository;
import app.pedometer.main.data.daily.DailyRecordPresenter;

/**
 * Redraws the distance page when the distance changes (a new unit among them).
 */
public class RecordStepListener implements StepRepository.Listener {
    public final RecordFragment fragment;

    public RecordStepListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDistanceChanged(float distance) {
        // Only a fragment on page type 2 reloads, for its current tab; other pages ignore distance
        // changes.
        if (RecordFragment.getPageType(fragment) == 2) {
            ((DailyRecordPresenter) RecordFragment.getRecordPresenter(fragment))
                    .loadData(RecordFragment.getTabIndex(fragment), 2);
        }
    }
}
