/*
 * An Observable of HealthListener, which tells its listeners of each habit entry change.
 */
package app.record;

import app.step.counter.service.record.HealthListener;

import base.framework.api.Observable;

public interface RecordRepository extends Observable<HealthListener> {
}
