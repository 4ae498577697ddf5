/*
 * Works in the device's default time zone through Calendar: day boundaries, clock times of today,
 * the day count since install and duration text all come from local midnight and wall-clock
 * fields.
 */
package app.step.counter.util;

import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core.CoreContext;

/**
 * Clock and calendar helpers; days start at local midnight.
 */
public class TimeUtil {

    /**
     * A nominal 86,400,000 ms; a local day across a clock change differs, which is why getDayCount
     * rounds.
     */
    public static final long DAY = 24 * 60 * 60 * 1000L;

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Today at h:m. */
    public static long timeOfDay(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Clearing seconds and ms gives an exact instant: timeOfDay(7, 30) is 07:30:00.000 today,
        // even when that time has passed.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long todayStart() {
        return startOfDay(currentTime());
    }

    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The day of use: 1 on the install day ("install_time" in the default preferences), 2 the next... */
    public static int getDayCount() {
        // Without an application or a stored install time, now is used, which gives day 1.
        long installTime = currentTime();
        if (CoreContext.application != null) {
            installTime = PreferenceManager.getDefaultSharedPreferences(CoreContext.application)
                    .getLong("install_time", installTime);
        }
        // rounded: a day across a clock change is 23 or 25 hours long
        return (int) Math.round((todayStart() - startOfDay(installTime)) / (double) DAY) + 1;
    }

    /** "mm:ss", or "hh:mm:ss" from an hour on. */
    public static String formatDuration(int millis) {
        // Partial seconds are dropped: 3,725,999 ms is 3725 s, shown as 01:02:05; 125,000 ms is
        // 02:05.
        int seconds = millis / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static long minutesOf(long millis) {
        return millis / 60000;
    }

    public static long secondsOf(long millis) {
        // The seconds left over after whole minutes: 125,000 ms gives minutesOf 2 and secondsOf 5.
        return millis / 1000 % 60;
    }

    public static String getYear(long time) {
        return new SimpleDateFormat("yyyy", Locale.US).format(new Date(time));
    }

    public static int getDaysInYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The year is set on the current date; Calendar then gives 366 for a leap year, else 365.
        return calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
    }
}
