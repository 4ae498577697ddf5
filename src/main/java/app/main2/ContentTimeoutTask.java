/*
 * Timer callback that forwards each tick to its DelayedActivity's onTimeout, ignoring the time
 * value.
 */
package app.main2;

import common.sdk.core.timer.TimerCallback;

public class ContentTimeoutTask extends TimerCallback
{
	public final DelayedActivity activity;
	
	public ContentTimeoutTask(DelayedActivity activity) {
		this.activity = activity;
	}

	@Override public void onTick(long time) {
		this.activity.onTimeout();
	}
}
