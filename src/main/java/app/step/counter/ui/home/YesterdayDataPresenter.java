/*
 * Fills the yesterday dialog in two Task phases: onRun reads yesterday's steps and walking time
 * from StepRecords into fields, and onDone formats them with the settings' goal, unit and calorie
 * rules into the dialog's views. The fields carry the values between the phases, so onDone relies
 * on onRun having run first.
 */
package app.step.counter.ui.home;

import com.draratia.app.main.home.YesterdayDataDialog;
import com.easy.pedometer.step.counter.app.R;

import app.data.SettingsStore;
import app.step.counter.container.data.store.StepRecords;
import app.step.counter.util.TimeUtil;
import app.steps.model.StepSettings;
import common.lib.core.task.Task;
import lib.core.api.Container;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads yesterday's steps and walking time, then fills the yesterday dialog with them, the goal
 * share, distance (km or miles by the unit) and calories.
 */
public class YesterdayDataPresenter extends Task {
    public final YesterdayDataDialog dialog;
    public final StepRecords records;
    public final SettingsStore settings;
    private long day;
    private int steps;
    private long duration;

    public YesterdayDataPresenter(YesterdayDataDialog dialog, StepSettings stepSettings, StepRecords records, Container container) {
        this.dialog = dialog;
        this.records = records;
        this.settings = container.resolve(SettingsStore.class, null);
    }

    @Override
    public void onRun() {
        // One ms before today's midnight lies in yesterday, so its start of day is yesterday's
        // midnight, even on a 23- or 25-hour day.
        day = TimeUtil.startOfDay(TimeUtil.todayStart() - 1);
        steps = records.getSteps(day);
        duration = records.getDuration(day);
    }

    @Override
    public void onDone() {
        if (dialog.tvYesterdayStepCount == null) {
            return;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        float distance = settings.calcDistance(steps);
        boolean km = settings.getDistanceUnit() == 0;
        dialog.tvYesterdayStepCount.setText(String.valueOf(steps));
        dialog.tvYesterdayDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(day)));
        // Integer percent, rounded down; Math.max avoids division by a zero goal: 4,500 steps at a
        // 6,000 goal give 450000 / 6000 = 75%.
        dialog.tvCompletePercent.setText(steps * 100 / Math.max(1, settings.getGoalSteps()) + "%");
        // Unit 0 shows km as given; otherwise km are divided by 1.6, so 3.2 km shows 2.00.
        dialog.tvDistance.setText(format.format(km ? distance : distance / 1.6f));
        dialog.tvDistanceUnit.setText(km ? R.string.unit_km : R.string.unit_miles);
        dialog.tvCal.setText(format.format(settings.stepsToCalories(steps)));
        dialog.tvDuration.setText(TimeUtil.formatDuration((int) duration));
    }
}
