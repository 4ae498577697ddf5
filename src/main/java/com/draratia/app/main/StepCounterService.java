/*
 * Runs as a foreground service whose notification shows today's step count. onCreate and each
 * onStartCommand read the count from StepSettings, build the notification through the
 * NotificationHelper behind NotificationSink and pass it to startForeground. An intent with action
 * "action_stop_foreground_service" instead removes the notification and stops the service.
 * onDestroy cancels the notification by its id.
 */
package com.draratia.app.main;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;


import app.container.ServiceRegistry;
import app.notification.NotificationHelper;
import app.notification.NotificationSink;
import app.steps.model.StepSettings;

/**
 * Keeps an ongoing notification, built from today's steps, under notification id 3.
 */
public class StepCounterService extends Service {


    public NotificationSink notificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        int todaySteps = ServiceRegistry.getContainer().resolve(StepSettings.class,null).getCurrentSteps();
        notificationHelper = ServiceRegistry.getContainer().resolve(NotificationSink.class, null);
        // Requires the registered NotificationSink to be a NotificationHelper. A null notification
        // leaves the service out of the foreground.
        Notification notification = ((NotificationHelper)notificationHelper).buildOngoingNotification(todaySteps);
        if(notification != null){
            startForeground(3, notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients only start it.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ((NotificationHelper)notificationHelper).notificationManager.cancel(3);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent!=null && TextUtils.equals(intent.getAction(), "action_stop_foreground_service")) {
                stopForeground(true);
                stopSelf();
                // Returns START_STICKY even on the stop path.
                return START_STICKY;
            }
            StepSettings stepSettings = ServiceRegistry.getContainer().resolve(StepSettings.class,null);
            int todaySteps = stepSettings.getCurrentSteps();
            // Resolved again in case onCreate left it null.
            if(notificationHelper == null) {
                notificationHelper = ServiceRegistry.getContainer().resolve(NotificationSink.class, null);
            }
            Notification notification = ((NotificationHelper)notificationHelper).buildOngoingNotification(todaySteps);
            if(notification != null){
                startForeground(3, notification);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return START_STICKY;
    }
}
