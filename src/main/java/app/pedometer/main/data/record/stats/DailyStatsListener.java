/*
 * Listener type for DailyStatsProvider; it declares no callbacks, so listeners receive nothing.
 */
package app.pedometer.main.data.record.stats;

public interface DailyStatsListener {
}
