/*
 * Reacts to StepRepository changes for HomeFragment. A new goal refreshes the goal display and,
 * when the fragment's step model has notifications enabled, reschedules the step notification
 * task; step, distance and calorie changes each refresh the fragment's presenter. State changes do
 * nothing and setting changes use the interface default.
 */
package app.home;

import com.draratia.app.main.home.HomeFragment;

import app.container.ServiceRegistry;

import app.notification.NotificationHelper;
import app.notification.NotificationSink;

import app.data.StepRepository;
import app.steps.record.BadgeRecordStore;

public class HomeListener implements StepRepository.Listener {
	
	public final HomeFragment fragment;
	
	public HomeListener(final HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onStateChanged(final boolean enabled) {
	}
	
	@Override
	public void onGoalChanged(final int targetStepCount) {
		HomeFragment.refreshGoal(this.fragment, targetStepCount, true);
		if (HomeFragment.getStepModel(this.fragment).isNotificationEnabled()) {
			((NotificationHelper) ServiceRegistry.getInstance().resolve(NotificationSink.class, null)).scheduleStepTask();
		}
	}
	
	@Override
	public void onDistanceChanged(final float distance) {
		((BadgeRecordStore) HomeFragment.getPresenter(this.fragment)).refresh();
	}
	
	@Override
	public void onStepsChanged(final int steps) {
		((BadgeRecordStore) HomeFragment.getPresenter(this.fragment)).refresh();
	}
	
	@Override
	public void onSettingChanged(final boolean set) {
		StepRepository.Listener.super.onSettingChanged(set);
	}
	
	@Override
	public void onCaloriesChanged(final int calorie) {
		((BadgeRecordStore) HomeFragment.getPresenter(this.fragment)).refresh();
	}
}
