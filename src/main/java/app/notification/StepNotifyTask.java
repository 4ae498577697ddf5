package app.notification;

import app.container.ServiceRegistry;
import app.steps.provider.BadgeLevelProvider;
import app.steps.provider.StepSettings;

import base.framework.api.Task;
import base.framework.impl.DependencyContainer;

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
     * Posts the count stored by the last loadSteps call, or 0 before any load.
     */
    @Override
    public void pushSteps() {
        notifier.buildOngoingNotification(steps);
    }

    @Override
    public void loadSteps() {
        // The container's StepSettings entry is cast to BadgeLevelProvider, so it must be one.
        steps = ((BadgeLevelProvider) ((DependencyContainer) ServiceRegistry.getContainer())
                .get(StepSettings.class, null))
                .getTodaySteps();
    }

}
