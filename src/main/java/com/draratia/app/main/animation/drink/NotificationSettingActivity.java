/*
 * Settings screen with two switches drawn as selectable image views. One is the general alert
 * setting stored as alert_status; the other is the going-bar reminder kept by StepRepository.
 * initViews loads both states and onViewClicked flips them. Turning alerts off needs confirmation
 * in a dialog, but turning them on does not. Toggling the going bar also starts or stops
 * StepCounterService.
 */
package com.draratia.app.main.animation.drink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import app.container.ServiceRegistry;
import app.pedometer.step.core.preference.ReminderSettings;
import app.pedometer.step.core.preference.ReminderSettingsImpl;
import app.pedometer.step.core.stats.SettingsLogger;
import app.pedometer.step.core.step.GoingBarChangedEvent;
import app.data.StepRepository;
import app.main.animation.drink.CheckNotificationDialog;
import app.base.BaseActivity;

import lib.core.impl.DependencyContainer;

import com.easy.pedometer.step.counter.app.R;
import com.draratia.app.main.StepCounterService;

public class NotificationSettingActivity extends BaseActivity {
    public ImageView swGoingReminder;
    public ImageView swNotification;
    public StepRepository goingBarSettings;
    public ReminderSettings notificationSettings;

    public static void start(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK; a null
        // context is ignored.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {return R.layout.activity_notification_setting;}

    @Override
    public void initViews() {
        DependencyContainer container = (DependencyContainer) ServiceRegistry.getContainer();
        notificationSettings = container.get(ReminderSettings.class, null);
        goingBarSettings = container.get(StepRepository.class, null);

        SharedPreferences preferences = ((ReminderSettingsImpl) notificationSettings).preferences;
        // The alert switch defaults to on both when the key is absent and when the settings object
        // has no preferences.
        swNotification.setSelected(preferences != null ? preferences.getBoolean("alert_status", true) : true);
        swGoingReminder.setSelected(goingBarSettings.isNotificationEnabled());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_notification) {
            // The image view's selected state is the switch's current value, so selected means
            // alerts are on and this click asks to turn them off.
            if (swNotification.isSelected()) {
                try {
                    CheckNotificationDialog checkDialog = new CheckNotificationDialog(NotificationSettingActivity.this);
                    checkDialog.listener = clickedId -> {
                        // Only the yes button turns alerts off; any other click leaves the switch
                        // and the stored value unchanged.
                        if (clickedId == R.id.btn_yes) {
                            swNotification.setSelected(false);
                            SharedPreferences preferences = ((ReminderSettingsImpl) notificationSettings).preferences;
                            if (preferences != null) {
                                preferences.edit().putBoolean("alert_status", false).apply();
                            }
                            SettingsLogger.logSetting(0, false);
                        }
                    };
                    // The dialog is not shown once the activity is finishing; anything thrown
                    // while building or showing it is printed and the click is dropped.
                    if (!isFinishing()) checkDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                swNotification.setSelected(true);
                ((ReminderSettingsImpl) notificationSettings).setAlertEnabled(true);
                SettingsLogger.logSetting(0, true);
            }
        } else if (id == R.id.rl_going_bar) {
            // The new state is saved, posted as a GoingBarChangedEvent and logged before the
            // service is started or stopped.
            boolean enable = !swGoingReminder.isSelected();
            swGoingReminder.setSelected(enable);
            goingBarSettings.prefs.edit().putBoolean("is_on_gonging_enable", enable).apply();
            goingBarSettings.postEvent(new GoingBarChangedEvent(enable));
            SettingsLogger.logSetting(1, enable);
            if (enable) {
                // Rechecks the setting through a fresh container lookup. From Android 8 the
                // service is started with startForegroundService, and below that with
                // startService. Any failure is printed.
                if (((DependencyContainer) ServiceRegistry.getContainer()).get(StepRepository.class, null).isNotificationEnabled()) {
                    try {
                        Intent intent = new Intent(this, StepCounterService.class);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(intent);
                        } else {
                            startService(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // From Android 8 the service is sent the stop-foreground action through
                // startService instead of being stopped directly; below that, stopService ends it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(NotificationSettingActivity.this, StepCounterService.class);
                    intent.setAction("action_stop_foreground_service");
                    startService(intent);
                } else {
                    stopService(new Intent(NotificationSettingActivity.this, StepCounterService.class));
                }
            }
        }
    }
}
