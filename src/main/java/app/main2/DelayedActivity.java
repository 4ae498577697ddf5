/*
 * Base activity that builds its content first, then creates a scheduler that fires a
 * ContentTimeoutTask after getTimeout(). Back presses are swallowed, so leaving the screen depends
 * on the timeout or subclass code. The scheduler is stopped in onDestroy.
 */
package app.main2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.core.CoreContext;
import sdk.core.service.timer.Scheduler;
import lib.core.impl.DependencyContainer;

public abstract class DelayedActivity extends androidx.appcompat.app.AppCompatActivity
{
	public abstract long getTimeout();
	public abstract void setupContent();
	public abstract void onTimeout();

	public Scheduler timer = null;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setupContent();

		timer = ((DependencyContainer) CoreContext.getFactory()).create(Scheduler.class, null);
		timer.schedule(getTimeout(), 0, new ContentTimeoutTask(this));
	}

	@Override
	public void onBackPressed() {
		// do nothing
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		if (null != timer) timer.stop();
	}
}
