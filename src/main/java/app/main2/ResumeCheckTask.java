/*
 * Timer callback that checks the activity's lifecycle state at tick time. If it is at least
 * RESUMED, it queues a FinishActivityTask on the activity's secondary timer with delay 1000;
 * otherwise it does nothing.
 */
package app.main2;

import androidx.lifecycle.Lifecycle;

import common.sdk.core.timer.TimerCallback;

public class ResumeCheckTask extends TimerCallback
{
	public final TimedActivity activity;
	
	public ResumeCheckTask(TimedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTick(long time)
	{
		Lifecycle.State state = activity.getLifecycle().getCurrentState();

		// check activity is back to foreground
		if (state.isAtLeast(Lifecycle.State.RESUMED))
		{
			TimedActivity.getSecondaryTimer(activity)
			.schedule(1000, 0, new FinishActivityTask(this));
		}
	}
}
