/*
 * An observable of badge data callbacks, implemented by BadgeRepository.
 */
package app.badge;

import app.container.badge.BadgeDataCallback;

import base.framework.api.Observable;

public interface BadgeRepository2 extends Observable<BadgeDataCallback> {
}
