/*
 * Robolectric tests, run under HApplication, that move steps into the achievement logic and check
 * what it stores and shows. Steps come either from step-counter sensor events or by writing step
 * records and running AchievementTask directly. The checks cover preference flags, notifications,
 * the level store, the badge repository and the level and badge screens. sense sends a cumulative
 * counter value to every registered sensor listener and idles the looper. run adds steps for a day
 * and calls the task's onRun on the test thread. unlocked lists the repository's badge ids. Tests
 * seed the StepRepository preferences first to set up the streak and first-unlock state the task
 * reads.
 */
package app.steps.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.draratia.app.HApplication;
import com.draratia.app.core.bean.BadgeBeanEntity;
import com.draratia.app.core.bean.LevelBeanEntity;
import com.draratia.app.main.MainActivity;
import com.draratia.app.main.achieve.BadgeListActivity;
import com.draratia.app.main.reached.UnlockedActivity;
import com.draratia.app.main.settings.AchievementActivity;
import com.easy.pedometer.step.counter.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.badge.BadgeRepository;
import app.badge.BadgeRepository2;
import app.container.ServiceRegistry;
import app.data.SettingsStore;
import app.data.StepRepository;
import app.level.LevelManager;
import app.level.LevelStore;
import app.notification.NotificationHelper;
import app.notification.NotificationSink;
import app.step.counter.container.data.store.StepRecords;
import app.step.counter.util.TimeUtil;
import app.ui.dialog.ShareDialog;
import butterknife.internal.Debounce;

