package app.steps.model;

/**
 * The bound StepTracker; it holds no state of its own.
 */
public class StepTrackerImpl implements StepTracker {
}
