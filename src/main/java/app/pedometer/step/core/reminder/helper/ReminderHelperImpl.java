package app.pedometer.step.core.reminder.helper;

import java.util.Calendar;

import com.easy.pedometer.step.counter.app.R;

import app.container.ServiceRegistry;
import app.timer.service.TimerService;

/**
 * Schedules one reminder a day for each habit that MainActivity opens from its "scene" extra.
 */
public class ReminderHelperImpl implements ReminderHelper {

    public static final String[] SCENES = {"pull_report", "pull_drink", "pull_breath", "pull_fruit", "pull_neck", "pull_stretch", "pull_plank"};
    public static final int[] HOURS = {8, 10, 12, 15, 16, 18, 20};
    public static final int[] TITLES = {R.string.reminder_report, R.string.reminder_drink, R.string.reminder_breath,
            R.string.reminder_fruit, R.string.reminder_neck, R.string.reminder_stretch, R.string.reminder_plank};

    /** (Re)schedules each habit's next reminder; a scene's earlier alarm is replaced. */
    @Override
    public void start() {
        TimerService timer = ServiceRegistry.getContainer().resolve(TimerService.class, null);
        long now = System.currentTimeMillis();
        for (int i = 0; i < SCENES.length; i++) {
            timer.schedule(SCENES[i], i, nextTime(HOURS[i], now));
        }
    }

    /** The next full hour of day strictly after now: today's, or else tomorrow's. */
    public static long nextTime(int hour, long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar.getTimeInMillis();
    }
}
