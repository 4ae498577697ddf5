package com.draratia.app;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import com.draratia.app.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as the phone runs it: SplashActivity from the launcher, then the MainActivity
 * it hands on to; and steps through the step sensor.
 */
final class StartRun {
    private static final Sensor STEP_COUNTER = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);

    static MainActivity launch(Intent extras) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, extras).setup().get();
        // the splash ad shows for 5 s, then the splash hands on
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The step counter since boot reads 1000, then 1000 + steps: once per test, since its first reading only sets the start. */
    static void walk(int steps) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        send(manager, 1000);
        send(manager, 1000 + steps);
        ShadowLooper.idleMainLooper();
    }

    private static void send(SensorManager manager, int value) {
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(STEP_COUNTER).setValues(new float[] {value}).setTimestamp(System.nanoTime()).build());
    }
}
