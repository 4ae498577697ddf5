/*
 * Connects the sleep time wheel to the sleep setting screen. While a handle is dragged, it marks
 * the screen as dragging and fills the selection labels. When the drag is released, it fills the
 * start and end labels. Changes to the bed, the wake or the whole range all go to the screen's
 * onWheelMoved. Angles are treated as a 360 circle, and 180 splits which day text is shown.
 */
package app.main.animation.sleep;

import android.annotation.SuppressLint;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.animation.sleep.SleepSettingActivity;

import stepper.tracker.app.container.widget.TimeWheelListener;

public class SleepTimeWheelListener extends TimeWheelListener {
    public final SleepSettingActivity activity;

    public SleepTimeWheelListener(SleepSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBedTimeDragged(float bedAngle, float wakeAngle) {
        // A bed angle below 180 selects the bed side and shows the bed day and time; 180 or more
        // shows the wake day and time.
        SleepSettingActivity.setDragging(activity, true);
        SleepSettingActivity.setBedSelected(activity, bedAngle < 180f);
        activity.tvSelDate.setText(bedAngle < 180f ?
                SleepSettingActivity.getBedDay(activity) + " " + SleepSettingActivity.getBedTimeText(activity)
                : SleepSettingActivity.getWakeDay(activity) + " " + SleepSettingActivity.getWakeTimeText(activity));
        activity.tvSelTime.setText(SleepSettingActivity.formatTime(activity, bedAngle, 1));
        activity.tvSelType.setText(activity.getString(R.string.sleep_bed_time));
        // The duration passed here is the raw difference, so it can be negative when the range
        // crosses 0.
        activity.tvSleepLength.setText(String.format(activity.getString(R.string.sleep_total_time),
                SleepSettingActivity.formatTime(activity, wakeAngle - bedAngle, 2)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onWakeTimeDragged(float bedAngle, float wakeAngle) {
        SleepSettingActivity.setDragging(activity, true);
        // A range that crosses 0 is wrapped by adding 360. For example, bed 300 and wake 60 give
        // length -240 and newLength 120.
        float length = wakeAngle - bedAngle;
        float newLength = length > 0 ? length : 360 + wakeAngle - bedAngle;
        // Only a wrapped length under 180 with the bed angle past 180 picks by sign. Bed 300 and
        // wake 350 give length 50 and show the wake day. Bed 300 and wake 60 give length -240 and
        // show the bed day. Every other case shows the bed day.
        if (newLength < 180f && bedAngle > 180f) {
            SleepSettingActivity.setWakeSelected(activity, length > 0);
            activity.tvSelDate.setText(length > 0 ?
                    SleepSettingActivity.getWakeDay(activity) + " " + SleepSettingActivity.getWakeTimeText(activity)
                    : SleepSettingActivity.getBedDay(activity) + " " + SleepSettingActivity.getBedTimeText(activity));
        } else {
            activity.tvSelDate.setText(SleepSettingActivity.getBedDay(activity) + " " + SleepSettingActivity.getBedTimeText(activity));
        }
        activity.tvSelTime.setText(SleepSettingActivity.formatTime(activity, wakeAngle, 1));
        activity.tvSelType.setText(activity.getString(R.string.sleep_wake_time));
        // The raw length is used here, not newLength, so bed 300 and wake 60 pass -240.
        activity.tvSleepLength.setText(String.format(activity.getString(R.string.sleep_total_time),
                SleepSettingActivity.formatTime(activity, length, 2)));
    }

    @Override
    public void onBedTimeChanged(float bedAngle, float wakeAngle) {
        // Bed, wake and range changes all forward the same two angles to onWheelMoved.
        SleepSettingActivity.onWheelMoved(activity, bedAngle, wakeAngle);
    }

    @Override
    public void onWakeTimeChanged(float bedAngle, float wakeAngle) {
        SleepSettingActivity.onWheelMoved(activity, bedAngle, wakeAngle);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDragReleased(float bedAngle, float wakeAngle) {
        // Releasing clears the dragging flag and uses the same 180 rules as dragging, but writes
        // the start and end labels instead of the selection labels.
        SleepSettingActivity.setDragging(activity, false);
        SleepSettingActivity.setBedSelected(activity, bedAngle < 180f);
        activity.tvStartDate.setText(bedAngle < 180f ?
                SleepSettingActivity.getBedDay(activity) + " " + SleepSettingActivity.getBedTimeText(activity)
                : SleepSettingActivity.getWakeDay(activity) + " " + SleepSettingActivity.getWakeTimeText(activity));
        float length = wakeAngle - bedAngle;
        float newLength = length > 0 ? length : 360f + wakeAngle - bedAngle;

        if (newLength < 180f && bedAngle > 180f) {
            SleepSettingActivity.setWakeSelected(activity, length > 0);
            activity.tvEndDate.setText(length > 0 ?
                    SleepSettingActivity.getWakeDay(activity) + " " + SleepSettingActivity.getWakeTimeText(activity)
                    : SleepSettingActivity.getBedDay(activity) + " " + SleepSettingActivity.getBedTimeText(activity));
        } else {
            activity.tvEndDate.setText(SleepSettingActivity.getBedDay(activity) + " " + SleepSettingActivity.getBedTimeText(activity));
        }
        // formatTime takes 1 for single angles here and 2 for the differences in the drag
        // handlers.
        activity.tvStartTime.setText(SleepSettingActivity.formatTime(activity, bedAngle, 1));
        activity.tvEndTime.setText(SleepSettingActivity.formatTime(activity, wakeAngle, 1));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onRangeMoved(float bedAngle, float wakeAngle) {
        SleepSettingActivity.onWheelMoved(activity, bedAngle, wakeAngle);
    }

}
