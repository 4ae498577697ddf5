/*
 * Task whose onRun sets the fragment's achievement image to the level icon for the stored index,
 * skipping when that view is absent; onDone does nothing.
 */
package app.home;

import com.draratia.app.main.home.HomeFragment;

import common.lib.core.task.Task;

import pedometer.step.app.core.resource.AssetUtils;

public class HomeAchievementTask extends Task {
	public final HomeFragment fragment;
	public final int index;
	
	public HomeAchievementTask(HomeFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}
	
	@Override
	public void onRun() {
		if (this.fragment.ivAchievement != null) {
			this.fragment.ivAchievement.setImageResource(AssetUtils.getLevelIconRes(this.fragment.ivAchievement.getContext(), index));
		}
	}
	
	@Override
	public void onDone() {
	}
}
