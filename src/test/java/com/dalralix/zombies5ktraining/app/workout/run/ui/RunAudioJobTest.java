package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.junit.Assert.assertEquals;

import com.dalralix.gameengine.configuration.SettingsRepository;
import java.util.Collections;
import java.util.List;
import static org.junit.Assert.assertTrue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 12 and 13 (constant pace): the mission's clips play at their times ; constant pace gives the distance. */
@RunWith(RobolectricTestRunner.class)
public class RunAudioJobTest {
    @Test
    public void scenesPlayAtTheirTimesOnAConstantPaceRun() throws Exception {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(0);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_CONSTANT);
            d.settings.setConstantSpeed(new androidx.core.util.Pair<>(
                    new dalralix.com.runengine2.utils.DistanceSpan(dalralix.com.runengine2.utils.DistanceUnit.KILOMETERS, 1.0),
                    new dalralix.com.runengine2.utils.TimeSpan(java.util.concurrent.TimeUnit.SECONDS, 240L)));
            d.startFromDetail();
            long start = android.os.SystemClock.uptimeMillis();
            d.advance(340);

            assertEquals(Collections.singletonList(0L), d.playTimes("audio/intro.wav", start));
            List<Long> run = d.playTimes("audio/run.wav", start);
            List<Long> walk = d.playTimes("audio/walk.wav", start);
            assertEquals(1, run.size());
            assertTrue(run.toString(), run.get(0) >= 300 && run.get(0) <= 306);
            assertEquals(1, walk.size());
            assertEquals(30, walk.get(0) - run.get(0), 1);
            assertTrue(d.activeBinding().runDistanceValue.getText().toString().startsWith("1.4"));
        }
    }

    @Test
    public void passingAKilometreSpeaksTheDistanceAndTheNextSceneStillPlays() throws Exception {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(0);
            d.settings.setUseDistanceAnnouncer(true);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_CONSTANT);
            d.settings.setConstantSpeed(new androidx.core.util.Pair<>(
                    new dalralix.com.runengine2.utils.DistanceSpan(dalralix.com.runengine2.utils.DistanceUnit.KILOMETERS, 1.0),
                    new dalralix.com.runengine2.utils.TimeSpan(java.util.concurrent.TimeUnit.SECONDS, 240L)));
            d.startFromDetail();
            long start = android.os.SystemClock.uptimeMillis();
            d.advance(340);

            assertEquals(Collections.singletonList("1 kilometre in 4 minutes and 0 seconds"), d.spoken());
            List<Long> run = d.playTimes("audio/run.wav", start);
            assertEquals(1, run.size());
            assertTrue(run.toString(), run.get(0) >= 300 && run.get(0) <= 306);
        }
    }
}
