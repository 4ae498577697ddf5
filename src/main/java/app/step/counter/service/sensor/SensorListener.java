package app.step.counter.service.sensor;

public interface SensorListener {

    /** New steps since the last report. */
    default void onStepsDetected(int steps) {
    }
}
