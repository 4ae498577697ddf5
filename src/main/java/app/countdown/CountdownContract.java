/*
 * Marker type joining Component and Observable<Object> for the countdown player.
 */
package app.countdown;

import base.framework.api.Component;
import base.framework.api.Observable;

public interface CountdownContract extends Component, Observable<Object> {

}
