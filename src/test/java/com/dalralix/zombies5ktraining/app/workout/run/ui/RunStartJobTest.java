package com.dalralix.zombies5ktraining.app.workout.run.ui;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.data.RunRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunStartJobTest {
    @Test
    public void gpsRunFromDetailToComplete() throws Exception {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(3);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_GPS);
            d.startFromDetail();
            System.out.println("screen " + d.runScreen());
            System.out.println(RunDriver.texts(d.run.get().getWindow().getDecorView()));
            d.advance(4);
            System.out.println("screen " + d.runScreen());
            for (int step = 0; step < 60; step++) {
                d.gpsFix(step);
                d.advance(4);
            }
            System.out.println(RunDriver.texts(d.run.get().getWindow().getDecorView()));
            d.notificationAction("Pause");
            d.advance(10);
            System.out.println(RunDriver.texts(d.run.get().getWindow().getDecorView()));
            d.notificationAction("Resume");
            for (int step = 60; step < 300; step++) {
                d.gpsFix(step);
                d.advance(4);
            }
            System.out.println(RunDriver.texts(d.run.get().getWindow().getDecorView()));
            d.stopFromScreen();
            d.advance(2);
            System.out.println("screen " + d.runScreen());
            System.out.println(RunDriver.texts(d.run.get().getWindow().getDecorView()));
            for (RunRecord r : d.db().getRuns()) System.out.println(r + " " + r.getAudioEvents() + " " + r.getPauses());
            System.out.println("locations " + d.db().getRunLocations().size());
            System.out.println("workout " + d.db().fetchWorkout(RunDriver.MISSION).getCompleted());
        }
    }
}
