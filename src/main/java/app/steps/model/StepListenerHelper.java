package app.steps.model;

/**
 * The default handling of StepListener.onStep, for implementations that keep it: nothing is done.
 */
public class StepListenerHelper {

	public static void dispatchStep(StepListener listener, int steps) {
	}
}
