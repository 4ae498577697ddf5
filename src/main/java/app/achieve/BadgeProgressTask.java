/*
 * Computes level progress in onRun and applies it to the activity's progress bar and hint in
 * onDone, so the two steps share the max and progress fields. From level 7 on, both are 1, which
 * shows a full bar with 0 steps left.
 */
package app.achieve;

import common.lib.core.task.Task;

import app.level.LevelStore;

import com.draratia.app.main.achieve.BadgeListActivity;
import com.easy.pedometer.step.counter.app.R;

import stepapp.feature.core.data.steps.counter.BadgeLevelProvider;

/**
 * Shows how far total steps have come from the current level's threshold to the next one.
 */
public class BadgeProgressTask extends Task {

	public final BadgeListActivity activity;
	public int max;
	public int progress;

	public BadgeProgressTask(BadgeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRun() {
		LevelStore levelStore = (LevelStore) BadgeListActivity.getLevelManager(activity);
		int level = levelStore.getCurrentLevel();
		int from = levelStore.levelSteps(level);
		int total = ((BadgeLevelProvider) BadgeListActivity.getUnlockManager(activity)).getTotalSteps();
		// Example: thresholds of 5000 and 10000 with 7200 total steps give max 5000 and progress
		// 2200, so the hint shows 2800.
		max = level >= 7 ? 1 : levelStore.levelSteps(level + 1) - from;
		progress = level >= 7 ? 1 : Math.min(max, total - from);
	}

	@Override
	public void onDone() {
		// Nothing is drawn when the progress bar isn't bound.
		if (activity.mProgressBarLevelUp == null) {
			return;
		}
		activity.mProgressBarLevelUp.setMax(max);
		activity.mProgressBarLevelUp.setProgress(progress);
		activity.mTvLevelUpHint.setText(activity.getString(R.string.badge_level_up_hint, max - progress));
	}
}
