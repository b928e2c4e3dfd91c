/*
 * Checks that the tracker chosen in the tracker settings screen is the one a run gets. A
 * TrackerFactory is built once before any change, and after each choice its getTracker result must
 * match the newly stored setting. Constant pace must store 570 seconds and yield a
 * ConstantTracker, and the step counter must store a stride of 1.74 m and yield a StepTracker.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.setting;

import static com.dalralix.zombies5ktraining.app.more.MoreTab.choose;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.click;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ActivityScenario;
import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.run.tracker.TrackerFactory;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.dagger.DependencyProvider;
import dalralix.com.runengine2.tracking.trackers.ConstantTracker;
import dalralix.com.runengine2.tracking.trackers.StepTracker;
import dalralix.com.runengine2.utils.DistanceUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackerSettingsJobTest {

    @Test
    public void chosenTrackerIsTheOneTheNextRunUses() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                DependencyProvider dp = ((MainApplication) activity.getApplication()).dependencyProvider;
                SettingsRepository settings = dp.getSettingsRepository();
                // The factory is built before the settings change, so the later checks show that
                // getTracker reads the settings as they are at call time.
                TrackerFactory run = new TrackerFactory(activity.getApplication(), settings, dp.getGoogleFitManager().get(), false);
                idle();
                dp.getNavigator().goToTrackerSettings();
                idle();

                click(activity, "Constant pace");
                choose(activity, "1", "9");
                choose(activity, "0", "30");
                // Converting through the stored TimeUnit keeps the check independent of the unit
                // the pace is saved in. 570 s is 9 × 60 + 30, the 9 and 30 chosen above.
                assertEquals(570L, settings.getConstantSpeed().second.getTimeUnit().toSeconds(settings.getConstantSpeed().second.getValue()));
                assertTrue(run.getTracker(activity).blockingFirst() instanceof ConstantTracker);

                click(activity, "Step counter");
                choose(activity, "0", "74");
                assertEquals(DistanceUnit.METERS, settings.getStrideLength().getDistanceUnit());
                // The 0.001 tolerance absorbs floating-point error in the stored 1.74.
                assertEquals(1.74, settings.getStrideLength().getValue(), 0.001);
                // blockingFirst takes the first tracker the factory emits for the current
                // settings.
                assertTrue(run.getTracker(activity).blockingFirst() instanceof StepTracker);
            });
        }
    }
}
