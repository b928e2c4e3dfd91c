/*
 * Seeds three stored runs, then checks the progress tab. It expects first run, longest run and
 * total distance, ticked distance markers, and workouts listed by week with a count of runs per
 * week.
 */
package com.dalralix.zombies5ktraining.app.progress.ui;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tall screen leaves room for nine week rows. getChildCount counts only the rows laid out, so
 * a shorter screen would give a smaller count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class ProgressReportJobTest {

    @Test
    public void progressShowsCompletedWorkoutsFirstAndLongestRunTotalAndMarkers() {
        StoredRuns store = new StoredRuns();
        // The fourth arguments add up to 1500 + 3200 + 4100 = 8800, shown as a total of 8.80 km.
        // The largest, 4100, is shown as the longest run of 4.10 km.
        store.save("Induction", "B-E99", new Date(1579089600000L), 1500, 900, false);
        store.save("Week 1 run 1", "B-E01", new Date(1579521600000L), 3200, 1800, false);
        store.save("Week 1 run 2", "B-E02", new Date(1583841600000L), 4100, 1800, false);

        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                shadowOf(Looper.getMainLooper()).idle();
                activity.findViewById(R.id.nav_progress).performClick();
                View screen = activity.getWindow().getDecorView();
                // Runs load after the tab opens, so the test waits for the total to appear before
                // reading the screen.
                idleUntil(() -> texts(screen).contains("8.80 km"));

                List<String> shown = texts(screen);
                // Skips the first shown text and compares the next eleven in layout order.
                assertEquals(List.of("First run", "Jan 15, 2020", "Longest run", "4.10 km", "Total distance", "8.80 km",
                        "1 km ✓", "2 km ✓", "3 km ✓", "4 km ✓", "Induction week"), shown.subList(1, 12));
                RecyclerView weeks = find(screen, RecyclerView.class);
                assertEquals(9, weeks.getChildCount());
                // Row 0 counts the one induction run. Week 1 is ticked and counts its two runs.
                // Week 2 has none, so it shows only its name.
                assertEquals(List.of("Induction week", "1"), texts(weeks.getChildAt(0)));
                assertEquals(List.of("Week 1", "✓", "2"), texts(weeks.getChildAt(1)));
                assertEquals(List.of("Week 2"), texts(weeks.getChildAt(2)));
            });
        }
    }
}
