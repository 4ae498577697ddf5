/*
 * Task that reads the current step count from the BadgeLevelProvider registered under StepSettings
 * in onRun and passes it to NotificationHelper.buildOngoingNotification in onDone; the steps field
 * carries the value between the two calls.
 */
package app.notification;

import app.container.ServiceRegistry;
import stepapp.feature.core.data.steps.counter.BadgeLevelProvider;
import app.steps.model.StepSettings;

import common.lib.core.task.Task;
import lib.core.impl.DependencyContainer;

/**
 * 读取当前步数并更新常驻通知
 */
public class StepNotifyTask extends Task {

    public final NotificationHelper notifier;
    public int steps;

    public StepNotifyTask(NotificationHelper notifier) {
        this.notifier = notifier;
    }

    /**
     * Posts the count stored by the last onRun call, or 0 before any load.
     */
    @Override
    public void onDone() {
        notifier.buildOngoingNotification(steps);
    }

    @Override
    public void onRun() {
        // A registered object of another type fails this cast with ClassCastException.
        steps = ((BadgeLevelProvider) ((DependencyContainer) ServiceRegistry.getContainer())
                .get(StepSettings.class, null))
                .getCurrentSteps();
    }

}
