package app.timer.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.draratia.app.main.MainActivity;
import com.easy.pedometer.step.counter.app.R;

import java.util.Arrays;

import app.container.ServiceRegistry;
import app.notification.NotificationHelper;
import app.notification.NotificationSink;
import app.pedometer.step.core.preference.ReminderSettings;
import app.pedometer.step.core.preference.ReminderSettingsImpl;
import app.pedometer.step.core.reminder.helper.ReminderHelperImpl;
import lib.core.api.Container;

/**
 * Posts a habit reminder on the common channel, unless the alerts are switched off. Its tap opens
 * MainActivity with the scene, which starts that habit's screen. The tap clears the task, so that
 * a running MainActivity (singleTask) is created again and routes the scene in onCreate.
 */
public class TimerNotifierImpl implements TimerNotifier {

    @Override
    public void post(String scene) {
        Container container = ServiceRegistry.getContainer();
        int index = Arrays.asList(ReminderHelperImpl.SCENES).indexOf(scene);
        if (index < 0 || !((ReminderSettingsImpl) container.resolve(ReminderSettings.class, null)).isAlertEnabled()) {
            return;
        }
        NotificationHelper helper = (NotificationHelper) container.resolve(NotificationSink.class, null);
        Context context = helper.context;
        Intent intent = new Intent(context, MainActivity.class).putExtra("scene", scene)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent tap = PendingIntent.getActivity(context, index, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.easy.pedometer.step.counter.app.common")
                .setSmallIcon(helper.smallIconRes)
                .setContentTitle(context.getString(ReminderHelperImpl.TITLES[index]))
                .setContentText(context.getString(R.string.reminder_content))
                .setAutoCancel(true)
                .setContentIntent(tap);
        helper.notificationManager.notify(10 + index, builder.build());
    }
}
