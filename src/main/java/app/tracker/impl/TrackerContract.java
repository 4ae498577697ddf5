package app.tracker.impl;

import app.core.common.api.Module;

/**
 * BaseApplication creates this through the root factory and casts the result to ActivityTracker.
 */
public interface TrackerContract extends Module
{
}
