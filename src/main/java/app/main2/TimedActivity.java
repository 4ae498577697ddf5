/*
 * Base activity with two schedulers created in onCreate and stopped in onDestroy. Each onResume
 * queues a ResumeCheckTask on the primary timer with delay 500. If the activity is still resumed
 * when that task runs, a finish is queued on the secondary timer. Back presses are ignored.
 */
package app.main2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.core.CoreContext;
import sdk.core.service.timer.Scheduler;
import lib.core.impl.DependencyContainer;

public abstract class TimedActivity extends androidx.appcompat.app.AppCompatActivity
{
	/**
	 * Static accessor used by ResumeCheckTask to reach the secondary timer.
	 */
	public static Scheduler getSecondaryTimer(TimedActivity activity) {
		return activity.secondaryTimer;
	}
	
	public Scheduler primaryTimer = null;
	public Scheduler secondaryTimer = null;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		primaryTimer = ((DependencyContainer) CoreContext.getFactory()).create(Scheduler.class, null);
		secondaryTimer = ((DependencyContainer) CoreContext.getFactory()).create(Scheduler.class, null);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		if (null != primaryTimer) primaryTimer.stop();
		if (null != secondaryTimer) secondaryTimer.stop();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// onCreate always precedes onResume, so primaryTimer is non-null here. Every resume queues
		// one more check.
		primaryTimer.schedule(500, 0, new ResumeCheckTask(this));
	}
	
	@Override
	public void onBackPressed() {
		// do nothing
	}
}
