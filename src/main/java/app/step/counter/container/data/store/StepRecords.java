/*
 * Keeps steps and walking time in a SQLite table keyed by day and hour, where day is the
 * local-midnight value from TimeUtil.startOfDay. addSteps accumulates into the hour a timestamp
 * falls in. The readers sum or list those rows per day or over all days.
 */
package app.step.counter.container.data.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;

import app.container.ServiceRegistry;
import app.step.counter.util.TimeUtil;

/**
 * Steps and walking time per day and hour. A day is the time its local midnight starts.
 */
public class StepRecords extends SQLiteOpenHelper {

    public static final String STEPS = "steps";
    public static final String DURATION = "duration";

    public StepRecords() {
        super(ServiceRegistry.context, "steps.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key allows one row per day and hour, which the INSERT OR IGNORE in
        // addSteps relies on.
        db.execSQL("CREATE TABLE steps (day INTEGER NOT NULL, hour INTEGER NOT NULL,"
                + " steps INTEGER NOT NULL DEFAULT 0, duration INTEGER NOT NULL DEFAULT 0,"
                + " PRIMARY KEY (day, hour))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds steps and walking time to the hour that time falls in. */
    public void addSteps(long time, int steps, long duration) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // A time of 14:30 keys to that day's midnight and hour 14.
        Object[] key = {TimeUtil.startOfDay(time), calendar.get(Calendar.HOUR_OF_DAY)};
        SQLiteDatabase db = getWritableDatabase();
        // Creates the row with zero counts if it is missing, so the following UPDATE always finds
        // a row to add to. If the two statements were swapped, a new hour's first steps would be
        // lost.
        db.execSQL("INSERT OR IGNORE INTO steps (day, hour) VALUES (?, ?)", key);
        db.execSQL("UPDATE steps SET steps = steps + ?, duration = duration + ? WHERE day = ? AND hour = ?",
                new Object[] {steps, duration, key[0], key[1]});
    }

    public int getSteps(long day) {
        // Days are stored as midnight values, so the range from day to day + 1 matches only rows
        // whose day equals that value.
        return (int) sum(STEPS, day, day + 1);
    }

    public long getDuration(long day) {
        return sum(DURATION, day, day + 1);
    }

    public int getTotalSteps() {
        return (int) sum(STEPS, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    /** The column (STEPS or DURATION) summed over the days from from to before to. */
    public long sum(String column, long from, long to) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT TOTAL(" + column
                + ") FROM steps WHERE day >= ? AND day < ?", new String[] {String.valueOf(from), String.valueOf(to)})) {
            // TOTAL returns 0.0 rather than NULL over no rows, so an empty range yields 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** The column for each hour 0..23 of a day. */
    public long[] hours(String column, long day) {
        long[] values = new long[24];
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT hour, " + column
                + " FROM steps WHERE day = ?", new String[] {String.valueOf(day)})) {
            while (cursor.moveToNext()) {
                // Hours that have no row stay 0.
                values[cursor.getInt(0)] = cursor.getLong(1);
            }
        }
        return values;
    }
}
