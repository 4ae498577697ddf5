/*
 * Timer callback that finishes the TimedActivity of its owning ResumeCheckTask when it fires.
 */
package app.main2;

import common.sdk.core.timer.TimerCallback;

public class FinishActivityTask extends TimerCallback
{
	public final ResumeCheckTask owner;
	
	public FinishActivityTask(ResumeCheckTask owner) {
		this.owner = owner;
	}

	@Override public void onTick(long time) {
		owner.activity.finish();
	}
}
