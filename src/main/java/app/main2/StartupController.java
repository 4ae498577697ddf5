package app.main2;

import app.base.tracker.config.api.ConfigListener;
import app.core.util.AppState;

public class StartupController implements ConfigListener
{
	public final BaseApplication application;


	public StartupController(BaseApplication application) {
		this.application = application;
	}


	/**
	 * Loads data on every call. onReady runs only when launchState is 1.
	 */
	public void onLaunch(boolean newLaunch)
	{
		// BaseApplication.startupListener is this controller, so this detaches it from the
		// tracker's further callbacks.
		BaseApplication.tracker.removeListener(BaseApplication.startupListener);

		// first launch after install
		if (1 == AppState.launchState)
		{
			application.onReady();
		}

		application.loadData();
	}
}
