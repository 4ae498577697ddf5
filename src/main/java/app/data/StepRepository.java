package app.data;

/**
 * The settings store as the container builds it.
 */
public class StepRepository extends SettingsStore {

    public interface Listener {
        default void onStepsChanged(int steps) {
        }

        /** Today's distance in km. */
        default void onDistanceChanged(float distance) {
        }

        default void onCaloriesChanged(int calorie) {
        }

        default void onGoalChanged(int targetStepCount) {
        }

        /** The ongoing step notification was turned on or off. */
        default void onStateChanged(boolean enabled) {
        }

        /** Height and weight were set. */
        default void onSettingChanged(boolean set) {
        }
    }
}
