/*
 * Drives the run log reached from the home screen's logs tab, using runs stored through
 * StoredRuns. openLog taps the tab and waits for an exact row count: one month header per month
 * plus one row per run. The tests then read texts, click rows, swipe or multi-select, and confirm
 * deletions through the latest alert dialog. Deletions are checked afterwards in the repositories,
 * for both the run records and their stored locations.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.history;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import com.dalralix.zombies5ktraining.app.workout.run.ui.WorkoutActivity;
import com.dalralix.zombies5ktraining.data.RunRecord;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class RunLogJobTest {
    /**
     * A new StoredRuns for each test instance, built on the running app's database.
     */
    private final StoredRuns store = new StoredRuns();

    @Test
    public void logListsRunsNewestFirstUnderMonthHeadersAndOpensOne() {
        RunRecord jan = store.save("Jan run", new Date(1579089600000L), 3000, 1200, false);
        RunRecord mar = store.save("Mar run", new Date(1583841600000L), 5000, 1800, false);
        List<Object> opened = new ArrayList<>();

        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                // Four rows: two month headers and two runs, the newer month first.
                RecyclerView list = openLog(activity, 4);
                // Each run row shows its name, its date and a distance-in-time summary; 5000 m in
                // 1800 s reads 5.00 km in 30:00.
                assertEquals(List.of("March 2020", "Mar run", "March 10, 2020", "5.00 km in 30:00",
                        "January 2020", "Jan run", "January 15, 2020", "3.00 km in 20:00"), texts(list));

                // Row 3 is the older run's row (header, run, header, run), so its id is the one
                // expected below.
                list.getChildAt(3).performClick();
                Intent next = shadowOf(activity).getNextStartedActivity();
                opened.add(next.getComponent().getClassName());
                opened.add(next.getStringExtra("arg_run_local_id"));
            });
        }
        // Checked after the scenario closes, from values copied out of the callback.
        assertEquals(List.of(WorkoutActivity.class.getName(), jan.getLocalId()), opened);
    }

    @Test
    public void runsDeleteBySwipeAndByMultiSelectTakingTheirLocations() {
        RunRecord a = store.save("Run A", new Date(1579089600000L), 1000, 400, true);
        RunRecord b = store.save("Run B", new Date(1579521600000L), 1000, 400, true);
        RunRecord c = store.save("Run C", new Date(1583841600000L), 1000, 400, true);
        RunRecord d = store.save("Run D", new Date(1585742400000L), 1000, 400, true);

        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                // Apr: D; Mar: C; Jan: B, A
                RecyclerView list = openLog(activity, 7);
                // Row 3 is Run C, the only run in its month.
                swipeLeft(list, list.getChildAt(3));
                confirm();
                // Five rows are left, because deleting Run C also drops its month's header.
                idleUntil(() -> list.getAdapter().getItemCount() == 5);

                // Apr: D; Jan: B, A
                list.getChildAt(1).performLongClick();
                list.getChildAt(3).performClick();
                // The idle lets the selection menu appear before its delete item is looked up from
                // the window's decor view.
                shadowOf(Looper.getMainLooper()).idle();
                activity.getWindow().getDecorView().findViewById(R.id.item_delete).performClick();
                confirm();
                // Two rows are left: the January header and Run A.
                idleUntil(() -> list.getAdapter().getItemCount() == 2);
                assertEquals("Run A", texts(list).get(1));
            });
        }
        // The repository agrees: Run A is the only run stored.
        assertEquals("Run A", StoredRuns.first(store.runs.getAllSortedNewestFirst()).get(0).getEventName());
        assertEquals(1, StoredRuns.first(store.runs.getAllSortedNewestFirst()).size());
        for (RunRecord deleted : List.of(b, c, d)) {
            // Each deleted run's locations were removed with it.
            assertTrue(StoredRuns.first(store.locations.getAllForRun(deleted.getLocalId())).isEmpty());
        }
        // Run A keeps its 401 track points, one per second from 0 to 400.
        assertEquals(401, StoredRuns.first(store.locations.getAllForRun(a.getLocalId())).size());
    }

    private static RecyclerView openLog(HomeActivity activity, int rows) {
        // Idles first so the home screen is laid out before its nav item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.nav_logs).performClick();
        idleUntil(() -> {
            RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
            // Waits for the exact row count, so rows still loading don't end the wait early.
            return list != null && list.getChildCount() == rows;
        });
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A finger dragged across the row from its right edge to its left edge. */
    private static void swipeLeft(RecyclerView list, View row) {
        // The drag runs along the row's vertical middle, starting at 90 % of the list's width.
        float y = row.getTop() + row.getHeight() / 2f;
        float from = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart and each a tenth of the start x further left, reach x 0 at
            // 100 ms; the up follows at 110 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from - i * from / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 0, y, 0));
        // Two seconds of looper time let the swipe settle and its confirm dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
