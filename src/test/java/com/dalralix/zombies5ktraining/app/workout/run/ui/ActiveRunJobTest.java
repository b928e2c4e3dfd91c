/*
 * Drives whole GPS workouts through RunDriver and checks both what the active run screen shows and
 * what is saved to the database afterwards. Simulated fixes move north one step per 4
 * driver-seconds, and pause and resume come from the service notification. The second test checks
 * that the shown pace follows the most recent fixes, not the average over the whole run.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveFragment;
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteFragment;
import com.dalralix.zombies5ktraining.data.AudioEventRecord;
import com.dalralix.zombies5ktraining.data.RunLocationRecord;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.dalralix.zombies5ktraining.databinding.RunActiveFragmentBinding;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A whole workout on a GPS route drawn on the map, paused from the notification, stopped into run complete. */
@RunWith(RobolectricTestRunner.class)
public class ActiveRunJobTest {
    @Test
    public void gpsWorkoutWithPauseIsShownRecordedAndCompletesTheWorkout() throws Exception {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(3);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_GPS);
            d.startFromDetail();
            assertTrue(ShadowDialog.getShownDialogs().isEmpty()); // no Play services dialog on Home or the run screen
            assertFalse(d.run.get().isFinishing());
            d.gpsFix(0); // the phone has a fix during the countdown, handed on at Go
            d.advance(4);
            assertTrue(d.runScreen() instanceof RunActiveFragment);
            RunActiveFragmentBinding b = d.activeBinding();
            assertEquals(View.VISIBLE, b.mapFragmentLayout.getVisibility());

            // Steps 1 to 59 take 236 s. With the fix at Go (step 0) that makes 60 fixes before the
            // pause.
            for (int step = 1; step < 60; step++) { d.gpsFix(step); d.advance(4); }
            d.notificationAction("Pause");
            // For 60 s no fixes arrive; the total-time assert subtracts this pause.
            d.advance(60);
            d.notificationAction("Resume");
            // Steps 60 to 299 add 240 fixes, for 300 in all, which is the stored-location count
            // asserted below.
            for (int step = 60; step < 300; step++) { d.gpsFix(step); d.advance(4); }
            // Driver time is now 4 + 236 + 60 + 960 + 6 = 1266 s. Less the 3 s countdown and the
            // 60 s pause that leaves 1203 s, which the screen shows as 20:03.
            d.advance(6);
            d.waitFor(() -> "100".equals(String.valueOf(b.progressBar2.getProgress())) && b.runTimeValue.getText().toString().startsWith("20:0"));
            // 299 gaps of 0.0001° latitude, each about 11.1 m, come to about 3.32 km.
            assertEquals("3.32", b.runDistanceValue.getText().toString());
            // The moving average over 1203 s and about 3.32 km, and the last minute at 11.1 m per
            // 4 s, both land near 6:00 a km. So either 05 or 06 minutes is accepted.
            assertTrue(b.racePaceValue.getText().toString(), b.racePaceValue.getText().toString().matches("0[56]:[0-9]{2}"));
            List<LatLng> track = new ArrayList<>();
            for (RunLocationRecord l : d.db().getRunLocations()) track.add(new LatLng(l.getLatitude(), l.getLongitude()));
            // The route drawn on the map must equal the stored locations in the same order.
            assertEquals(track, StoredRuns.route(b.mapFragmentLayout));

            d.stopFromScreen();
            assertTrue(d.runScreen() instanceof RunCompleteFragment);

            // Lets the background save finish before the database is read.
            d.settle();
            RunRecord run = d.db().getRuns().get(0);
            assertTrue(run.isCompleted());
            assertEquals(RunDriver.MISSION, run.getMission());
            assertNotNull(run.getEndTime());
            // With 3315 ± 15, the accepted range is 3300 to 3330 m, which takes in about 3325 m
            // for the 299 steps.
            assertEquals(3315, run.getTotalDistanceValue(), 15);
            // The driver's clock from Go (the 3 s countdown began at 0) to stop, less the 60 s pause.
            assertEquals(d.clock.now(TimeUnit.SECONDS) - 3 - 60, run.getTotalTimeValue(), 0);
            // Exactly one pause was recorded, and resuming gave it an end time.
            assertEquals(1, run.getPauses().size());
            assertNotNull(run.getPauses().get(0).getEndTime());
            List<AudioEventRecord> events = run.getAudioEvents();
            assertEquals(13, events.size());
            for (int i = 0; i < events.size(); i++) {
                // Each scene id is the mission id plus a two-digit, 1-based index, so the first is
                // B-E99-01 and the thirteenth is B-E99-13.
                assertEquals(String.format("B-E99-%02d", i + 1), events.get(i).getSceneIdentifier());
                assertTrue(events.get(i).isCompleted());
            }
            assertEquals(300, d.db().getRunLocations().size());
            // Finishing the run also marks the mission's workout as completed.
            assertTrue(d.db().fetchWorkout(RunDriver.MISSION).getCompleted());
        }
    }

    @Test
    public void paceFollowsTheLastMinuteOfTheRun() throws Exception {
        try (RunDriver d = new RunDriver()) {
            // With no countdown, the first fix lands at Go.
            d.settings.setCountdownNumber(0);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_GPS);
            d.startFromDetail();
            // 11.1 m every 4 s for two minutes (6:00 a km), then twice that (3:00 a km); the whole run averages 4:00.
            int at = 0;
            // Each fix moves one step of 0.0001° latitude per 4 s.
            for (int fix = 0; fix < 30; fix++) { d.gpsFix(at); at += 1; d.advance(4); }
            // Each fix now moves two steps per 4 s.
            for (int fix = 0; fix < 30; fix++) { d.gpsFix(at); at += 2; d.advance(4); }
            String pace = d.activeBinding().racePaceValue.getText().toString();
            // The pattern accepts 02:50 to 03:09, close to the last minute's 3:00 and well away
            // from the whole run's 4:00.
            assertTrue(pace, pace.matches("0(2:5|3:0)[0-9]"));
        }
    }
}
