/*
 * Drives a constant-tracker run with a 10 s countdown using only notification actions. Skip ends
 * the countdown early and the engine starts. Stop from the notification opens the confirm dialog
 * on the run screen, and confirming it must stop the engine and save a finished run. The last
 * audio event must be cut at the stop, not completed.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveFragment;
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteFragment;
import com.dalralix.zombies5ktraining.data.AudioEventRecord;
import com.dalralix.zombies5ktraining.data.RunRecord;
import dalralix.com.runengine2.RunEngineManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The notification's Skip ends the countdown; its Stop asks on the run screen, then ends and saves the run. */
@RunWith(RobolectricTestRunner.class)
public class RunNotificationJobTest {
    @Test
    public void skipThenStopFromTheNotification() throws Exception {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(10);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_CONSTANT);
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0)); // ten-minute scenes
            d.startFromDetail();
            d.advance(1);
            // Pressed 1 s into the 10 s countdown.
            d.notificationAction("Skip");
            d.advance(2);
            assertTrue(d.runScreen() instanceof RunActiveFragment);
            assertEquals(RunEngineManager.RunStatus.STARTED, d.service.getCurrentStatus());

            d.advance(60);
            // From the notification, Stop opens the run screen's confirm dialog; the next line
            // presses Yes.
            d.notificationAction("Stop");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            d.idle();
            assertTrue(d.runScreen() instanceof RunCompleteFragment);
            assertEquals(RunEngineManager.RunStatus.STOPPED, d.service.getCurrentStatus());
            // Lets the background save finish before the run is read.
            d.settle();
            RunRecord run = d.db().getRuns().get(0);
            assertNotNull(run.getEndTime());
            // Time after Skip is 2 + 60 s, and 60 ± 2 s is accepted.
            assertEquals(60, run.getTotalTimeValue(), 2);
            // The audio events are read in their stored order, so the last one is the scene that
            // was playing at the stop.
            AudioEventRecord cut = run.getAudioEvents().get(run.getAudioEvents().size() - 1);
            assertNotNull(cut.getEndTime()); // the scene still playing at the stop ends there, not completed
            assertFalse(cut.isCompleted());
        }
    }
}
