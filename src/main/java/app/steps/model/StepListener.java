package app.steps.model;

/**
 * Hears of a step count.
 */
public interface StepListener {

	void onStep(int steps);
}
