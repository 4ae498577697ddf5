/*
 * Robolectric tests of the settings screen: each row opens a browser page, mail chooser, screen or
 * dialog, and the goal, unit and body-info dialogs write to the shared SettingsStore, whose values
 * the tests read back. setUp clears the click debounce, resolves the store and starts a fresh
 * SettingsActivity. open() drains the looper, clicks a row and returns the newest dialog, and
 * started() removes the next started intent, so each check must follow the click it belongs to.
 */
package com.draratia.app.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.draratia.app.main.MainActivity;
import com.draratia.app.main.achieve.BadgeListActivity;
import com.draratia.app.main.animation.drink.NotificationSettingActivity;
import com.draratia.app.main.home.HomeFragment;
import com.easy.pedometer.step.counter.app.R;

import app.container.ServiceRegistry;
import app.data.SettingsStore;
import app.steps.model.StepSettings;
import app.ui.dialog.BatteryGuideDialog;
import app.ui.dialog.BodyInfoDialog;
import app.ui.dialog.SetGoalDialog;
import butterknife.internal.Debounce;
import stepapp.feature.core.data.steps.counter.BadgeLevelProvider;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private SettingsActivity activity;
    private SettingsStore store;

    @Before
    public void setUp() {
        // Clearing the debounce first keeps a click from an earlier test from swallowing this
        // test's first click.
        Debounce.reset();
        store = ServiceRegistry.getContainer().resolve(SettingsStore.class, null);
        activity = Robolectric.setupActivity(SettingsActivity.class);
    }

    /**
     * Returns the latest dialog even when the click started an activity instead. Callers that
     * expect an intent ignore that value.
     */
    private Dialog open(int row) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Removes the intent it returns, so each call reads the launch from the click just made.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsPageOrScreen() {
        assertEquals("1.0.1", ((TextView) activity.findViewById(R.id.tv_setting_version)).getText().toString());
        open(R.id.tv_setting_privacy);
        Intent privacy = started();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://www.app.example/privacy", privacy.getDataString());
        open(R.id.tv_setting_terms);
        assertEquals("https://www.app.example/terms", started().getDataString());
        open(R.id.tv_setting_feedback);
        // The started intent carries the mail intent as its EXTRA_INTENT, as a chooser does. The
        // subject ends with the version shown above.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@feedback.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("(1.0.1)"));
        open(R.id.tv_notification_bar);
        assertEquals(NotificationSettingActivity.class.getName(), started().getComponent().getClassName());
        open(R.id.setting_achievement);
        assertEquals(BadgeListActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(open(R.id.tv_battery) instanceof BatteryGuideDialog);
    }

    /** The custom goal must be a number from 1 to 999999; anything else keeps the stored goal. */
    @Test
    public void goalDialogStoresPresetsAndOnlyCustomGoalsInRange() {
        SetGoalDialog dialog = (SetGoalDialog) open(R.id.set_daily_step);
        // The second preset stores 15000, and saving a preset closes the dialog.
        dialog.findViewById(R.id.rb_get_two).performClick();
        dialog.saveButton.performClick();
        assertEquals(15000, store.getGoalSteps());
        assertFalse(dialog.isShowing());

        dialog = (SetGoalDialog) open(R.id.set_daily_step);
        // Reopening checks the preset that matches the stored goal.
        assertTrue(dialog.getTwoButton.isChecked());
        dialog.customButton.performClick();
        // Empty, 0 and 1000000 cover missing input, the lower bound minus one and the upper bound
        // plus one. Each shows the tips toast and leaves 15000 stored.
        for (String bad : new String[]{"", "0", "1000000"}) {
            dialog.stepsInput.setText(bad);
            dialog.saveButton.performClick();
            assertEquals(activity.getString(R.string.tips), ShadowToast.getTextOfLatestToast());
            assertEquals(15000, store.getGoalSteps());
        }
        // 999999 is the top of the range and is accepted.
        dialog.stepsInput.setText("999999");
        dialog.saveButton.performClick();
        assertEquals(999999, store.getGoalSteps());
        // A stored goal that matches no preset reopens with the custom button checked and the
        // value filled in.
        dialog = (SetGoalDialog) open(R.id.set_daily_step);
        assertTrue(dialog.customButton.isChecked());
        assertEquals("999999", dialog.stepsInput.getText().toString());
    }

    @Test
    public void unitChoiceReachesTheHomeDistance() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        ((BadgeLevelProvider) ServiceRegistry.getContainer().resolve(StepSettings.class, null)).onStepsDetected(4000);
        ShadowLooper.idleMainLooper();
        // Reads the distance while the unit is still kilometres, before the switch.
        float km = Float.parseFloat(home.tvDistance.getText().toString());

        Dialog dialog = open(R.id.set_daily_step_unit);
        dialog.findViewById(R.id.rb_miles).performClick();
        dialog.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, store.getDistanceUnit());
        // Miles are kilometres divided by 1.6, so 2.8 km must show as 1.75, within 0.01.
        assertEquals(km / 1.6f, Float.parseFloat(home.tvDistance.getText().toString()), 0.01f);
        assertEquals(main.getString(R.string.unit_miles), home.tvDistanceUnit.getText().toString());
    }

    @Test
    public void bodyInfoStoresTheRulerValueAndClearsTheRedPoint() {
        View redPoint = activity.findViewById(R.id.iv_red_point);
        assertEquals(View.VISIBLE, redPoint.getVisibility());
        BodyInfoDialog dialog = (BodyInfoDialog) open(R.id.rl_set_height_weight);
        // Eight density-scaled pixels per step. The move drags the ruler 5 steps to the left of
        // x=200, which must land on 175.
        float step = 8 * activity.getResources().getDisplayMetrics().density;
        dialog.heightRuler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 10, 0));
        dialog.heightRuler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200 - 5 * step, 10, 0));
        assertEquals("175", dialog.heightValueText.getText().toString());
        dialog.recordButton.performClick();
        assertEquals(175, store.getHeightCm());
        // Saving body info hides the red point on the settings row.
        assertEquals(View.GONE, redPoint.getVisibility());

        dialog = (BodyInfoDialog) open(R.id.rl_set_height_weight);
        assertEquals("175", dialog.heightValueText.getText().toString());
        dialog.heightUnitButton.performClick();
        // Unit 1 shows feet and inches: 175 cm is 68.9 in, which rounds to 69 in and displays as
        // 5'9".
        assertEquals(1, store.getHeightUnit());
        assertEquals("5'9\"", dialog.heightValueText.getText().toString());
        dialog.weightUnitButton.performClick();
        // Pounds are the stored kilograms times 2.2046226, rounded, so 70 kg shows as 154.
        assertEquals(String.valueOf(Math.round(store.getWeightKg() * 2.2046226f)), dialog.weightValueText.getText().toString());
        assertNotEquals(0, store.getWeightUnit());
        // Runs any work the unit switches posted before the test ends.
        ShadowLooper.idleMainLooper();
    }
}
