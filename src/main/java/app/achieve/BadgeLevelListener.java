/*
 * Redraws the badge list through BadgeListActivity.refreshView on each reported level change; the
 * new level value itself is ignored.
 */
package app.achieve;

import app.container.level.LevelListenerBase;

import com.draratia.app.main.achieve.BadgeListActivity;

/**
 * Refreshes the badge list when the level changes.
 */
public class BadgeLevelListener implements LevelListenerBase {

	public final BadgeListActivity activity;

	public BadgeLevelListener(BadgeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLevelChanged(int level) {
		BadgeListActivity.refreshView(activity);
	}
}
