package app.steps.model;

import base.framework.api.Observable;

import stepapp.feature.core.data.steps.counter.BadgeListener;

/**
 * Step totals: today's and all-time steps.
 */
public interface StepSettings extends Observable<BadgeListener> {

    int getCurrentSteps();

    int getTotalSteps();
}
