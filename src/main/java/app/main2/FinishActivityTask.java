package app.main2;

import app.core.common.api.Task;

public class FinishActivityTask extends Task
{
	public final ResumeCheckTask owner;
	
	public FinishActivityTask(ResumeCheckTask owner) {
		this.owner = owner;
	}

	/**
	 * Finishes the activity of the ResumeCheckTask that scheduled this task.
	 */
	@Override public void run(long time) {
		owner.activity.finish();
	}
}
