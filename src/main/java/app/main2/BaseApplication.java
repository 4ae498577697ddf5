/*
 * Runs once per process as the Android Application. It sets up global contexts, JSON factories,
 * the channel and event logging, then sorts the launch into first install, upgrade or plain run by
 * comparing the stored app version with the current one. The launch state it keeps in AppState
 * decides how config is fetched. First installs and upgrades request a fresh config, while plain
 * runs first load the cached config files, call loadData, then request again. The static tracker
 * and startupListener are shared with StartupController, which is registered as the tracker's
 * listener.
 */
package app.main2;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.base.RootContext;
import app.base.constants.AppConfig;
import app.base.tracker.config.api.ConfigListener;
import app.tracker.api.TrackerService;
import app.base.tracker.config.impl.AdCallback;
import app.base.tracker.config.impl.ConfigLoader;
import app.tracker.impl.ActivityTracker;
import app.tracker.impl.TrackerContract;
import app.core.CoreContext;
import lib.core.impl.DependencyContainer;
import app.core.debug.DebugMode;
import app.common.util.AdEventJson;
import app.core.util.AppState;
import app.core.util.ChannelUtil;
import app.common.util.EventLogger;
import app.common.util.JsonUtil;
import app.core.util.Permissions;
import app.core.util.ProcessMonitor;
import app.core.util.SdkConfig;
import app.core.util.Settings;
import app.res2.AppContext;

import cm.lib.tool.ReferrerReceiver;

import org.json.JSONObject;

public abstract class BaseApplication extends Application
{
	/**
	 * Set at the very start of onCreate, so it stays null until the application's onCreate has
	 * run.
	 */
	public static BaseApplication instance;
	public static TrackerService tracker;
	/**
	 * Holds the StartupController added to tracker; StartupController.onLaunch removes it by this
	 * same reference.
	 */
	public static ConfigListener startupListener;


	@Override
	public void onCreate()
	{
		super.onCreate();

		instance = this;

		// initialize global objects

		ActivityTracker lifecycleTracker = (ActivityTracker) ((DependencyContainer) RootContext.getFactory()).create(TrackerContract.class, null);
		// Registering in Application.onCreate lets ActivityTracker see every activity created
		// later in this process. The cast needs the factory to return an ActivityTracker for
		// TrackerContract.
		lifecycleTracker.register(this);

		// setupViews runs before the context fields, JSON factories and loggers below are set, so
		// a subclass must not rely on them there.
		setupViews();

		DebugMode.setEnabled(!AppConfig.debug);
		CoreContext.application = this;
		AppContext.context = this;
		AdEventJson.init(this);
		RootContext.application = this;
		JsonUtil.register(CoreContext.getFactory());
		JsonUtil.register(AppContext.getFactory());
		JsonUtil.register(RootContext.getFactory());
		ChannelUtil.init(this, AppConfig.sdkVersion);
		Settings.channel = AppConfig.channel;
		SdkConfig.set(AppConfig.region);
		EventLogger.init(this, !AppConfig.debug, AppConfig.debug, AppConfig.appKey, AppConfig.appToken, null);
		ReferrerReceiver.a(this);

		// initialize application status
		if (Permissions.isGranted(this))
		{
			// Version is compared only with permission granted; otherwise AppState.savedVersion
			// and launchState keep whatever values they already had.
			final int CURRENT_VERSION = AdEventJson.versionCode(this);
			// The stored version must be read before the current one is written over it; reversing
			// the two would make every launch look like a plain run.
			final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

			// get saved app version
			AppState.savedVersion = sp.getInt("app_version", -1);

			// save current version
			sp.edit().putInt("app_version", CURRENT_VERSION).apply();

			// -1 is the getInt default when no app_version was ever stored. Example: stored 5,
			// current 7 gives launchState 2 and an update event with from_version_code 5. If
			// current is below stored, no branch matches, launchState is left unchanged and no
			// event is logged.
			if (-1 == AppState.savedVersion) {
				AppState.launchState = 1;
				sp.edit().putLong("install_time", System.currentTimeMillis()).apply();
				EventLogger.log("new", null);
			}
			else if (CURRENT_VERSION > AppState.savedVersion) {
				AppState.launchState = 2;
				JSONObject params = new JSONObject();
				JsonUtil.put(params, "from_version_code", AppState.savedVersion);
				EventLogger.log("update", params);
			}
			else if (CURRENT_VERSION == AppState.savedVersion) {
				AppState.launchState = 3;
				EventLogger.log("run", null);
			}

			EventLogger.flush();

			ProcessMonitor.start(this);
		}
		
		// create data modules
		{
			// When permission is missing, tracker and startupListener stay null and nothing below
			// runs.
			if (Permissions.isGranted(this)) {
				// The casts to ConfigLoader below throw unless the factory returns a ConfigLoader
				// for TrackerService.
				tracker = ((DependencyContainer) RootContext.getFactory()).create(TrackerService.class, null);
				startupListener = new StartupController(this);
				
				// States 1 and 2 request a fresh config with true; any other value takes the
				// cached-file path.
				int launchState = AppState.launchState;
				if (1 == launchState
				|| 2 == launchState)
				{
					// The listener is added only when requestConfig returns true; otherwise
					// StartupController never runs, so onReady is not called from here.
					if (((ConfigLoader) tracker).requestConfig(true)) {
						tracker.addListener(BaseApplication.startupListener);
					}
				}
				else
				{
					// load the locally stored config
					ConfigLoader loader = (ConfigLoader) tracker;
					// Cached files are loaded only if config.dat exists in the files directory and
					// the loader is not yet configReady.
					if (AdEventJson.fileExists(AdEventJson.joinPath(loader.context.getFilesDir().getAbsolutePath(), "config.dat")) && !loader.configReady) {
						loader.configLoaded = loader.loadConfig(JsonUtil.load(loader.context, "config.dat"), JsonUtil.load(loader.context, "ad.dat"), JsonUtil.load(loader.context, "ab_test.dat"), false);
						JSONObject result = new JSONObject();
						// put cannot fail here because the key is a non-null literal and the value
						// is a boolean.
						try {
							result.put("success", loader.configLoaded);
						} catch (Exception e) {
							e.printStackTrace();
						}
						EventLogger.log("debug", "load_config", result);
					}

					// For plain runs loadData runs now on the cached config, and StartupController
					// calls it again once a requested config arrives.
					loadData();
					if (((ConfigLoader) tracker).requestConfig(false)) {
						tracker.addListener(startupListener);
					}
				}

				// fetch channel when none is set
				if (TextUtils.isEmpty(ChannelUtil.getChannel(this))) {
					ConfigLoader loader = (ConfigLoader) tracker;
					// A channel request is sent only when both contexts report no channel and a
					// channel URL is configured; the reply goes to an AdCallback bound to this
					// loader.
					if (TextUtils.isEmpty(ChannelUtil.getChannel(loader.context)) && !TextUtils.isEmpty(AppConfig.channelUrl)) {
						String url = Settings.resolve(AppConfig.channelUrl);
						loader.adLoader.request(url, null, null, null, new AdCallback(loader));
					}
				}
			}
		}
	}

	public abstract void setupViews();

	/**
	 * May run twice in one process: once here for plain runs and again from StartupController.
	 */
	public abstract void loadData();

	/**
	 * Called by StartupController only when launchState is 1, the first launch after install.
	 */
	public abstract void onReady();
}
