package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.base.RootContext;
import app.base.tracker.config.impl.ConfigLoader;
import app.core.CoreContext;
import app.tracker.api.TrackerService;
import lib.core.impl.DependencyContainer;
import sdk.core.service.timer.Scheduler;
import app.scene.core.ServiceLocator;
import app.scene.config.SceneConfig;
import app.scene.config.SceneConfigReader;
import app.scene.trigger.SceneHandler;

import cm.scene.main.LockActivity;

public class ScreenStateReceiver extends BroadcastReceiver {
    public static final ScreenStateReceiver instance = new ScreenStateReceiver();

    // The first connectivity broadcast after registering is ignored.
    public boolean skipConnectivityChange = true;

    public static long chargeStartTime = 0;

    public static void register(Context context) {
        IntentFilter phoneFilter = new IntentFilter();
        phoneFilter.addAction(Intent.ACTION_SCREEN_ON);
        phoneFilter.addAction(Intent.ACTION_SCREEN_OFF);
        phoneFilter.addAction(Intent.ACTION_USER_PRESENT);
        phoneFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        phoneFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        phoneFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        phoneFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            phoneFilter.setPriority(Integer.MAX_VALUE);
            context.registerReceiver(instance, phoneFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IntentFilter appFilter = new IntentFilter();
        appFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        appFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        appFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        appFilter.addDataScheme("package");
        try {
            context.registerReceiver(instance, appFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String lastPhoneState;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        SceneHandler handler = ((DependencyContainer) ServiceLocator.getInstance()).create(SceneHandler.class, null);

        String action = intent.getAction();
        int event = -1;
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                event = 1;
                break;
            case Intent.ACTION_USER_PRESENT:
                event = 2;
                break;
            case Intent.ACTION_PACKAGE_ADDED:
                event = 3;
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                event = 4;
                break;
            case Intent.ACTION_PACKAGE_REPLACED:
                event = 5;
                break;
            case Intent.ACTION_POWER_CONNECTED:
                event = 6;
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                event = 7;
                break;
            case TelephonyManager.ACTION_PHONE_STATE_CHANGED:
                event = 8;
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                event = 0;
                break;
        }
        String sceneName = "unknown";
        switch (event) {
            case 1:
                sceneName = "lock";
                break;
            case 2:
                if (LockActivity.visible) {
                    LockActivity.unlocked = true;
                } else {
                    ((DependencyContainer) ServiceLocator.getInstance())
                            .create(SceneHandler.class, null).handleScene("active", 0L);
                }
                SharedPreferences config = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                SceneConfig sceneConfig = (SceneConfig) ((DependencyContainer) ServiceLocator.getInstance())
                        .create(SceneConfigReader.class, null);
                long requestTime = config.getLong("request_config_time", 0);
                long currentTime = System.currentTimeMillis();
                if (currentTime - requestTime > sceneConfig.configTime) {
                    ConfigLoader remoteConfig = (ConfigLoader) ((DependencyContainer) RootContext.getFactory())
                            .create(TrackerService.class, null);
                    remoteConfig.requestConfig(true);
                    config.edit().putLong("request_config_time", currentTime).apply();
                }
                break;
            case 3:
            case 4:
            case 5:
                sceneName = "app";
                break;
            case 6:
                chargeStartTime = System.currentTimeMillis();
                // falls through to the charge scene
            case 7:
                sceneName = "charge";
                break;
            case 8:
                String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                if (TextUtils.equals(TelephonyManager.EXTRA_STATE_OFFHOOK, lastPhoneState)
                        && TextUtils.equals(phoneState, TelephonyManager.EXTRA_STATE_IDLE)) {
                    DelayedCallTask task = new DelayedCallTask(ScreenStateReceiver.this, handler);
                    Scheduler scheduler = ((DependencyContainer) CoreContext.getFactory()).create(Scheduler.class, null);
                    scheduler.schedule(2 * 1000L, 0, task);
                }
                lastPhoneState = phoneState;
                break;
            case 0:
                if (skipConnectivityChange) {
                    skipConnectivityChange = false;
                    return;
                }

                int lastType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, 999);
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return;
                }
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null) {
                    return;
                }
                int currentType = info.getType();

                if (currentType == ConnectivityManager.TYPE_WIFI && lastType == ConnectivityManager.TYPE_WIFI) {
                    sceneName = "wifi";
                } else if (currentType == ConnectivityManager.TYPE_MOBILE && lastType == ConnectivityManager.TYPE_MOBILE) {
                    sceneName = "wifi";
                } else {
                    sceneName = "unknown";
                }
                break;
        }

        handler.triggerScene(sceneName);
    }
}
