/*
 * Empty Component subtype that BaseApplication passes to the factory to obtain the
 * ActivityTracker.
 */
package app.tracker.impl;

import base.framework.api.Component;

public interface TrackerContract extends Component
{
}
