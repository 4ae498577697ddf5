/*
 * Task that, when run, shows the level icon for its index in HomeFragment's achievement image if
 * that view exists; completion does nothing.
 */
package app.home;

import com.draratia.app.main.home.HomeFragment;

import common.lib.core.task.Task;

import pedometer.step.app.core.resource.AssetUtils;

public class HomeAchievementTask2 extends Task {
	public final HomeFragment fragment;
	public final int index;
	
	public HomeAchievementTask2(HomeFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}
	
	@Override
	public void onRun() {
		if (fragment.ivAchievement != null) {
			fragment.ivAchievement.setImageResource(AssetUtils.getLevelIconRes(fragment.ivAchievement.getContext(), index));
		}
	}
	
	@Override
	public void onDone() {
	}
}
