/*
 * Tracks activities through the lifecycle callbacks it registers on the Application, skipping
 * AlivePixelActivity in every callback that counts. startedCount rises on start and falls on stop,
 * so a value above zero means at least one tracked activity is started. activityClasses lists the
 * distinct classes of created activities.
 */
package app.tracker.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cm.lib.alive.AlivePixelActivity;

import java.util.LinkedList;
import java.util.List;

public class ActivityTracker implements TrackerContract, Application.ActivityLifecycleCallbacks
{
	public int startedCount;
	/**
	 * Holds each class once. A second instance of a class is not added, and destroying any
	 * instance removes the class even if another instance is alive.
	 */
	public List<Class<? extends Activity>> activityClasses = new LinkedList<>();

	public void register(Application application) {
		application.registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle)
	{
		// The match is on the exact class, so subclasses of AlivePixelActivity are still tracked.
		if (activity.getClass() == AlivePixelActivity.class) {
			return;
		}
		if (!activityClasses.contains(activity.getClass())) {
			activityClasses.add(activity.getClass());
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		if (activity.getClass() == AlivePixelActivity.class) {
			return;
		}
		activityClasses.remove(activity.getClass());
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
		if (activity.getClass() == AlivePixelActivity.class) {
			return;
		}
		this.startedCount++;
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
		if (activity.getClass() == AlivePixelActivity.class) {
			return;
		}
		this.startedCount--;
	}

	@Override public void onActivityPaused(Activity activity) {}

	@Override public void onActivityResumed(Activity activity) {}

	@Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
}
