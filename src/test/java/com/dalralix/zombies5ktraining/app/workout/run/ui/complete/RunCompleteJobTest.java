/*
 * Opens stored runs on WorkoutActivity's run summary and checks the texts it shows: totals, pace,
 * calories and one split per kilometre or mile, plus the share button and the drawn route. Each
 * test stores its runs through StoredRuns. open then launches the activity, waits until the run's
 * name and, for tracked runs, split rows are shown, captures every shown text and runs the test's
 * own steps. Calories not stored with a run are expected to follow from the 70 kg weight set
 * before each test; the unit settings are switched inside the tests.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.complete;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import com.dalralix.zombies5ktraining.app.workout.run.ui.WorkoutActivity;
import com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingActivity;
import com.dalralix.zombies5ktraining.data.PauseEventRecord;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import dalralix.com.runengine2.utils.WeightSpan;
import dalralix.com.runengine2.utils.WeightUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tall screen qualifier decides how much of the summary and split rows is laid out, and so
 * which texts the checks can collect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class RunCompleteJobTest {
    private final SettingsRepository settings =
            MainApplication.Companion.getInstance().getDependencyProvider().getSettingsRepository();
    private StoredRuns store;

    @Before
    public void setUp() {
        store = new StoredRuns();
        settings.setWeight(new WeightSpan(WeightUnit.KILOGRAMS, 70f));
    }

    @Test
    public void runCompleteShowsTotalsCaloriesAndOneSplitPerKmAndShares() {
        // 3 km in 20 min at 70 kg: 6:40 a km, 2.5 m/s runs at the 2.2 m/s cap, 70 * 0.44 * 0.005 * 1200 = 184.8 kcal.
        RunRecord run = store.save("Mission 1", "B-E01", new Date(1583841600000L), 3000, 1200, true);
        List<String> shareTarget = new ArrayList<>();
        List<LatLng> route = new ArrayList<>();

        List<String> shown = open(run, true, activity -> {
            // The map's last drawn route is copied out for the checks after the scenario closes.
            route.addAll(StoredRuns.route(find(activity.getWindow().getDecorView(), MapView.class)));
            find(activity.getWindow().getDecorView(), FloatingActionButton.class).performClick();
            // The share tap starts the sharing screen; Robolectric's shadow records the started
            // intent for the test to read.
            Intent next = shadowOf(activity).getNextStartedActivity();
            shareTarget.add(next.getComponent().getClassName());
            shareTarget.add(next.getStringExtra(RunSharingActivity.EXTRA_RUN_LOCAL_ID));
        });

        // The list starts at the run name to skip texts above it. 3000 m in 1200 s gives 400 s a
        // kilometre, 06:40, both overall and for each of the three splits.
        assertEquals(List.of("Mission 1", "3.00", "km", "20:00", "Time", "06:40", "min/km", "184.8", "kcal",
                "Km 1", "06:40", "Km 2", "06:40", "Km 3", "06:40"), shown.subList(shown.indexOf("Mission 1"), shown.size()));
        assertEquals(List.of(RunSharingActivity.class.getName(), run.getLocalId()), shareTarget);
        // Track points every second from 0 to 1200 make 1201 route points, starting at the track's
        // origin.
        assertEquals(1201, route.size());
        assertEquals(new LatLng(51.0, -0.1), route.get(0));
    }

    @Test
    public void aPauseOverSeveralTrackPointsIsTakenOnceFromItsSplit() {
        // A minute's pause from 100.5 s: Km 1's 400 s less 60 s is 5:40, the later kilometres stay at 6:40.
        Date start = new Date(1583841600000L);
        RunRecord run = store.save("Mission 1", "B-E01", start, 3000, 1200, true);
        run.setPauses(List.of(new PauseEventRecord(new Date(start.getTime() + 100_500), new Date(start.getTime() + 160_500))));
        // The pauses only reach the screen after this second save.
        StoredRuns.await(store.runs.save(run, false));

        List<String> shown = open(run, true, activity -> { });

        // The six texts from Km 1 hold the three splits with their times.
        assertEquals(List.of("Km 1", "05:40", "Km 2", "06:40", "Km 3", "06:40"), shown.subList(shown.indexOf("Km 1"), shown.indexOf("Km 1") + 6));
    }

    @Test
    public void imperialUnitsSplitPerMile() {
        settings.setShouldUseImperialUnits(true);
        RunRecord run = store.save("Mission 1", "B-E01", new Date(1583841600000L), 3000, 1200, true);

        List<String> shown = open(run, true, activity -> { });

        // 3000 m is 1.86 miles: one whole mile and the rest scaled to a mile, both at 10:43 a mile.
        assertTrue(shown.toString(), shown.containsAll(List.of("1.86", "10:43", "Mile 1", "Mile 2")));
        // 3000 / 1609.344 is 1.864 miles, so there is no third mile. 1200 s over that distance is
        // 643.7 s, or 10:43 a mile.
        assertFalse(shown.contains("Mile 3"));
    }

    @Test
    public void caloriesFollowTheEnergyUnitWhetherLoggedOrWorkedOutFromTheWeight() {
        // Neither run has a track, so open is told not to wait for split rows.
        RunRecord worked = store.save("Worked out", "B-E01", new Date(1583841600000L), 3000, 1200, false);
        RunRecord logged = store.save("Logged", "B-E01", new Date(1583845200000L), 3000, 1200, false);
        // Only the logged run gets a stored calorie figure. The other is worked out from the 70 kg
        // weight, 184.8 kcal as in the first test.
        logged.setTotalCalorieValue(300.0);
        StoredRuns.await(store.runs.save(logged, false));

        assertTrue(open(logged, false, a -> { }).containsAll(List.of("300.0", "kcal")));
        settings.setShouldUseJoulesEnergyUnits(true);
        // 300 kcal at 4.1868 kJ a kcal is 1256.04, shown as 1256.0.
        assertTrue(open(logged, false, a -> { }).containsAll(List.of("1256.0", "kJ")));
        // The worked-out 184.8 kcal converts the same way to 773.7 kJ.
        assertTrue(open(worked, false, a -> { }).containsAll(List.of("773.7", "kJ")));
    }

    /** Opens the run as the run log does, waits for its totals and splits, and returns the texts shown. */
    private static List<String> open(RunRecord run, boolean withTrack, ActivityScenario.ActivityAction<WorkoutActivity> then) {
        // The run mode extra and the run's local id are what the activity is opened with to show a
        // stored run.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WorkoutActivity.class)
                .putExtra(Navigator.Companion.getEXTRA_RUN_MODE(), 3)
                .putExtra("arg_run_local_id", run.getLocalId());
        List<String> shown = new ArrayList<>();
        // Closing the scenario ends the activity, so each call shows a fresh screen that reads the
        // current settings.
        try (ActivityScenario<WorkoutActivity> scenario = ActivityScenario.launch(intent)) {
            scenario.onActivity(activity -> {
                idleUntil(() -> {
                    List<String> texts = texts(activity.getWindow().getDecorView());
                    // Ready once the run name is shown and, for a tracked run, at least one row
                    // starting with "Km " or "Mile ".
                    return texts.contains(run.getRunName())
                            && (!withTrack || texts.stream().anyMatch(t -> t.startsWith("Km ") || t.startsWith("Mile ")));
                });
                shown.addAll(texts(activity.getWindow().getDecorView()));
                // The test's steps run after the texts are captured, while the activity is still
                // open.
                then.perform(activity);
            });
        }
        return shown;
    }
}
