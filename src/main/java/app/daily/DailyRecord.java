/*
 * Observable chart-data source with DataChangeListener listeners; it adds no methods.
 */
package app.daily;

import base.framework.api.Observable;

import pedometer.step.app.core.data.DataChangeListener;

public interface DailyRecord extends Observable<DataChangeListener> {
}
