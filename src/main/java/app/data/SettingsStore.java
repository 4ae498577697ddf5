package app.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.container.ServiceRegistry;
import app.pedometer.step.core.step.GoingBarChangedEvent;
import app.steps.model.StepSettings;

import base.framework.impl.ObservableComponent;

import core.settings.HeightWeightEvent;
import core.settings.StepGoalEvent;
import core.settings.UnitChangedEvent;

/**
 * The user's settings in the default preferences, and the rules that turn steps into distance
 * and calories. Its listeners hear of steps and of each setting change.
 */
public class SettingsStore extends ObservableComponent<StepRepository.Listener> {

    public SharedPreferences prefs;

    /** Stride in cm: 45% of the height. */
    public float strideLength;

    public SettingsStore() {
        prefs = PreferenceManager.getDefaultSharedPreferences(ServiceRegistry.context);
        strideLength = getHeightCm() * 0.45f;
    }

    /** The ongoing step notification. */
    public boolean isNotificationEnabled() {
        return prefs.getBoolean("is_on_gonging_enable", true);
    }

    public int getGoalSteps() {
        return prefs.getInt("plan_step", 6000);
    }

    /** 0 km, 1 mile. */
    public int getDistanceUnit() {
        return prefs.getInt("user_distance_unit", 0);
    }

    /** 0 metric, 1 imperial. */
    public int getHeightUnit() {
        return prefs.getInt("user_height_unit", 0);
    }

    public int getWeightUnit() {
        return prefs.getInt("user_weight_unit", 0);
    }

    public int getHeightCm() {
        return prefs.getInt("height", 170);
    }

    public void setHeightCm(int height) {
        prefs.edit().putInt("height", height).apply();
        strideLength = height * 0.45f;
    }

    public float getWeightKg() {
        return prefs.getFloat("weight", 60f);
    }

    public void setWeightKg(float weight) {
        prefs.edit().putFloat("weight", weight).apply();
    }

    /** Kilometres walked in these steps. */
    public float calcDistance(int steps) {
        return steps * strideLength / 100000f;
    }

    /** Kilocalories of these steps: km × stride × 0.45, as the home screen shows them. */
    public float stepsToCalories(int steps) {
        return calcDistance(steps) * strideLength * 0.45f;
    }

    /** Id of the next daily-step badge (1..8), 0 once all are unlocked. */
    public int nextStepBadge() {
        return prefs.getInt("every_day_step_badge", 1);
    }

    public int getUnlockCount() {
        return nextStepBadge();
    }

    /** Id of the next total-distance badge (9..17), 0 once all are unlocked. */
    public int nextTotalBadge() {
        return prefs.getInt("total_distance_badge", 9);
    }

    /** Whether the first-goal page is still to be shown. */
    public void setUnlockPending(boolean pending) {
        prefs.edit().putBoolean("is_should_s1", pending).apply();
    }

    /** Tells the listeners of a setting the caller has just stored. */
    public void postEvent(Object event) {
        if (event instanceof StepGoalEvent) {
            notifyListeners(l -> l.onGoalChanged(((StepGoalEvent) event).goal));
        } else if (event instanceof UnitChangedEvent) {
            int steps = ServiceRegistry.getContainer().resolve(StepSettings.class, null).getCurrentSteps();
            notifyListeners(l -> l.onDistanceChanged(calcDistance(steps)));
        } else if (event instanceof HeightWeightEvent) {
            notifyListeners(l -> l.onSettingChanged(((HeightWeightEvent) event).set));
        } else if (event instanceof GoingBarChangedEvent) {
            notifyListeners(l -> l.onStateChanged(((GoingBarChangedEvent) event).enabled));
        }
    }

    /** Tells the listeners of today's steps and what they come to. */
    public void postSteps(int steps) {
        notifyListeners(l -> {
            l.onStepsChanged(steps);
            l.onDistanceChanged(calcDistance(steps));
            l.onCaloriesChanged((int) stepsToCalories(steps));
        });
    }
}
