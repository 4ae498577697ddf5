/*
 * Receives badge data from the badge repository's notifications and pushes it into the activity's
 * three grid adapters. onBadgesLoaded rebuilds the three lists and hands each to its adapter with
 * its type, then onBadgesUnlocked gives each adapter the unlocked badges to mark. BadgeRepository
 * sends the two in that order.
 */
package app.achieve;

import app.container.badge.BadgeDataCallback;

import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.main.achieve.BadgeListActivity;

import java.util.List;

/**
 * Fills the three grids from the loaded badges (type 1 daily steps, 2 streak, 3 distance) and
 * marks the unlocked ones.
 */
public class BadgeListCallback implements BadgeDataCallback {

	public final BadgeListActivity activity;

	public BadgeListCallback(BadgeListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Single-badge changes are ignored here; the unlocked list that follows in the same
	 * notification covers them.
	 */
	@Override
	public void onBadgeChanged(BadgeBean badge) {
	}

	@Override
	public void onBadgesLoaded(List<BadgeBean> badges) {
		// Clearing first keeps repeated loads from duplicating entries; badges of any type other
		// than 1, 2 or 3 are dropped.
		activity.dailyStepBadges.clear();
		activity.comboBadges.clear();
		activity.distanceBadges.clear();
		for (BadgeBean badge : badges) {
			if (badge.getType() == 1) {
				activity.dailyStepBadges.add(badge);
			} else if (badge.getType() == 2) {
				activity.comboBadges.add(badge);
			} else if (badge.getType() == 3) {
				activity.distanceBadges.add(badge);
			}
		}
		BadgeListActivity.getDailyStepAdapter(activity).updateBadges(activity.dailyStepBadges, 1);
		BadgeListActivity.getComboAdapter(activity).updateBadges(activity.comboBadges, 2);
		BadgeListActivity.getDistanceAdapter(activity).updateBadges(activity.distanceBadges, 3);
	}

	@Override
	public void onBadgesUnlocked(List<BadgeBean> unlocked) {
		// Each adapter gets the whole unlocked list, not only the badges of its own type.
		BadgeListActivity.getDailyStepAdapter(activity).updateSelection(unlocked);
		BadgeListActivity.getComboAdapter(activity).updateSelection(unlocked);
		BadgeListActivity.getDistanceAdapter(activity).updateSelection(unlocked);
	}
}
