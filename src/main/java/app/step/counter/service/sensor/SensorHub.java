package app.step.counter.service.sensor;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import app.container.ServiceRegistry;

import base.framework.impl.ObservableComponent;

/**
 * Android's step counter. It reports the steps since boot; the hub keeps the last reading and
 * hands each increase on to its listeners. The first reading only sets the start.
 */
public class SensorHub extends ObservableComponent<SensorListener> implements SensorEventListener {

    public SharedPreferences prefs;

    public SensorHub() {
        Context context = ServiceRegistry.context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int counter = (int) event.values[0];
        int last = prefs.getInt("step_counter", -1);
        prefs.edit().putInt("step_counter", counter).apply();
        // After a reboot the counter starts again from 0.
        int steps = last < 0 ? 0 : counter >= last ? counter - last : counter;
        if (steps > 0) {
            notifyListeners(l -> l.onStepsDetected(steps));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
