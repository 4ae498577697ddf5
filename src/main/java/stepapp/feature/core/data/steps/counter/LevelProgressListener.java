package stepapp.feature.core.data.steps.counter;

import common.lib.core.task.Task;

/**
 * Tells the provider's listeners of today's steps, so that a screen just opened shows them.
 */
public class LevelProgressListener extends Task {

	public final BadgeLevelProvider provider;
	public int currentSteps;

	public LevelProgressListener(BadgeLevelProvider provider) {
		this.provider = provider;
	}

	@Override
	public void onRun() {
		currentSteps = provider.getCurrentSteps();
	}

	@Override
	public void onDone() {
		provider.notifyListeners(listener -> listener.onStepsChanged(currentSteps));
	}
}
