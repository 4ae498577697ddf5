package core.settings;

/**
 * Posted on the settings store when the daily step goal ("plan_step") has been saved.
 */
public class StepGoalEvent {

    public final int goal;

    public StepGoalEvent(int goal) {
        this.goal = goal;
    }
}
