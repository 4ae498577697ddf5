/*
 * Redraws the badge list whenever today's step count is reported; the count itself and duration
 * updates are ignored.
 */
package app.achieve;

import app.steps.record.BadgeRecordListener;

import com.draratia.app.main.achieve.BadgeListActivity;

/**
 * Refreshes the badge list when today's steps change.
 */
public class BadgeRecordsUpdater implements BadgeRecordListener {

	public final BadgeListActivity activity;

	public BadgeRecordsUpdater(BadgeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateSteps(int todaySteps) {
		BadgeListActivity.refreshView(activity);
	}

	@Override
	public void updateDuration(long ms) {
	}
}
