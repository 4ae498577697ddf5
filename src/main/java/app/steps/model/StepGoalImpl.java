package app.steps.model;

/**
 * The bound StepGoal; it holds no state of its own.
 */
public class StepGoalImpl implements StepGoal {
}
