package stepapp.feature.core.data.steps.counter;

import app.container.ServiceRegistry;
import app.core.CoreContext;
import app.data.SettingsStore;
import app.step.counter.container.data.store.StepRecords;
import app.step.counter.service.sensor.SensorHub;
import app.step.counter.service.sensor.SensorListener;
import app.step.counter.util.TimeUtil;
import app.steps.model.StepSettings;
import app.steps.record.BadgeRecordStore;
import app.steps.record.RecordManager;

import base.framework.impl.ObservableComponent;

import framework.kit.core.api.SchedulerConfigKey;

import lib.core.api.Container;

/**
 * Counts steps: each step the sensor reports goes into today's records, with the walking time
 * since the step before, and today's totals go out to the settings store, the badge records and
 * this provider's listeners. Built once, it keeps counting for the life of the app.
 */
public class BadgeLevelProvider extends ObservableComponent<BadgeListener> implements StepSettings, SensorListener {

    /** Steps further apart than this are not one walk. */
    public static final long WALK_GAP = 10_000L;

    public SchedulerConfigKey schedulerKey;
    public StepRecords records;
    public long lastStepTime;

    public BadgeLevelProvider() {
        Container container = ServiceRegistry.getContainer();
        records = container.resolve(StepRecords.class, null);
        schedulerKey = CoreContext.getFactory().resolve(SchedulerConfigKey.class, null);
        container.resolve(SensorHub.class, null).addListener(this);
    }

    @Override
    public int getCurrentSteps() {
        return records.getSteps(TimeUtil.todayStart());
    }

    @Override
    public int getTotalSteps() {
        return records.getTotalSteps();
    }

    @Override
    public void onStepsDetected(int steps) {
        long now = TimeUtil.currentTime();
        long gap = now - lastStepTime;
        records.addSteps(now, steps, gap <= WALK_GAP ? gap : 0);
        lastStepTime = now;
        int today = getCurrentSteps();
        Container container = ServiceRegistry.getContainer();
        container.resolve(SettingsStore.class, null).postSteps(today);
        ((BadgeRecordStore) container.resolve(RecordManager.class, null)).refresh();
        notifyListeners(listener -> listener.onStepsChanged(today));
    }
}
