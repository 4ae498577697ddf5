/*
 * Exercises the app's data services as the running app wires them, through ServiceRegistry's
 * container. It covers sensor step counting, daily habit records, levels, hourly and daily step
 * sums, distance and calories, setting events and badges. counter() feeds raw step counter
 * readings the way the sensor would. Each test therefore sees the totals and listener calls that
 * the app's own sensor listeners produce.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.core.bean.LevelBeanEntity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.badge.BadgeRepository;
import app.badge.BadgeRepository2;
import app.container.ServiceRegistry;
import app.daily.DailyRecord;
import app.level.LevelManager;
import app.level.LevelStore;
import app.pedometer.main.data.daily.DailyRecordPresenter;
import app.pedometer.step.core.step.GoingBarChangedEvent;
import app.record.RecordDao;
import app.record.RecordRepository;
import app.step.counter.container.data.store.StepRecords;
import app.step.counter.util.TimeUtil;
import app.steps.model.StepSettings;
import app.steps.record.BadgeRecordListener;
import app.steps.record.RecordManager;
import core.settings.StepGoalEvent;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private Application app;

    /** The app's own start (HApplication) has run: counting has begun and the store is open. */
    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
    }

    private static <T> T get(Class<T> key) {
        // Resolves the instance the app itself uses, so state set up at start is shared with the
        // test.
        return ServiceRegistry.getContainer().resolve(key, null);
    }

    private void counter(int value) {
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Goes to every listener registered with the shadow sensor manager.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[] {value}).build());
    }

    @Test
    public void sensorStepsRaiseTodayAndReachTheListeners() {
        SettingsStore store = get(SettingsStore.class);
        List<String> heard = new ArrayList<>();
        store.addListener(new StepRepository.Listener() {
            @Override public void onStepsChanged(int steps) { heard.add("steps " + steps); }
            @Override public void onDistanceChanged(float km) { heard.add("km " + km); }
            @Override public void onCaloriesChanged(int kcal) { heard.add("kcal " + kcal); }
        });
        int[] today = {0};
        get(RecordManager.class).addListener(new BadgeRecordListener() {
            @Override public void updateSteps(int steps) { today[0] = steps; }
            @Override public void updateDuration(long ms) { }
        });

        counter(5000); // the first reading only sets the start
        counter(7000);
        StepSettings totals = get(StepSettings.class);
        assertEquals(2000, totals.getCurrentSteps());
        // 2000 steps is a fifth of the 10000 checked in distanceAndCaloriesFollowTheHeight: 7.65 /
        // 5 gives 1.53 km, and 263.3 / 5 gives 52.66, which the listener hears as 52.
        assertEquals(Arrays.asList("steps 2000", "km 1.53", "kcal 52"), heard);
        assertEquals(2000, today[0]);

        // A reading below the last one is taken as a count restarted from 0, so all 300 are added:
        // 2000 + 300.
        counter(300); // after a reboot the counter starts again from 0
        assertEquals(2300, totals.getTotalSteps());
    }

    @Test
    public void habitRecordIsFoundForTodayOnly() {
        RecordDao records = (RecordDao) get(RecordRepository.class);
        List<String> heard = new ArrayList<>();
        // created is true for a name's first record of the day and false when that record is
        // updated.
        records.addListener((name, day, value, created) -> heard.add(name + " " + value + " " + created));
        records.addRecord("pull_drink", 1);
        // addRecord adds to the day's value (1, then 2), while saveEntry below replaces it (8
        // hours, then 1).
        records.addRecord("pull_drink", 1);
        records.saveEntry("tips_sleep", 8 * 3600 * 1000);
        records.saveEntry("tips_sleep", 3600 * 1000);

        assertEquals(2, records.findEntry("pull_drink", System.currentTimeMillis()).getValue());
        assertEquals(3600 * 1000, records.findEntry("tips_sleep", TimeUtil.todayStart()).getValue());
        // One millisecond before today's start belongs to yesterday, which has no record.
        assertNull(records.findEntry("pull_drink", TimeUtil.todayStart() - 1));
        assertNull(records.findEntry("pull_fruit", System.currentTimeMillis()));
        assertEquals(Arrays.asList("pull_drink 1 true", "pull_drink 2 false", "tips_sleep 28800000 true",
                "tips_sleep 3600000 false"), heard);
    }

    @Test
    public void levelUpFromStepsIsStoredWithItsTime() {
        LevelStore levels = (LevelStore) get(LevelManager.class);
        int[] heard = {0};
        levels.addListener(level -> heard[0] = level);
        long before = System.currentTimeMillis();
        // The first reading sets the start, so the second counts 60000 steps.
        counter(0);
        counter(60_000); // past S2's 50,000 total steps
        // Idling lets main-looper work posted by the level update run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, levels.getCurrentLevel());
        assertEquals(2, heard[0]);
        long time = levels.levelDao.query().equal(LevelBeanEntity_.levelProperty, 2).build().findFirst().getTime();
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertNull(levels.levelDao.query().equal(LevelBeanEntity_.levelProperty, 3).build().findFirst());
        assertEquals(200_000, levels.levelSteps(3));
        // The threshold for level 8 is Integer.MAX_VALUE, so no step total reaches it.
        assertEquals(Integer.MAX_VALUE, levels.levelSteps(8));
    }

    @Test
    public void stepsBelongToTheDayAndHourTheyFallIn() {
        StepRecords records = get(StepRecords.class);
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 10, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis();
        // midnight - 1 falls at 23:59:59.999 the day before, in hour 23. midnight + 3600000 falls
        // in hour 1 of the 10th. The third argument is a duration, summed per day.
        records.addSteps(midnight - 1, 10, 500);
        records.addSteps(midnight, 20, 700);
        records.addSteps(midnight + 3600_000, 5, 0);

        long dayBefore = TimeUtil.startOfDay(midnight - 1);
        assertEquals(10, records.getSteps(dayBefore));
        assertEquals(25, records.getSteps(midnight));
        assertEquals(700, records.getDuration(midnight));
        assertEquals(10, records.hours(StepRecords.STEPS, dayBefore)[23]);
        assertEquals(5, records.hours(StepRecords.STEPS, midnight)[1]);

        DailyRecordPresenter series = (DailyRecordPresenter) get(DailyRecord.class);
        series.setDate(midnight + 5000);
        // Range 3 gives 24 hourly sums for the set day.
        assertEquals(24, series.series(3, StepRecords.STEPS).length);
        long[] month = series.series(1, StepRecords.STEPS);
        assertEquals(31, month.length);
        // Indexes 8 and 9 are the 9th and 10th of March, and the series has 31 entries because
        // March has 31 days.
        assertEquals(10, month[8]);
        assertEquals(25, month[9]);
        long[] year = series.series(2, StepRecords.STEPS);
        assertEquals(12, year.length);
        // March is index 2 of the year and holds all 35 steps.
        assertEquals(35, year[2]);
        assertEquals(7, series.series(0, StepRecords.STEPS).length);
    }

    @Test
    public void distanceAndCaloriesFollowTheHeight() {
        SettingsStore store = get(SettingsStore.class);
        // That is 0.765 m a step at the default height and 0.81 m at 180 cm.
        assertEquals(7.65f, store.calcDistance(10000), 0.001f);
        assertEquals(263.3f, store.stepsToCalories(10000), 0.1f);
        store.setHeightCm(180);
        assertEquals(8.1f, store.calcDistance(10000), 0.001f);
    }

    @Test
    public void settingEventsReachTheirCallbacks() {
        SettingsStore store = get(SettingsStore.class);
        List<String> heard = new ArrayList<>();
        store.addListener(new StepRepository.Listener() {
            @Override public void onGoalChanged(int goal) { heard.add("goal " + goal); }
            @Override public void onStateChanged(boolean on) { heard.add("bar " + on); }
        });
        store.postEvent(new StepGoalEvent(8000));
        store.postEvent(new GoingBarChangedEvent(false));
        // postEvent reaches the listener at once and in order; no looper idle is needed.
        assertEquals(Arrays.asList("goal 8000", "bar false"), heard);
    }

    @Test
    public void badgesUnlockOnceAndFollowTheirIds() {
        BadgeRepository badges = (BadgeRepository) get(BadgeRepository2.class);
        BadgeBean first = badges.getCurrentBadge();
        assertEquals(1, first.getType());
        assertEquals(1000, first.getValue());
        // find takes a badge id, and id 27 has none.
        assertEquals(3, badges.find(9).getType());
        assertEquals(2, badges.find(18).getType());
        assertEquals(3, badges.find(18).getValue());
        assertNull(badges.find(27));
        badges.unlock(first);
        // A second unlock of the same badge stores nothing more.
        badges.unlock(first);
        assertEquals(1, badges.getBadges().size());
        assertEquals(1, badges.getBadges().get(0).getBadgeId());
    }
}
