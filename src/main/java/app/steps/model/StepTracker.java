package app.steps.model;

/**
 * A service key that the registry binds and no screen resolves yet.
 */
public interface StepTracker {
}
