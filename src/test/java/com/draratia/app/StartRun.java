package com.draratia.app;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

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
    private static int counter = 1000;

    static MainActivity launch(Intent extras) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, extras).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The step counter since boot goes up by steps (its first reading only sets the start). */
    static void walk(int steps) {
        SensorManager manager = (SensorManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
        if (counter == 1000) {
            send(manager, counter);
        }
        counter += steps;
        send(manager, counter);
        ShadowLooper.idleMainLooper();
    }

    private static void send(SensorManager manager, int value) {
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(STEP_COUNTER).setValues(new float[] {value}).setTimestamp(System.nanoTime()).build());
    }
}
