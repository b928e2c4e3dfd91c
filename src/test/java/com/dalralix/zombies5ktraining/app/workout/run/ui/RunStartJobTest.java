/*
 * Checks the run start path end to end through RunDriver. A run record with a start time but no
 * end time is stored, and the run is started from the workout detail with the countdown set to
 * zero. The test then expects that record to be closed, the active run screen to be showing, and
 * the run service to hold the started status, the driver's mission and a tracker of type 1.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveFragment;
import com.dalralix.zombies5ktraining.data.RunRecord;
import dalralix.com.runengine2.RunEngineManager;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start on the workout detail repairs a crashed run, configures the run service and, with no countdown, runs at once. */
@RunWith(RobolectricTestRunner.class)
public class RunStartJobTest {
    @Test
    public void startWithoutCountdownOpensTheActiveRunOfTheMission() {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(0);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_GPS);
            RunRecord crashed = new RunRecord();
            // Started an hour before now (3_600_000 ms) and never given an end time.
            crashed.setStartTime(new Date(System.currentTimeMillis() - 3_600_000L));
            d.db().insertRun(crashed);
            d.startFromDetail();
            // Polls until the stored record gains an end time, so the assertions below only run
            // once the repair has been written.
            d.waitFor(() -> d.db().fetchRun(crashed.getLocalId()).getEndTime() != null);

            assertTrue(d.runScreen() instanceof RunActiveFragment);
            assertEquals(RunEngineManager.RunStatus.STARTED, d.service.getCurrentStatus());
            assertEquals(RunDriver.MISSION, d.service.getCurrentRunDetail().getMission());
            assertEquals(1, d.service.getCurrentRunDetail().getTracker().getTrackerType());
            assertTrue(RunDriver.textShown(d.run.get(), "Introduction"));
        }
    }
}
