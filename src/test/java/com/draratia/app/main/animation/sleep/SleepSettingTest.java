/*
 * Drives SleepSettingActivity through its TimeWheelView with synthetic touches on a ring at 40% of
 * the wheel's smaller side. The tests then check the start and end labels, the computed length,
 * what save stores in the records and in the sleep tip scheduler, and the Daily list's sleep row.
 * Dial angles run clockwise from twelve o'clock, and touch() turns each one into screen x and y
 * around the wheel's centre. click() resets ButterKnife's debounce flag before each click, so
 * several clicks within one looper turn all register.
 */
package com.draratia.app.main.animation.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import butterknife.internal.Debounce;

import com.draratia.app.main.daily.ProgramAdapter;
import com.easy.pedometer.step.counter.app.R;

import java.util.ArrayList;
import java.util.Collections;

import app.container.ServiceRegistry;
import app.record.RecordDao;
import app.record.RecordRepository;
import app.step.counter.service.sleep.SleepTipScheduler;
import app.step.counter.service.sleep.SleepTipSchedulerImpl;
import app.step.counter.util.TimeUtil;
import stepper.tracker.app.container.widget.TimeWheelView;

@RunWith(RobolectricTestRunner.class)
public class SleepSettingTest {

    /** Drags on the wheel from one dial angle to another, along its ring. */
    private static void drag(TimeWheelView wheel, float from, float to) {
        // The radius comes from the laid-out size; on a zero-size wheel every touch lands on the
        // centre.
        float radius = Math.min(wheel.getWidth(), wheel.getHeight()) * 0.4f;
        touch(wheel, MotionEvent.ACTION_DOWN, from, radius);
        // The midpoint move gives the wheel an intermediate angle instead of one jump from start
        // to end.
        touch(wheel, MotionEvent.ACTION_MOVE, (from + to) / 2, radius);
        touch(wheel, MotionEvent.ACTION_MOVE, to, radius);
        touch(wheel, MotionEvent.ACTION_UP, to, radius);
    }

    private static void touch(TimeWheelView wheel, int action, float angle, float radius) {
        double rad = Math.toRadians(angle);
        // Sine for x and minus cosine for y put 0° at the top and 90° on the right.
        float x = wheel.getWidth() / 2f + (float) (radius * Math.sin(rad));
        float y = wheel.getHeight() / 2f - (float) (radius * Math.cos(rad));
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void click(SleepSettingActivity activity, int id) {
        Debounce.reset();
        activity.findViewById(id).performClick();
    }

    private static RecordDao records() {
        return (RecordDao) ServiceRegistry.getContainer().resolve(RecordRepository.class, null);
    }

    @Test
    public void windowSetOnTheWheelShowsOnTheDailySleepRow() {
        SleepSettingActivity activity = Robolectric.setupActivity(SleepSettingActivity.class);
        // The wheel opens on 23:00 to 07:00.
        assertEquals("23:00", activity.tvStartTime.getText().toString());
        assertEquals("07:00", activity.tvEndTime.getText().toString());

        // At 15° per hour, dragging the end from 105° to 90° moves it from 07:00 to 06:00, and
        // 23:00 to 06:00 is seven hours.
        drag(activity.timeWheel, 105f, 90f);
        assertEquals("06:00", activity.tvEndTime.getText().toString());
        assertEquals(activity.getString(R.string.sleep_total_time, "07:00:00"), activity.tvSleepLength.getText().toString());

        click(activity, R.id.tv_save);
        assertTrue(activity.isFinishing());
        // Save stores the length in milliseconds under tips_sleep and finishes the screen.
        assertEquals(7 * 3600 * 1000, records().findEntry("tips_sleep", System.currentTimeMillis()).getValue());

        // the Daily list's sleep row, which opens this screen, shows the stored length
        ProgramAdapter adapter = new ProgramAdapter(activity, new ArrayList<>(Collections.singletonList("tips_sleep")), "");
        // The adapter is fed its own programs list and bound by hand in an unattached
        // RecyclerView, so no layout pass is needed.
        adapter.addData(adapter.programs);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals("07:00:00", ((TextView) row.itemView.findViewById(R.id.tv_count)).getText().toString());
        // Clicking the row's root starts SleepSettingActivity again.
        row.itemView.findViewById(R.id.root).performClick();
        assertEquals(SleepSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wheelAngleToTime() {
        SleepSettingActivity activity = Robolectric.setupActivity(SleepSettingActivity.class);
        // In mode 1 an angle is a clock time at 15° per hour: 345 gives 23:00, 93.75 gives 06:15,
        // and 359.95 is about 23:59.8, which shows as 00:00. In mode 2 it is a length, and 105 −
        // 345 = −240 wraps to 120°, or 08:00:00.
        assertEquals("23:00", SleepSettingActivity.formatTime(activity, 345f, 1));
        assertEquals("00:00", SleepSettingActivity.formatTime(activity, 359.95f, 1));
        assertEquals("06:15", SleepSettingActivity.formatTime(activity, 93.75f, 1));
        // a span that crosses midnight wraps round the dial
        assertEquals("08:00:00", SleepSettingActivity.formatTime(activity, 105f - 345f, 2));
        // angleOf inverts the mapping: 23:00 gives back 345°.
        assertEquals(345f, SleepSettingActivity.angleOf(TimeUtil.timeOfDay(23, 0)), 0.01f);

        // a bed time before midnight falls on the day before the wake-up; one after it on the same day
        drag(activity.timeWheel, 345f, 7.5f);
        // 7.5° is half an hour past midnight.
        assertEquals("00:30", activity.tvStartTime.getText().toString());
        click(activity, R.id.tv_save);
        SleepTipSchedulerImpl tip = (SleepTipSchedulerImpl) ServiceRegistry.getContainer().resolve(SleepTipScheduler.class, null);
        // A 00:30 start lies after midnight, so the window runs from 00:30 to 07:00 on the same
        // day.
        assertEquals(TimeUtil.timeOfDay(0, 30), tip.lastWindow().getStartTime());
        assertEquals(TimeUtil.timeOfDay(7, 0), tip.lastWindow().getEndTime());

        // A reopened screen reads the saved window back.
        SleepSettingActivity reopened = Robolectric.setupActivity(SleepSettingActivity.class);
        assertEquals("00:30", reopened.tvStartTime.getText().toString());
        click(reopened, R.id.tv_reset);
        click(reopened, R.id.tv_save);
        // After reset the start is 23:00 again, before midnight, so the saved window starts a day
        // earlier.
        assertEquals(TimeUtil.timeOfDay(23, 0) - TimeUtil.DAY, tip.lastWindow().getStartTime());
    }
}
