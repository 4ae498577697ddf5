/*
 * Updates the next-daily-step-badge card on each step-count change, reading the next badge from
 * the activity's badge manager cast to BadgeRepository.
 */
package app.achieve;

import app.badge.BadgeRepository;

import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.main.achieve.BadgeListActivity;
import com.easy.pedometer.step.counter.app.R;

import pedometer.step.app.core.resource.AssetUtils;
import stepapp.feature.core.data.steps.counter.BadgeListener;

/**
 * Shows today's way to the next daily-step badge on the badge list's card.
 */
public class BadgeTabHolder implements BadgeListener {

	public final BadgeListActivity activity;

	public BadgeTabHolder(BadgeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStepsChanged(int currentSteps) {
		BadgeBean next = ((BadgeRepository) BadgeListActivity.getBadgeManager(activity)).getCurrentBadge();
		// Stops once every daily-step badge is unlocked, or when the card's views aren't bound.
		if (next == null || activity.mTvBadgeName == null) {
			return;
		}
		activity.mTvBadgeName.setText(next.getName());
		activity.mIvNextBadge.setImageResource(AssetUtils.getBadgeIcon(activity, next.getIconName(), 1));
		activity.mProgressBarBadge.setMax(next.getValue());
		activity.mProgressBarBadge.setProgress(currentSteps);
		// Example: a 5000-step badge at 3200 steps shows 1800; steps past the value show 0 instead
		// of a negative count.
		activity.mTvNeedStepCount.setText(activity.getString(R.string.format_next_step, Math.max(0, next.getValue() - currentSteps)));
	}
}
