/*
 * Observable source of level changes, heard through LevelListenerBase.onLevelChanged.
 */
package app.level;

import app.container.level.LevelListenerBase;

import base.framework.api.Observable;

public interface LevelManager extends Observable<LevelListenerBase> {
}
