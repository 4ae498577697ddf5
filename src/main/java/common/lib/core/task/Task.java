package common.lib.core.task;

/**
 * A two-phase task: onRun does the work, then onDone hands on the result.
 */
public class Task {

    public void onRun() {
    }

    public void onDone() {
    }
}
