package framework.kit.core.impl;

import android.os.Handler;
import android.os.Looper;

import common.lib.core.task.Task;
import framework.kit.core.api.SchedulerConfigKey;

/**
 * Runs each task's two phases on the main thread, after what is already queued there.
 */
public class SchedulerConfig implements SchedulerConfigKey {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Task task) {
        handler.post(() -> {
            task.onRun();
            task.onDone();
        });
    }
}
