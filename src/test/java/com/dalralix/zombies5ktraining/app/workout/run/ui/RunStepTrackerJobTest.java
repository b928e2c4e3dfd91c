/*
 * Feeds accelerometer readings into a step-tracked run and checks the distance on the active run
 * screen. A Robolectric shadow accelerometer is registered before the start, then five minutes of
 * samples are sent while RunDriver's clock advances one second at a time. The distance shown is
 * compared with the step count times the 0.75 m stride.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import com.dalralix.gameengine.configuration.SettingsRepository;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The accelerometer's steps times the stride setting give the run's distance. */
@RunWith(RobolectricTestRunner.class)
public class RunStepTrackerJobTest {
    @Test
    public void accelerometerStepsTimesTheStrideGiveTheDistance() {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(0);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_STEP);
            d.settings.setStrideLength(new DistanceSpan(DistanceUnit.METERS, 0.75));
            // The shadow of the system sensor manager lets the test add a sensor and push events
            // straight to the app's listeners.
            ShadowSensorManager sensors = shadowOf((SensorManager) d.app.getSystemService(Context.SENSOR_SERVICE));
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            sensors.addSensor(accelerometer);
            d.startFromDetail();

            // Two steps a second at 60 samples a second: each step a half second of 3 g, then of 1 g.
            for (int second = 0; second < 300; second++) {
                for (int i = 0; i < 60; i++) {
                    // Within each 30-sample cycle, samples 0 to 14 read 3 g on the z axis and
                    // samples 15 to 29 read 1 g, so each second of 60 samples holds two peaks.
                    float g = (i % 30) < 15 ? 3 * 9.80665f : 9.80665f;
                    sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                            .setSensor(accelerometer).setValues(new float[] {0f, 0f, g}).build());
                }
                // The clock moves one second only after that second's 60 samples are sent.
                d.advance(1);
            }

            // 300 seconds at two steps each is 600 steps. At 0.75 m a step that is 450 m, shown as
            // 0.45 and checked to within 0.01.
            assertEquals(0.45, Double.parseDouble(d.activeBinding().runDistanceValue.getText().toString()), 0.01);
        }
    }
}
