/*
 * refresh reads today's steps and walking time from StepRecords, raises the stored best-day steps
 * when today beats them, and passes both values to each listener in turn.
 */
package app.steps.record;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.container.ServiceRegistry;
import app.step.counter.container.data.store.StepRecords;
import app.step.counter.util.TimeUtil;

import base.framework.impl.ObservableComponent;

/**
 * Today's steps and walking time for the screens and the badge engine, and the best day's steps
 * (under recordKey).
 */
public class BadgeRecordStore extends ObservableComponent<BadgeRecordListener> implements RecordManager {

    /**
     * These fields are filled when the object is built, so ServiceRegistry's context and container
     * must be ready by then.
     */
    public SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context);
    public String recordKey = "step_record";
    public StepRecords records = ServiceRegistry.getContainer().resolve(StepRecords.class, null);

    public void refresh() {
        long day = TimeUtil.todayStart();
        int steps = records.getSteps(day);
        long duration = records.getDuration(day);
        // The best day only ever rises; with no stored value it starts at 0.
        if (steps > preferences.getInt(recordKey, 0)) {
            preferences.edit().putInt(recordKey, steps).apply();
        }
        notifyListeners(l -> {
            l.updateSteps(steps);
            l.updateDuration(duration);
        });
    }
}
