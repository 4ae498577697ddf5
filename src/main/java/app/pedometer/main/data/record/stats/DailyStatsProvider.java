package app.pedometer.main.data.record.stats;

import base.framework.impl.ObservableComponent;

/**
 * The trends page's statistics source; it has listeners and nothing yet to tell them.
 */
public class DailyStatsProvider extends ObservableComponent<DailyStatsListener> {
}
