/*
 * Starts a constant-tracker run with a 5 s countdown through RunDriver and checks the countdown
 * screen. One test reads the digits and beeps after two seconds, finds Skip on the notification,
 * then skips on screen into the active run with the engine STARTED. The other quits, which must
 * stop the engine, finish the activity and save no run.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveFragment;
import com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownFragment;
import com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBinding;
import dalralix.com.runengine2.RunEngineManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The countdown beeps each second with its notification; skip runs at once, quit ends the run. */
@RunWith(RobolectricTestRunner.class)
public class RunCountdownJobTest {
    @Test
    public void countdownBeepsEachSecondAndSkipStartsTheRun() throws Exception {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(5);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_CONSTANT);
            d.startFromDetail();
            assertTrue(d.runScreen() instanceof RunCountdownFragment);
            RunCountdownFragmentBinding b = DataBindingUtil.getBinding(d.runScreen().getView());
            assertEquals("5", b.countdownText.getText().toString());
            d.advance(2);
            // Two driver-seconds take the display from 5 to 3.
            assertEquals("3", b.countdownText.getText().toString());
            // A since of 0 leaves the times raw; only the count matters here. Three beeps match
            // the three digits shown so far.
            assertEquals(3, d.playTimes("audio/beep_loop.wav", 0).size());
            Notification shown = shadowOf((NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            // The first posted notification's first action is the countdown's Skip.
            assertEquals("Skip", shown.actions[0].title.toString());

            b.countdownSkip.performClick();
            // Only an idle, with no clock advance, so the skip must take effect at once.
            d.idle();
            assertTrue(d.runScreen() instanceof RunActiveFragment);
            assertEquals(RunEngineManager.RunStatus.STARTED, d.service.getCurrentStatus());
        }
    }

    @Test
    public void quitEndsTheRunAndLeavesTheCountdown() {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(5);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_CONSTANT);
            d.startFromDetail();
            d.advance(1);
            RunCountdownFragmentBinding b = DataBindingUtil.getBinding(d.runScreen().getView());
            b.countdownQuit.performClick();
            // Gives the stop and the activity's finish time to run on the driver clock.
            d.advance(5);
            assertEquals(RunEngineManager.RunStatus.STOPPED, d.service.getCurrentStatus());
            assertTrue(d.run.get().isFinishing());
            // Quitting in the countdown leaves no run row in the database.
            assertEquals(0, d.db().getRuns().size());
        }
    }
}
