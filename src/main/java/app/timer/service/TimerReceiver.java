/*
 * Handles a reminder alarm: the scene extra set by TimerServiceImpl goes to the notifier, and then
 * the reminder helper's start runs.
 */
package app.timer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.container.ServiceRegistry;
import app.pedometer.step.core.reminder.helper.ReminderHelper;
import app.timer.notify.TimerNotifier;
import lib.core.api.Container;

/**
 * A due reminder: posts its notification and schedules the next day's.
 */
public class TimerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Container container = ServiceRegistry.getContainer();
        container.resolve(TimerNotifier.class, null).post(intent.getStringExtra("scene"));
        // It runs after post, whether or not a notification was shown.
        container.resolve(ReminderHelper.class, null).start();
    }
}
