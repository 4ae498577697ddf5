/*
 * Receives today's step count each time it changes.
 */
package stepapp.feature.core.data.steps.counter;

public interface BadgeListener {

    void onStepsChanged(int currentSteps);
}
