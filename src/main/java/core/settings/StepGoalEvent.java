package core.settings;

public class StepGoalEvent {
    public final int goal;

    public StepGoalEvent(int goal) {
        this.goal = goal;
    }
}
