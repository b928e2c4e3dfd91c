/*
 * Launches the home screen under Robolectric and checks the workout detail page as a user would
 * read it, using the WorkoutScreens helpers that idle the main looper and collect visible texts.
 * One test opens the first free workout on a phone-sized screen. It checks the header, the
 * exercise rows in order, and that Start and the GPS row sit above the bottom navigation. The
 * other test stores a finished run for mission B-E01, marks that workout completed, and checks the
 * last-run summary on its detail page.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.detail;

import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.completeWorkout;
import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.openCard;
import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.shownText;
import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.shownTexts;
import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.data.RoomDb;
import com.dalralix.zombies5ktraining.data.RunRecord;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w3000dp-h700dp")
public class WorkoutDetailJobTest {

    @Test
    @Config(qualifiers = "w411dp-h820dp")
    public void freeWorkoutOpensDetailWithExerciseRows() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                openCard(activity, "Week 1, workout 1");
                // The repeat header only shows once the exercise rows are bound, so waiting on it
                // keeps the text snapshot from being taken on a half-filled page.
                waitFor(() -> shownText(activity, "Repeat 8 times") != null);
                List<String> texts = shownTexts(activity);
                assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                    "Week 1, workout 1", "Week 1: short runs between walks. Keep the pace easy.", "GPS", "No music", "Start")));
                // indexOfSubList needs these texts to be adjacent and in this exact order in the
                // depth-first walk: a 5 min walk, the repeat header, a 60 sec run, a 1 min walk,
                // then a closing 5 min walk. A missing, extra or reordered row gives -1.
                assertTrue(texts.toString(), Collections.indexOfSubList(texts, Arrays.asList(
                    "Walk", "min", "5", "Repeat 8 times", "Run", "sec", "60", "Walk", "min", "1", "Walk", "min", "5")) >= 0);
                // With no stored run for this workout, the last-run section stays hidden.
                assertTrue(!texts.contains("Last run"));
                // Start and the tracker row end above the bottom navigation, where a touch reaches them.
                int[] bar = new int[2];
                // getLocationOnScreen fills x then y, so bar[1] is the top edge of the navigation
                // bar.
                activity.findViewById(R.id.bottom_navigation).getLocationOnScreen(bar);
                for (String label : Arrays.asList("Start", "GPS")) {
                    int[] at = new int[2];
                    shownText(activity, label).getLocationOnScreen(at);
                    // A view's bottom is its top y plus its height. For example, a top of 700 and
                    // a height of 48 must give 748 or less against the bar's top.
                    assertTrue(label, at[1] + shownText(activity, label).getHeight() <= bar[1]);
                }
            });
        }
    }

    @Test
    public void completedWorkoutShowsItsLastRun() {
        // Each value below drives an expected text. 3200 m shows as 3.20 km, and 1800 s shows as
        // 30:00 and as 30 minutes in the summary sentence.
        RunRecord run = new RunRecord();
        run.setMission("B-E01");
        run.setCompleted(true);
        run.setStartTime(new Date(0));
        run.setTotalDistance(new DistanceSpan(DistanceUnit.METERS, 3200));
        run.setTotalTime(new TimeSpan(TimeUnit.SECONDS, 1800));
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                waitFor(() -> shownText(activity, "Week 1, workout 1") != null);
                // This opens its own Room handle on the database named new_database.
                // allowMainThreadQueries is needed because onActivity runs on the main thread,
                // where Room otherwise refuses queries.
                RoomDb db = Room.databaseBuilder(activity, RoomDb.class, "new_database").allowMainThreadQueries().build();
                db.dao().insertRun(run);
                // Closing only this extra handle leaves the app's own connection open.
                db.close();
                // The stored run alone is not enough; the workout record must also be marked
                // completed before its card opens the last-run view.
                completeWorkout("B-E01", new Date(0));
                // shownText matches whole texts exactly, so this needs a visible view whose entire
                // text is Week. openCard then clicks the first clickable view found while walking
                // up from it.
                openCard(activity, "Week");
                waitFor(() -> shownText(activity, "3.20 km") != null);
                List<String> texts = shownTexts(activity);
                // The expected date uses the default-locale DateFormat on Date(0), so it only
                // matches if the page formats the run's start the same way.
                assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Last run", "30:00",
                    DateFormat.getDateInstance(DateFormat.DEFAULT).format(new Date(0)), "Week 1, Workout 1 done in 30 minutes.")));
            });
        }
    }
}
