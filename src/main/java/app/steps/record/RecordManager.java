/*
 * Names the observable source of today's steps and walking time.
 */
package app.steps.record;

import base.framework.api.Observable;

public interface RecordManager extends Observable<BadgeRecordListener> {
}
