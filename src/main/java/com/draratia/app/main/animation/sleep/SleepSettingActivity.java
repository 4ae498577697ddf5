/*
 * Lets the user set a bed time and a wake time as two angles on a 24-hour wheel, and saves them as
 * a sleep window. initViews loads the last stored window, if there is one, into bedAngle and
 * wakeAngle, attaches the wheel listener and draws. The static helpers take the activity as a
 * parameter and set its angles, drag state and selection flags. The save click turns the angles
 * into times in milliseconds and hands them to the SleepTipScheduler. Angles and minutes convert
 * both ways at four minutes per degree.
 */
package com.draratia.app.main.animation.sleep;

import android.view.View;
import android.widget.TextView;

import com.draratia.app.core.sleep.SleepRecordBean;
import com.easy.pedometer.step.counter.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.base.BaseActivity;
import app.container.ServiceRegistry;
import app.main.animation.sleep.SleepTimeWheelListener;
import app.step.counter.service.sleep.SleepTipScheduler;
import app.step.counter.service.sleep.SleepTipSchedulerImpl;
import app.step.counter.util.TimeUtil;
import stepper.tracker.app.container.widget.TimeWheelView;

/**
 * Sets the sleep window on a 24-hour wheel (0 degrees = midnight, 4 minutes a degree) and hands it
 * to the sleep tip, which stores it for the Daily sleep row.
 */
public class SleepSettingActivity extends BaseActivity {
    /**
     * 345 degrees times 4 minutes is 1380 minutes after midnight; 105 degrees is 420 minutes.
     */
    public static final float DEFAULT_BED_ANGLE = 345f; // 23:00
    public static final float DEFAULT_WAKE_ANGLE = 105f; // 07:00

    public TextView tvSelDate;
    public TextView tvSelTime;
    public TextView tvSelType;
    public TextView tvSleepLength;
    public TextView tvStartDate;
    public TextView tvEndDate;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public TimeWheelView timeWheel;

    public float bedAngle = DEFAULT_BED_ANGLE;
    public float wakeAngle = DEFAULT_WAKE_ANGLE;
    public boolean dragging;
    /** The bed time falls on the wake-up day (after midnight). */
    public boolean bedSelected;
    public boolean wakeSelected;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_setting;
    }

    @Override
    public void initViews() {
        // The scheduler comes from the service registry and is cast to its implementation to read
        // the last window; with no stored window, the default angles stay.
        SleepTipScheduler tip = ServiceRegistry.getContainer().resolve(SleepTipScheduler.class, null);
        SleepRecordBean window = ((SleepTipSchedulerImpl) tip).lastWindow();
        if (window != null) {
            bedAngle = angleOf(window.getStartTime());
            wakeAngle = angleOf(window.getEndTime());
        }
        // The listener is set before showWindow, because showWindow calls it through the wheel.
        timeWheel.setTimeWheelListener(new SleepTimeWheelListener(this));
        showWindow();
    }

    /**
     * Moves both handles, then passes the angles to the listener as a finished drag so the other
     * labels refresh just as after a real drag, and shows the span from bed to wake as a duration.
     */
    public final void showWindow() {
        timeWheel.setAngles(bedAngle, wakeAngle);
        timeWheel.listener.onDragReleased(bedAngle, wakeAngle);
        tvSleepLength.setText(String.format(getString(R.string.sleep_total_time), formatTime(this, wakeAngle - bedAngle, 2)));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                bedAngle = DEFAULT_BED_ANGLE;
                wakeAngle = DEFAULT_WAKE_ANGLE;
                showWindow();
                break;
            case R.id.tv_save:
                // The bed time is today's midnight plus the bed angle's minutes, moved back one
                // day unless bedSelected is set; for 345 degrees with bedSelected false, that is
                // 23:00 yesterday.
                long bed = TimeUtil.todayStart() + minutesOf(bedAngle) * 60000L - (bedSelected ? 0 : TimeUtil.DAY);
                // The wake time is counted forward from the bed time by the span's minutes, so it
                // follows the bed time across midnight.
                long wake = bed + minutesOf(wakeAngle - bedAngle) * 60000L;
                ServiceRegistry.getContainer().resolve(SleepTipScheduler.class, null)
                        .schedule(bed, wake, System.currentTimeMillis() - TimeUtil.DAY);
                finish();
                break;
        }
    }

    /** The dial angle of a time. */
    public static float angleOf(long time) {
        // Milliseconds since that day's midnight, divided by 60000 for minutes and by 4 for
        // degrees: 07:00 gives 420 minutes, which is 105 degrees.
        return (time - TimeUtil.startOfDay(time)) / 60000f / 4f;
    }

    /** Minutes after midnight of a dial angle; a negative span wraps round the dial. */
    public static int minutesOf(float angle) {
        // Rounds to whole minutes; the modulo turns a full 360-degree turn, 1440 minutes, into 0.
        return Math.round(TimeWheelView.wrap(angle) * 4) % (24 * 60);
    }

    /** Mode 1: the clock time "HH:mm" of an angle; mode 2: the duration of a span of degrees. */
    public static String formatTime(SleepSettingActivity activity, float angle, int mode) {
        int minutes = minutesOf(angle);
        if (mode == 2) {
            // Mode 2 passes the minutes as milliseconds to TimeUtil's duration format; any other
            // mode falls through to the clock text.
            return TimeUtil.formatDuration(minutes * 60000);
        }
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    public static void onWheelMoved(SleepSettingActivity activity, float bedAngle, float wakeAngle) {
        // Only stores the angles; nothing is redrawn here, and the save click reads them later.
        activity.bedAngle = bedAngle;
        activity.wakeAngle = wakeAngle;
    }

    /** The selected time shows in the wheel's middle while a handle is dragged. */
    public static void setDragging(SleepSettingActivity activity, boolean dragging) {
        activity.dragging = dragging;
        // INVISIBLE rather than GONE keeps the layout from shifting when a drag starts or ends.
        int visibility = dragging ? View.VISIBLE : View.INVISIBLE;
        activity.tvSelDate.setVisibility(visibility);
        activity.tvSelTime.setVisibility(visibility);
        activity.tvSelType.setVisibility(visibility);
    }

    public static void setBedSelected(SleepSettingActivity activity, boolean selected) {
        // At save time, bedSelected decides whether the bed time is placed today or one day
        // earlier.
        activity.bedSelected = selected;
    }

    public static void setWakeSelected(SleepSettingActivity activity, boolean selected) {
        activity.wakeSelected = selected;
    }

    // Angles below 180 (00:00-12:00) fall on the wake-up day, today; the others on the day before.
    public static String getBedDay(SleepSettingActivity activity) {
        return day(System.currentTimeMillis());
    }

    public static String getBedTimeText(SleepSettingActivity activity) {
        return activity.getString(R.string.sleep_today);
    }

    public static String getWakeDay(SleepSettingActivity activity) {
        return day(System.currentTimeMillis() - TimeUtil.DAY);
    }

    public static String getWakeTimeText(SleepSettingActivity activity) {
        return activity.getString(R.string.sleep_yesterday);
    }

    private static String day(long time) {
        // A new formatter is made on each call, with Locale.US for the month and day digits.
        return new SimpleDateFormat("MM/dd", Locale.US).format(new Date(time));
    }
}
