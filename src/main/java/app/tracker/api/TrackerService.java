package app.tracker.api;

import app.core.common.api.Module;
import app.core.common.api.Provider;

/**
 * The addListener and removeListener calls made on this type come from its supertypes.
 */
public interface TrackerService extends Module, Provider<ConfigListener>
{

}
