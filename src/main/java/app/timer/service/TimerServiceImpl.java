/*
 * Sets one wake-up alarm per request code that broadcasts the scene to TimerReceiver at the given
 * wall-clock time.
 */
package app.timer.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.container.ServiceRegistry;

/**
 * Sets an alarm that delivers the scene to TimerReceiver; one alarm per request code.
 */
public class TimerServiceImpl implements TimerService {

    @Override
    public void schedule(String scene, int requestCode, long triggerAtMillis) {
        Context context = ServiceRegistry.context;
        Intent intent = new Intent(context, TimerReceiver.class).putExtra("scene", scene);
        // The same request code yields the same PendingIntent; FLAG_UPDATE_CURRENT replaces its
        // scene extra and the new alarm replaces the old one's time.
        PendingIntent operation = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }
}