/** From the app's start: HApplication joins the engine to the step records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HApplication.class)
public class AchievementTest {

    Application app;
    /**
     * The settings store cast to StepRepository, so tests can read and seed its preferences
     * directly.
     */
    StepRepository settings;

    @Before
    public void start() {
        // Debounce is static state, so it is reset before each test.
        Debounce.reset();
        app = RuntimeEnvironment.getApplication();
        ((NotificationHelper) ServiceRegistry.getInstance().resolve(NotificationSink.class, null)).init();
        settings = (StepRepository) ServiceRegistry.getInstance().resolve(SettingsStore.class, null);
    }

    void sense(int counter) {
        // The value is the sensor's cumulative count, so step gains are the differences between
        // calls, e.g. 1000 then 1021 is 21 steps.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[] {counter}).build());
        ShadowLooper.idleMainLooper();
    }

    AchievementTask run(long day, int steps) {
        // The day's steps go into the records first; the task then runs synchronously, given only
        // this call's step count.
        ServiceRegistry.getInstance().resolve(StepRecords.class, null).addSteps(day, steps, 0);
        AchievementTask task = new AchievementTask(new AchievementPresenter(), steps);
        task.onRun();
        return task;
    }

    List<Integer> unlocked() {
        List<Integer> ids = new ArrayList<>();
        // Ids come from the badge repository in the order it returns them.
        for (BadgeBeanEntity entity : ((BadgeRepository) ServiceRegistry.getInstance().resolve(BadgeRepository2.class, null)).getBadges()) {
            ids.add(entity.getBadgeId());
        }
        return ids;
    }

    @Test
    public void stepsPastTwentyNotifyTheFirstUnlockAndItsPageClearsIt() {
        // The first reading sets the base; 1019 adds 19 steps, still under twenty, so nothing is
        // flagged yet.
        sense(1000);
        sense(1019);
        assertFalse(settings.prefs.getBoolean("is_get_si", false));
        // 1021 makes 21 steps, which sets the first-unlock flags and posts notification 4.
        sense(1021);
        assertTrue(settings.prefs.getBoolean("is_get_si", false));
        assertTrue(settings.prefs.getBoolean("is_should_s1", false));
        assertTrue(settings.prefs.getBoolean("need_to_unlock_page", false));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(4));

        // MainActivity opens the first-goal page that is_should_s1 asks for
        assertNull(shadowOf(app).getNextStartedActivity());
        // Setting up MainActivity must start UnlockedActivity, because is_should_s1 is set.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UnlockedActivity.class.getName(), intent.getComponent().getClassName());
        UnlockedActivity page = Robolectric.buildActivity(UnlockedActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.unlock_level_content_first, 20), page.tvContent.getText().toString());
        assertEquals(app.getString(R.string.unlock_level_content_second, 1), page.tvContentSub.getText().toString());
        // The defaults here are true, so false proves the page wrote both flags off; opening the
        // page also cancels notification 4.
        assertFalse(settings.prefs.getBoolean("is_should_s1", true));
        assertFalse(settings.prefs.getBoolean("need_to_unlock_page", true));
        assertNull(shadowOf(notifications).getNotification(4));

        // Got it starts MainActivity and finishes the page.
        page.findViewById(R.id.btn_got_it).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void totalStepsRaiseTheLevelAndTheScreensShowIt() {
        sense(0);
        // A jump from 0 to 50000 counts as 50000 steps, which reaches level 2; the reached record
        // must be dated today.
        sense(50_000);
        LevelStore levels = (LevelStore) ServiceRegistry.getInstance().resolve(LevelManager.class, null);
        assertEquals(2, levels.getCurrentLevel());
        LevelBeanEntity reached = levels.levelDao.getAll().get(0);
        assertEquals(2, reached.getLevel());
        assertEquals(TimeUtil.todayStart(), TimeUtil.startOfDay(reached.getTime()));

        AchievementActivity levelPage = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        assertEquals("S2", levelPage.tvCurrentLevel.getText().toString());
        assertTrue(levelPage.tvTotalSteps.getText().toString().endsWith("50000"));
        Calendar today = Calendar.getInstance();
        // The level page date suffix is " | year.month.day" without zero padding; only the S2 row,
        // reached today, ends with it.
        String date = " | " + today.get(Calendar.YEAR) + "." + (today.get(Calendar.MONTH) + 1) + "." + today.get(Calendar.DAY_OF_MONTH);
        assertTrue(levelPage.tvPeopleNumS2.getText().toString().endsWith(date));
        assertFalse(levelPage.tvPeopleNumS3.getText().toString().endsWith(date));

        BadgeListActivity list = Robolectric.buildActivity(BadgeListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("S2", list.mTvLevelNow.getText().toString());
        assertEquals("S3", list.mTvLevelNext.getText().toString());
        // From S2 the next level is S3, with a progress bar maximum of 150000.
        assertEquals(150_000, list.mProgressBarLevelUp.getMax());
        // Eight daily-step badges; 50000 steps today achieve the first but not the eighth.
        assertEquals(8, list.dailyStepAdapter.getItemCount());
        assertTrue(list.dailyStepAdapter.badges.get(0).isAchieved());
        assertFalse(list.dailyStepAdapter.badges.get(7).isAchieved());
        // a row that shared an achieved badge, bound again to a locked one, shares nothing
        RecyclerView.ViewHolder row = list.dailyStepAdapter.onCreateViewHolder(new FrameLayout(list), 0);
        list.dailyStepAdapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Dialog shared = ShadowDialog.getLatestDialog();
        assertTrue(shared instanceof ShareDialog);
        list.dailyStepAdapter.onBindViewHolder(row, 7);
        row.itemView.performClick();
        // The same dialog is still the latest, so clicking the locked row opened no new share
        // dialog.
        assertSame(shared, ShadowDialog.getLatestDialog());

        // With current_level set to 7, a fresh list shows S7 itself in the next-level slot, with
        // the gray S7 trophy.
        settings.prefs.edit().putInt("current_level", 7).apply();
        list = Robolectric.buildActivity(BadgeListActivity.class).setup().get();
        assertEquals("S7", list.mTvLevelNext.getText().toString());
        assertEquals(R.drawable.ic_trophy_gray_s7, shadowOf(list.mIvLevelNext.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dailyStepBadgeUnlocksAtItsValueAndTheNextIsOffered() {
        settings.prefs.edit().putBoolean("is_get_si", true).apply();
        // 999 steps give no pending badge. The second run passes only 1 to the task, yet the day's
        // records now total 1000, and the type 1, level 1 badge unlocks.
        assertNull(run(TimeUtil.currentTime(), 999).pendingBadge);
        AchievementTask task = run(TimeUtil.currentTime(), 1);
        assertEquals(1, task.pendingBadge.getType());
        assertEquals(1, task.pendingBadge.getLevel());
        // After badge 1 the next daily-step badge offered is 2.
        assertEquals(2, settings.nextStepBadge());
        assertEquals(List.of(1), unlocked());
    }

    @Test
    public void distanceBadgeUnlocksFromTotalDistanceWithoutAPage() {
        settings.prefs.edit().putBoolean("is_get_si", true).apply();
        long yesterday = TimeUtil.currentTime() - TimeUtil.DAY;
        // a 76.5 cm stride: 6536 steps are 5 km
        assertEquals(List.of(), unlocked());
        run(yesterday, 6535);
        assertEquals(List.of(), unlocked());
        AchievementTask task = run(yesterday, 1);
        // The distance badge, id 9, is stored with no pending page, and 10 becomes the next total
        // badge.
        assertNull(task.pendingBadge);
        assertEquals(List.of(9), unlocked());
        assertEquals(10, settings.nextTotalBadge());
    }

    @Test
    public void streakBadgeUnlocksWhenTheStreakReachesItsValue() {
        // A streak of 2 with the last reached day yesterday, so reaching today's goal extends it.
        settings.prefs.edit().putBoolean("is_get_si", true).putInt("every_day_reach", 2)
                .putLong("every_day_reach_time", TimeUtil.currentTime() - TimeUtil.DAY).apply();
        // 6000 steps today raise the streak to 3, unlock badge 18 and make 19 the next streak
        // badge.
        run(TimeUtil.currentTime(), 6000);
        assertEquals(3, settings.prefs.getInt("every_day_reach", 0));
        assertTrue(unlocked().contains(18));
        assertEquals(19, settings.prefs.getInt("every_day_reach_badge", 0));
        // A second run on the same day leaves the streak at 3, so a day counts only once.
        run(TimeUtil.currentTime(), 1);
        assertEquals(3, settings.prefs.getInt("every_day_reach", 0));
    }

    @Test
    public void streakStartsAgainAfterAMissedDay() {
        // The last reached day is two days back, so one day was missed.
        settings.prefs.edit().putBoolean("is_get_si", true).putInt("every_day_reach", 2)
                .putLong("every_day_reach_time", TimeUtil.currentTime() - 2 * TimeUtil.DAY).apply();
        run(TimeUtil.currentTime(), 6000);
        // The streak restarts at 1; badge 18 stays locked and the next streak badge stays 18.
        assertEquals(1, settings.prefs.getInt("every_day_reach", 0));
        assertFalse(unlocked().contains(18));
        assertEquals(18, settings.prefs.getInt("every_day_reach_badge", 18));
    }
}
