/*
 * Robolectric tests that drive the app's notification features end to end. They cover the ongoing
 * step bar service, the alerts switch and its confirmation, reminder alarms and where their
 * notifications lead, the goal dialog, and the badge notification. Notifications are read from the
 * shadow NotificationManager by id: 3 for the ongoing bar, 4 for a badge and 11 for the drink
 * reminder. fireDrinkReminder schedules every reminder and triggers only the drink alarm.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import com.draratia.app.SplashActivity;
import com.draratia.app.core.bean.BadgeBean;
import com.draratia.app.main.MainActivity;
import com.draratia.app.main.animation.drink.DrinkActivity;
import com.draratia.app.main.home.HomeFragment;
import com.draratia.app.main.home.YesterdayDataDialog;
import com.draratia.app.main.StepCounterService;
import com.draratia.app.main.animation.drink.NotificationSettingActivity;
import com.easy.pedometer.step.counter.app.R;

import app.container.ServiceRegistry;
import app.data.SettingsStore;
import app.pedometer.step.core.reminder.helper.ReminderHelper;
import app.pedometer.step.core.reminder.helper.ReminderHelperImpl;
import app.ui.dialog.SetGoalDialog;
import app.steps.model.StepSettings;
import butterknife.internal.Debounce;
import lib.core.api.Container;
import stepapp.feature.core.data.steps.counter.BadgeLevelProvider;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private Application app;
    private NotificationManager notifications;
    private Container container;

    @Before
    public void setUp() {
        // Runs before anything is clicked, so state kept by Debounce from an earlier test cannot
        // affect this test's clicks.
        Debounce.reset();
        app = RuntimeEnvironment.getApplication();
        container = ServiceRegistry.getContainer();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void goingBarSwitchStartsTheServiceWithTodaysStepsAndGoalAndStopsIt() {
        SettingsStore store = container.resolve(SettingsStore.class, null);
        // Starting with the bar off and a goal of 8000 makes the click turn it on and fixes the
        // expected text.
        store.prefs.edit().putBoolean("is_on_gonging_enable", false).putInt("plan_step", 8000).apply();
        ((BadgeLevelProvider) container.resolve(StepSettings.class, null)).onStepsDetected(1234);
        NotificationSettingActivity activity = Robolectric.setupActivity(NotificationSettingActivity.class);

        activity.findViewById(R.id.rl_going_bar).performClick();
        assertTrue(store.isNotificationEnabled());
        // The switch starts the service rather than posting the notification itself, so the test
        // builds the service from the captured intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(StepCounterService.class.getName(), start.getComponent().getClassName());
        ServiceController<StepCounterService> service = Robolectric.buildService(StepCounterService.class, start).create().startCommand(0, 1);
        // "1234/8000 steps" comes from the steps reported above and the stored goal.
        Notification ongoing = shadowOf(notifications).getNotification(3);
        android.view.View shown = ongoing.contentView.apply(app, new FrameLayout(app));
        assertEquals("1234/8000 steps", ((TextView) shown.findViewById(R.id.tv_step_text)).getText().toString());
        assertEquals(8000, ((ProgressBar) shown.findViewById(R.id.progress_bar)).getMax());
        assertEquals(1234, ((ProgressBar) shown.findViewById(R.id.progress_bar)).getProgress());

        // Runs posted main-thread work before the same switch is clicked again.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.rl_going_bar).performClick();
        assertFalse(store.isNotificationEnabled());
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("action_stop_foreground_service", stop.getAction());
        // The stop request goes through startCommand, after which the service has stopped itself
        // and notification 3 is gone.
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(shadowOf(notifications).getNotification(3));
    }

    @Test
    public void alertsSwitchOffNeedsConfirmationAndSilencesDueReminders() {
        NotificationSettingActivity activity = Robolectric.setupActivity(NotificationSettingActivity.class);
        assertTrue(activity.swNotification.isSelected());
        // Turning alerts off asks first, and btn_no keeps them on.
        activity.findViewById(R.id.rl_notification).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(activity.swNotification.isSelected());

        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.rl_notification).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(activity.swNotification.isSelected());
        // With alerts off, a due reminder posts nothing under id 11.
        fireDrinkReminder();
        assertNull(shadowOf(notifications).getNotification(11));

        ShadowLooper.idleMainLooper();
        // Turning them back on needs no confirmation: the switch is selected right after the
        // click.
        activity.findViewById(R.id.rl_notification).performClick();
        assertTrue(activity.swNotification.isSelected());
        fireDrinkReminder();
        assertEquals("Time for a glass of water", shadowOf(notifications).getNotification(11).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void dueReminderPostsANotificationWhoseTapOpensItsScene() throws Exception {
        fireDrinkReminder();
        Notification reminder = shadowOf(notifications).getNotification(11);
        // The tap opens MainActivity with the reminder's scene, and MainActivity then starts
        // DrinkActivity for that scene.
        reminder.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("pull_drink", tap.getStringExtra("scene"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals(DrinkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderTappedWhileTheAppRunsOpensItsScene() throws Exception {
        MainActivity running = Robolectric.buildActivity(MainActivity.class).setup().get();
        fireDrinkReminder();
        shadowOf(notifications).getNotification(11).contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        // as the system delivers it: a singleTask MainActivity that runs gets the intent in
        // onNewIntent, unless the intent clears its task, which creates it again
        MainActivity front = running;
        if ((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
            running.onNewIntent(tap);
        } else {
            running.finish();
            front = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        }
        Intent next = shadowOf(front).getNextStartedActivity();
        // A missing launch yields null, so the assertion fails with a message instead of a
        // NullPointerException.
        assertEquals(DrinkActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void reportSceneOpensYesterdaysReport() {
        // Launching MainActivity with the report scene shows yesterday's report dialog straight
        // away.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("scene", "pull_report")).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof YesterdayDataDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goalSetFromTheHomeArcReachesTheArcAndTheOngoingNotification() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.arcProgressBar.performClick();
        SetGoalDialog dialog = (SetGoalDialog) ShadowDialog.getLatestDialog();
        // rb_get_one is the choice that leads to the goal of 10000 asserted below; idle then runs
        // the posted updates.
        dialog.findViewById(R.id.rb_get_one).performClick();
        dialog.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(10000, home.arcProgressBar.getMax());
        // The ongoing notification is rebuilt with the new goal, and with no steps counted it
        // shows 0.
        android.view.View shown = shadowOf(notifications).getNotification(3).contentView.apply(app, new FrameLayout(app));
        assertEquals("0/10000 steps", ((TextView) shown.findViewById(R.id.tv_step_text)).getText().toString());
    }

    @Test
    public void badgeNotificationTapOpensTheSplashWithTheBadge() throws Exception {
        NotificationHelper helper = (NotificationHelper) container.resolve(NotificationSink.class, null);
        // showBadge posts under id 4 with a content view whose title is built from the badge.
        helper.showBadge(new BadgeBean(2, 1, 5000, "5000 steps", "Walked 5000 steps in a day"));
        Notification badge = shadowOf(notifications).getNotification(4);
        android.view.View shown = badge.contentView.apply(app, new FrameLayout(app));
        assertEquals("New badge: 5000 steps in a day!", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        badge.contentIntent.send();
        ShadowLooper.idleMainLooper();
        // Sending the content intent and idling starts the splash, with extras marking a
        // notification start and carrying the badge.
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification", tap.getStringExtra("from"));
        assertEquals("from_notification", tap.getStringExtra("start_from"));
        assertEquals(5000, ((BadgeBean) tap.getParcelableExtra("badge_bean")).getValue());
    }

    @Test
    public void remindersAreDueAtTheirHourTodayOrElseTomorrow() {
        Calendar nine = Calendar.getInstance();
        nine.set(2026, Calendar.MARCH, 3, 9, 30, 0);
        Calendar due = Calendar.getInstance();
        // At 9:30 an hour of 10 is still ahead, so it falls due at 10:00 the same day.
        due.setTimeInMillis(ReminderHelperImpl.nextTime(10, nine.getTimeInMillis()));
        assertEquals(3, due.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, due.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, due.get(Calendar.MINUTE));
        // Hour 8 has passed by 9:30, so it moves to the 4th.
        due.setTimeInMillis(ReminderHelperImpl.nextTime(8, nine.getTimeInMillis()));
        assertEquals(4, due.get(Calendar.DAY_OF_MONTH));
        nine.set(Calendar.HOUR_OF_DAY, 10);
        nine.set(Calendar.MINUTE, 0);
        nine.set(Calendar.MILLISECOND, 0);
        // At exactly 10:00:00.000 the hour counts as passed, and the reminder moves to the next
        // day.
        due.setTimeInMillis(ReminderHelperImpl.nextTime(10, nine.getTimeInMillis()));
        assertEquals(4, due.get(Calendar.DAY_OF_MONTH));
    }

    /** Schedules the reminders as DrinkActivity does and fires the drink one (the second). */
    private void fireDrinkReminder() {
        container.resolve(ReminderHelper.class, null).start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // One alarm per entry in SCENES, so every reminder was scheduled.
        assertEquals(ReminderHelperImpl.SCENES.length, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // The scene is read from the intent saved in each alarm's PendingIntent, and only the
            // drink alarm fires.
            if ("pull_drink".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("scene"))) {
                alarms.fireAlarm(alarm);
            }
        }
        // Runs work the alarm posted to the main looper so its notification exists before the
        // caller looks.
        ShadowLooper.idleMainLooper();
    }
}
