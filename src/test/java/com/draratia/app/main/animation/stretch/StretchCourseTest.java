/*
 * Robolectric tests that run the stretch course on the real player and check three things: how a
 * timed action ends, how a counted action ends, and that finishing the course opens the completion
 * screen and stores a record. Each test first calls open(), which sets both the activity and
 * presenter fields. It then advances the main looper through run() until a condition holds or its
 * seconds run out.
 */
package com.draratia.app.main.animation.stretch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.Debounce;

import com.draratia.app.main.MainActivity;

import app.container.ServiceRegistry;
import app.record.RecordDao;
import app.record.RecordRepository;
import tracker.step.app.core.player.PlayerPresenter;

/**
 * Course "80" (neck 20 s, arm circles 5 passes, side bend 20 s) on the real ExoPlayer, which
 * reaches READY and ENDED under Robolectric with the shipped clips; the clock runs in 100 ms steps.
 */
@RunWith(RobolectricTestRunner.class)
public class StretchCourseTest {
    private StretchActivity activity;
    private PlayerPresenter presenter;

    /**
     * Builds the activity through its full start-up and drains the main looper so work posted
     * during start-up has run. It then casts the activity's controller to PlayerPresenter, which
     * throws if the controller is of another type.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(StretchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        presenter = (PlayerPresenter) activity.controller;
    }

    /** Runs the clock for up to that many seconds; slowly while the player's thread reads a clip. */
    private boolean run(BooleanSupplier until, int seconds) throws InterruptedException {
        // i counts 100 ms steps, so run(cond, 2) allows 20 full steps. Buffering steps of 10 ms do
        // not advance i. After 2000 of them, waits stops them and the clock moves in full steps
        // even while buffering.
        for (int i = 0, waits = 0; i < seconds * 10 && !until.getAsBoolean(); ) {
            ExoPlayer player = activity.superVideoView.exoPlayer;
            // The player can still be null before the video view has made it, and then the loop
            // takes a full step.
            if (player != null && player.getPlaybackState() == Player.STATE_BUFFERING && waits++ < 2000) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(5);
                continue;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(2); // the player's own thread catches up with the clock
            i++;
        }
        // Checks again so that a condition that became true on the last step still counts as
        // success.
        return until.getAsBoolean();
    }

    private boolean resting() {
        return activity.restView.getVisibility() == View.VISIBLE;
    }

    @Test
    public void courseRunsToTheCompletionScreenAndStoresTheRecord() throws Exception {
        // the stretch reminder's scene opens the course from the app's main screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("scene", "pull_stretch")).setup().get();
        // getNextStartedActivity removes the intent, so only StretchActivity's own launches remain
        // to be read later.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StretchActivity.class.getName(), started.getComponent().getClassName());
        open(started);
        assertEquals(3, presenter.getActionCount());
        // peek leaves the intent in place so the next lines can read its component; 200 s covers
        // all three actions and their rests.
        assertTrue(run(() -> shadowOf(activity).peekNextStartedActivity() != null, 200));

        assertEquals(StretchCompleteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(3, activity.exerciseCount);
        assertTrue(activity.calories > 0);
        RecordDao records = (RecordDao) ServiceRegistry.getContainer().resolve(RecordRepository.class, null);
        // The entry found for the scene at the current time must hold 1, so the run stored exactly
        // one record.
        assertEquals(1, records.findEntry("pull_stretch", System.currentTimeMillis()).getValue());
    }

    @Test
    public void timedActionEndsOnItsSecondsThenRestsThirtySecondsBeforeTheNext() throws Exception {
        open(new Intent());
        assertEquals("Neck stretch", activity.tvActionName.getText().toString());
        // Waits up to 11 s for playStatus to reach 1 before any events are fed in.
        assertTrue(run(() -> presenter.playStatus == 1, 11));
        // a count of passes means nothing to a timed action
        activity.onStepsReset(20, 20);
        assertFalse(resting());
        // The tick counts down, and the action must still be running when it shows 00:01; within 2
        // s more the rest panel appears.
        assertTrue(run(() -> "00:01".contentEquals(activity.tvActionTick.getText()), 20));
        assertFalse(resting());
        assertTrue(run(this::resting, 2));

        assertEquals("2/3", activity.restView.tvRestStage.getText().toString());
        assertEquals("Arm circles", activity.restView.tvRestNext.getText().toString());
        assertEquals(1, activity.exerciseCount);
        // Runs the full 29 s with a condition that never holds. The panel is still up and the
        // index is still 0, and it closes within the next 2 s, which makes the rest about 30 s.
        run(() -> false, 29);
        assertTrue(resting());
        assertEquals(0, presenter.currentIndex);
        assertTrue(run(() -> !resting(), 2));
        assertEquals(1, presenter.currentIndex);
        assertEquals(0, presenter.playStatus);
        assertEquals("Arm circles", activity.tvActionName.getText().toString());
    }

    @Test
    public void countedActionEndsOnItsLastPassNotOnSeconds() throws Exception {
        open(new Intent());
        // Clears ButterKnife's click debounce so the click below is handled.
        Debounce.reset();
        // The next button skips to index 1, the counted action of 5 passes.
        activity.findViewById(com.easy.pedometer.step.counter.app.R.id.iv_next).performClick();
        assertEquals(1, presenter.currentIndex);
        assertTrue(run(() -> presenter.playStatus == 1, 11));
        // seconds mean nothing to a counted action
        activity.onStepsUpdated(5, 5);
        assertFalse(resting());
        // The tick shows passes done out of 5. 4/5 must not end the action; the fifth pass must
        // bring up the rest panel within 5 s.
        assertTrue(run(() -> "4/5".contentEquals(activity.tvActionTick.getText()), 20));
        assertFalse(resting());
        assertTrue(run(this::resting, 5));
        assertEquals("5/5", activity.tvActionTick.getText().toString());
        assertEquals("3/3", activity.restView.tvRestStage.getText().toString());
    }
}
