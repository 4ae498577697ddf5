package app.main2;

import app.core.common.api.Task;

public class ContentTimeoutTask extends Task
{
	public final DelayedActivity activity;
	
	public ContentTimeoutTask(DelayedActivity activity) {
		this.activity = activity;
	}

	/**
	 * Calls onTimeout on the DelayedActivity whose timer scheduled this task.
	 */
	@Override public void run(long time) {
		this.activity.onTimeout();
	}
}
