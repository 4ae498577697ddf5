/*
 * Turns stored step records into chart series around a movable date and pushes each series to its
 * listeners. switchPeriod shifts the date by one period of the current tab and calls loadData.
 * loadData asks series for one value per slot and wraps the result in an int or long sparse array
 * keyed by slot index. The date field is the only state these calls share.
 */
package app.pedometer.main.data.daily;

import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.util.Calendar;

import app.container.ServiceRegistry;
import app.daily.DailyRecord;
import app.step.counter.container.data.store.StepRecords;
import app.step.counter.util.TimeUtil;

import base.framework.impl.ObservableComponent;

import pedometer.step.app.core.data.DataChangeListener;

/**
 * The series the charts draw, around a date: tab 3 the hours of its day, 1 the days of its month,
 * 2 the months of its year, 0 the days of its week. Page type 4 is walking time, the others steps.
 */
public class DailyRecordPresenter extends ObservableComponent<DataChangeListener> implements DailyRecord {

    /**
     * Set at construction; setDate and switchPeriod replace it.
     */
    public long date = TimeUtil.currentTime();
    public StepRecords records = ServiceRegistry.getContainer().resolve(StepRecords.class, null);

    public void setDate(long time) {
        date = time;
    }

    /** Records the day that time falls in as a day with records. */
    public void recordDay(long time) {
        // Adds zero values at that time through StepRecords.addSteps.
        records.addSteps(time, 0, 0);
    }

    /** Moves the date one period back (direction 0) or on (1) and loads it. */
    public void switchPeriod(int pageType, int tabIndex, int direction) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        int field = tabIndex == 3 ? Calendar.DAY_OF_YEAR : tabIndex == 1 ? Calendar.MONTH
                : tabIndex == 2 ? Calendar.YEAR : Calendar.WEEK_OF_YEAR;
        // Calendar.add clamps the day: one month on from 31 January lands on the last day of
        // February.
        calendar.add(field, direction == 0 ? -1 : 1);
        date = calendar.getTimeInMillis();
        loadData(tabIndex, pageType);
    }

    public void loadData(int tabIndex, int pageType) {
        long[] values = series(tabIndex, pageType == 4 ? StepRecords.DURATION : StepRecords.STEPS);
        if (pageType == 4) {
            SparseLongArray data = new SparseLongArray(values.length);
            for (int i = 0; i < values.length; i++) {
                data.put(i, values[i]);
            }
            notifyListeners(l -> l.onLongDataChanged(data, pageType, tabIndex));
        } else {
            SparseIntArray data = new SparseIntArray(values.length);
            for (int i = 0; i < values.length; i++) {
                // Step sums are narrowed to int here, while walking time keeps the full long.
                data.put(i, (int) values[i]);
            }
            notifyListeners(l -> l.onIntDataLoaded(data, pageType, tabIndex));
        }
    }

    public long[] series(int tabIndex, String column) {
        long day = TimeUtil.startOfDay(date);
        if (tabIndex == 3) {
            return records.hours(column, day);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day);
        int count;
        int step = Calendar.DAY_OF_YEAR;
        if (tabIndex == 1) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // The slot count follows the month, e.g. 29 in a leap-year February and 31 for March.
            count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (tabIndex == 2) {
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            count = 12;
            step = Calendar.MONTH;
        } else {
            // Weeks begin on the locale's first day, so slot 0 is Sunday or Monday depending on
            // the locale.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            count = 7;
        }
        long[] values = new long[count];
        // Each slot sums the column from its boundary to the next one; for tab 2, slot 0 covers
        // January and slot 11 December.
        for (int i = 0; i < count; i++) {
            long from = calendar.getTimeInMillis();
            calendar.add(step, 1);
            values[i] = records.sum(column, from, calendar.getTimeInMillis());
        }
        return values;
    }
}
