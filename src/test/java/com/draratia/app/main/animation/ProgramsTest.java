/*
 * Opens each program (drink, fruit, neck, breathing and plank) through its static start method,
 * builds the activity from the intent that start queued, and moves the paused clock in 50 ms
 * slices until the completion screen is started. today() reads the day's count for a program key
 * from the record repository, so the tests compare it before and after. The neck, breathing and
 * plank tests report their sound pool loaded before idling, and the Lottie views are given their
 * compositions before their animations are relied on. The last test drives PlankRecorder directly
 * for best and total times.
 */
package com.draratia.app.main.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.draratia.app.core.bean.HealthEntry;
import com.draratia.app.core.bean.PlankBean;
import com.draratia.app.main.animation.breath.BreathCompleteActivity;
import com.draratia.app.main.animation.breath.BreathingActivity;
import com.draratia.app.main.animation.drink.DrinkActivity;
import com.draratia.app.main.animation.drink.DrinkCompleteActivity;
import com.draratia.app.main.widget.MyToolbar;
import com.draratia.app.main.animation.fruit.EatCompleteActivity;
import com.draratia.app.main.animation.fruit.EatFruitActivity;
import com.draratia.app.main.animation.neck.NeckActivity;
import com.draratia.app.main.animation.neck.NeckCompleteActivity;
import com.draratia.app.main.animation.plank.PlankActivity;
import com.draratia.app.main.animation.plank.PlankCompleteActivity;
import com.easy.pedometer.step.counter.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.container.ServiceRegistry;
import app.countdown.CountdownListener;
import app.countdown.CountdownPlayer;
import app.countdown.PlankRecorder;
import app.record.RecordDao;
import app.record.RecordRepository;
import app.step.counter.util.TimeUtil;
import lib.core.impl.DependencyContainer;

