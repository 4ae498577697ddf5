package pedometer.step.app.core.callback;

import app.step.counter.service.sensor.SensorListener;

/**
 * The Daily list's listener on the step sensor.
 */
public interface DailyCallback extends SensorListener {
}
