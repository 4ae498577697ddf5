/*
 * Component type whose instances also accept ConfigListener observers through add and remove
 * calls.
 */
package app.tracker.api;

import app.base.tracker.config.api.ConfigListener;
import base.framework.api.Component;
import base.framework.api.Observable;

public interface TrackerService extends Component, Observable<ConfigListener>
{

}