/**
 * Each program started as the Daily row starts it, driven through its timers and animations to
 * its completion screen, with today's record counted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller of the last launched activity, kept so a test can take that activity through
     * pause, stop and destroy.
     */
    private ActivityController<? extends Activity> controller;

    /**
     * Animation frames come as the clock moves, and don't move it themselves. Lottie parses on the
     * calling thread, so no worker thread races the test for the main looper.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        LottieTask.EXECUTOR = Runnable::run;
    }

    private <T extends Activity> T launch(Class<T> type) {
        // A start method only queues an intent. This takes the intent back from the application,
        // checks it targets the expected class, and builds the activity from it, so the activity
        // gets the extras the app set.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> launched = Robolectric.buildActivity(type, intent).setup();
        controller = launched;
        return launched.get();
    }

    /** Moves the clock on in steps, so that each periodic timer and animation frame runs in turn. */
    static void idle(long millis) {
        // idle(1_300) runs 26 slices. A duration that is not a multiple of 50 rounds up, so 1_310
        // runs 27 slices, or 1350 ms.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lottie hands its parsed raw JSON over through the main looper. */
    static void awaitComposition(LottieAnimationView... views) {
        // One full idle delivers the posted compositions; the assert fails for any view still
        // without one.
        shadowOf(Looper.getMainLooper()).idle();
        for (LottieAnimationView view : views) {
            assertNotNull(view.getComposition());
        }
    }

    /** The sound decoder finishing the last sample, which starts every count-down. */
    static void soundsLoaded(SoundPool pool) {
        // R.raw.bo is reported as loaded, with true marking success.
        shadowOf(pool).notifyResourceLoaded(R.raw.bo, true);
    }

    static int today(String key) {
        RecordDao records = (RecordDao) ((DependencyContainer) ServiceRegistry.getContainer())
                .resolve(RecordRepository.class, null);
        HealthEntry entry = records.findEntry(key, TimeUtil.currentTime());
        // A missing entry counts as 0, so a program not yet done today starts from 0; stored
        // values are truncated to int.
        return entry == null ? 0 : (int) entry.getValue();
    }

    static void assertCompleted(Activity activity, Class<?> complete) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, and the message names that
        // case.
        assertNotNull("no completion screen", next);
        assertEquals(complete.getName(), next.getComponent().getClassName());
    }

    @Test
    public void drinkRecordsACupFillsTheWaveThenCompletes() {
        int before = today("pull_drink");
        DrinkActivity.start(app, "main");
        DrinkActivity activity = launch(DrinkActivity.class);
        // The cup is counted as soon as the screen launches, before any idling.
        assertEquals(before + 1, today("pull_drink"));
        idle(1_300);
        // Progress is today's cups out of 8 as a whole percent, with integer division truncating:
        // from 0 cups before, 1 * 100 / 8 = 12 gives "12%".
        assertEquals((before + 1) * 100 / 8 + "%", activity.tvProgress.getText().toString());
        assertCompleted(activity, DrinkCompleteActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drinkToolbarCloseLeavesAsBackDoes() {
        DrinkActivity.start(app, "main");
        DrinkActivity activity = launch(DrinkActivity.class);
        ((MyToolbar) activity.findViewById(R.id.tool_bar)).closeView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fruitPlaysToTheEndAndCounts() {
        int before = today("pull_fruit");
        EatFruitActivity.start(app);
        EatFruitActivity activity = launch(EatFruitActivity.class);
        awaitComposition(activity.lottieView);
        idle(11_000);
        assertCompleted(activity, EatCompleteActivity.class);
        assertTrue(activity.isFinishing());
        // A finished fruit program adds 100 to its key, not 1.
        assertEquals(before + 100, today("pull_fruit"));
    }

    @Test
    public void neckCountsDownThenPlaysToTheEnd() {
        int before = today("pull_neck");
        NeckActivity.start(app);
        NeckActivity activity = launch(NeckActivity.class);
        awaitComposition(activity.lottieView, activity.lottieLoad);
        soundsLoaded(activity.soundPool);
        // With the sounds loaded the count-down reads 3; three seconds later it has ended and the
        // animation is playing, and 23 seconds after that the program completes.
        assertEquals("3", activity.tvEatCountDown.getText().toString());
        idle(3_000);
        assertTrue(activity.active);
        assertTrue(activity.lottieView.isAnimating());
        idle(23_000);
        assertCompleted(activity, NeckCompleteActivity.class);
        assertEquals(before + 1, today("pull_neck"));
        // Destroying the activity clears its soundPool field.
        controller.pause().stop().destroy();
        assertNull(activity.soundPool);
    }

    /** In and out swap every two seconds, the label counts the 24 s down, and the end comes once. */
    @Test
    public void breathingCyclesTwentyFourSecondsThenCompletesAndCounts() {
        int before = today("pull_breath");
        BreathingActivity.start(app, "main");
        BreathingActivity activity = launch(BreathingActivity.class);
        soundsLoaded(activity.soundPool);
        // Three seconds of count-down lead into the first breath in, and one second later the
        // 24-second timer reads 00:23.
        idle(3_000);
        assertEquals(app.getString(R.string.breath_in), activity.tvBreathingStep.getText().toString());
        idle(1_000);
        assertEquals("00:23", activity.tvBreathingTime.getText().toString());
        idle(1_000);
        // Two seconds into breathing the phase has switched to out, and two seconds after that, at
        // 00:20, it is back to in.
        assertEquals(app.getString(R.string.breath_out), activity.tvBreathingStep.getText().toString());
        idle(2_000);
        assertEquals("00:20", activity.tvBreathingTime.getText().toString());
        assertEquals(app.getString(R.string.breath_in), activity.tvBreathingStep.getText().toString());
        // Twenty more seconds reach 00:00, and the breath record is added at that moment, a second
        // before the completion screen starts.
        idle(20_000);
        assertEquals("00:00", activity.tvBreathingTime.getText().toString());
        assertEquals(before + 1, today("pull_breath"));
        idle(1_000);
        assertCompleted(activity, BreathCompleteActivity.class);
        // Five more idle seconds leave cycleCount at 24 and the count unchanged, so finishing is
        // not repeated.
        idle(5_000);
        assertEquals(24, activity.cycleCount);
        assertEquals(before + 1, today("pull_breath"));
    }

    /** Leaving during the count-down and coming back goes on counting to the first breath. */
    @Test
    public void breathingCountdownGoesOnAfterTheScreenComesBack() {
        BreathingActivity.start(app, "main");
        BreathingActivity activity = launch(BreathingActivity.class);
        soundsLoaded(activity.soundPool);
        // One second into the three-second count-down the label reads 2; pause and resume must not
        // restart it, so two more seconds end the count-down and hide the label.
        idle(1_000);
        assertEquals("2", activity.tvBreathingCountDown.getText().toString());
        controller.pause().resume();
        idle(2_000);
        assertEquals(View.GONE, activity.tvBreathingCountDown.getVisibility());
    }

    @Test
    public void plankStopwatchFinishesWithItsTime() {
        int before = today("pull_plank");
        PlankActivity.start(app);
        PlankActivity activity = launch(PlankActivity.class);
        assertEquals(app.getString(R.string.get_ready), activity.tvTime.getText().toString());
        // The plank's sound pool belongs to its presenter, which is a CountdownPlayer.
        soundsLoaded(((CountdownPlayer) activity.presenter).soundPool);
        idle(3_000);
        // At three seconds the ready count shows 1, at five the stopwatch starts from 00:00, and
        // twelve seconds later it reads 00:12.
        assertEquals("1", activity.tvTime.getText().toString());
        idle(2_000);
        assertEquals("00:00", activity.tvTime.getText().toString());
        idle(12_000);
        assertEquals("00:12", activity.tvTime.getText().toString());
        activity.btFinish.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlankCompleteActivity.class.getName(), next.getComponent().getClassName());
        // Finishing passes the elapsed milliseconds, 12_000, to the completion screen as the long
        // extra "time".
        assertEquals(12_000L, next.getLongExtra("time", 0));
        assertEquals(before + 1, today("pull_plank"));
        PlankCompleteActivity complete = Robolectric.buildActivity(PlankCompleteActivity.class, next).setup().get();
        // The completion screen shows 12 000 ms as minutes and seconds with unit labels and a
        // trailing space.
        assertEquals("0 分 12 秒 ", complete.tvTime.getText().toString());
    }

    /**
     * The best is the longest plank up to the given time; the Daily total adds today's only. The
     * settings keep the first plank's time and the longest plank.
     */
    @Test
    public void plankBestIsTheLongestSoFarAndTheTotalIsTodays() {
        // The recorder is resolved through CountdownListener and cast to PlankRecorder.
        PlankRecorder recorder = (PlankRecorder) ((DependencyContainer) ServiceRegistry.getContainer())
                .resolve(CountdownListener.class, null);
        PlankBean yesterday = new PlankBean();
        yesterday.setPlankTime(60_000);
        yesterday.setDate(TimeUtil.todayStart() - TimeUtil.DAY);
        // Yesterday's 60-second plank goes straight into plankBox without recordPlank, so the
        // settings only see the three planks recorded below.
        recorder.plankBox.put(yesterday);
        long start = TimeUtil.currentTime();
        recorder.recordPlank(30_000);
        recorder.recordPlank(0);
        recorder.recordPlank(90_000);
        // Up to now the longest of 60, 30, 0 and 90 seconds is 90 s; up to the end of yesterday
        // only the 60 s plank counts.
        assertEquals(90_000, recorder.queryLongestPlank(TimeUtil.currentTime()));
        assertEquals(60_000, recorder.queryLongestPlank(TimeUtil.todayStart() - 1));
        // Counting from today's start gives 30 + 0 + 90 = 120 s; yesterday's 60 s is left out.
        assertEquals(120_000, recorder.getTotalTime(TimeUtil.todayStart()));
        // first_plank_time holds a timestamp taken no earlier than start, so it comes from a plank
        // recorded in this test.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("first_plank_time", 0) >= start);
        assertEquals(90_000, PreferenceManager.getDefaultSharedPreferences(app).getLong("last_plank_time", 0));
    }
}
