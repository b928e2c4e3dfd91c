/*
 * Runs the home screen in a 3000dp-wide window and checks the workout list. Every week's three
 * cards must show, with a lock icon on each card from week two on. A workout completed through the
 * repository must become a full-width Completed card, and a locked card on an unpaid install must
 * lead to the membership page. The last test empties the Workout table, opens the list, and loads
 * the workout data on another thread to show that the list fills in afterwards.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list;

import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.completeWorkout;
import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.openCard;
import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.shownText;
import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.shownTexts;
import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.navigation.Navigation;
import androidx.room.Room;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.data.RoomDb;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w3000dp-h700dp")
public class WorkoutListJobTest {

    @Test
    public void listShowsEveryWeekAndWorkoutLockedFromWeekTwo() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                // Week 8, workout 3 is the last card, so waiting on it means the whole list has
                // been bound before the snapshot.
                waitFor(() -> shownText(activity, "Week 8, workout 3") != null);
                List<String> texts = shownTexts(activity);
                assertTrue(texts.contains("Introduction"));
                assertTrue(texts.contains("Graduation"));
                for (int week = 1; week <= 8; week++) {
                    for (int workout = 1; workout <= 3; workout++) {
                        String title = "Week " + week + ", workout " + workout;
                        assertTrue(title, texts.contains(title));
                        View lock = lockIcon(shownText(activity, title));
                        // The lock must be visible exactly when week is 2 or more. For week 1 the
                        // icon may be missing or hidden, but never shown.
                        assertEquals(title, week >= 2, lock != null && lock.isShown());
                    }
                }
            });
        }
    }

    @Test
    public void workoutCompletedByARunShowsCompletedCard() {
        Date completed = new Date(0);
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                waitFor(() -> shownText(activity, "Week 1, workout 2") != null);
                // Once B-E02 is marked completed, its card is expected to change while the screen
                // stays open, with no relaunch.
                completeWorkout("B-E02", completed);
                waitFor(() -> shownText(activity, "Completed") != null);
                // The completed card no longer shows the plain title, while the neighbouring
                // workout keeps its own.
                assertNull(shownText(activity, "Week 1, workout 2"));
                assertNotNull(shownText(activity, "Week 1, workout 1"));
                // The card shows the completion date as a short weekday, a two-digit day and a
                // short month in the default locale.
                assertNotNull(shownText(activity, new SimpleDateFormat("EEE dd MMM", Locale.getDefault()).format(completed)));
                View panel = (View) shownText(activity, "Completed").getParent();
                // The Completed panel must span the full width of its parent.
                assertEquals(((View) panel.getParent()).getWidth(), panel.getWidth());
            });
        }
    }

    @Test
    public void lockedUnpaidCardLeadsToMembership() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                openCard(activity, "Week 2, workout 1");
                // The tap must change the navigation graph's current destination to
                // nav_membership.
                waitFor(() -> Navigation.findNavController(activity, R.id.nav_host_fragment)
                    .getCurrentDestination().getId() == R.id.nav_membership);
                // No detail page's Start button may appear.
                assertNull(shownText(activity, "Start"));
            });
        }
    }

    @Test
    public void listFillsInWhenTheWorkoutDataArrivesAfterItOpened() {
        Context context = ApplicationProvider.getApplicationContext();
        // This blocks until the app has recorded in its preferences that the bundled workout data
        // was loaded. Deleting the rows earlier would let that first load refill them.
        waitFor(() -> context.getSharedPreferences("workoutDataUpdate", Context.MODE_PRIVATE).getBoolean("update_2021/2/18", false));
        RoomDb db = Room.databaseBuilder(context, RoomDb.class, "new_database").allowMainThreadQueries().build();
        // Raw SQL on the writable database clears every Workout row, so the list opens with no
        // workout cards.
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Workout");
        db.close();
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                // Graduation appears without any Workout rows, so it shows the list is up while
                // the workout cards are still missing.
                waitFor(() -> shownText(activity, "Graduation") != null);
                assertNull(shownText(activity, "Week 1, workout 1"));
                // Loading runs on its own thread, which leaves the main looper free for waitFor to
                // idle. The list then has to react to rows inserted after it subscribed.
                new Thread(() -> {
                    try {
                        ((MainApplication) context).getDependencyProvider().getWorkoutRepository().updateWorkoutDataFromJSON(context);
                    } catch (java.io.IOException e) {
                        // The IOException from reading the bundled data is rethrown unchecked,
                        // since Runnable cannot throw checked exceptions.
                        throw new RuntimeException(e);
                    }
                }).start();
                waitFor(() -> shownText(activity, "Week 8, workout 3") != null);
                assertNotNull(shownText(activity, "Week 1, workout 1"));
            });
        }
    }

    /**
     * Looks among the title's siblings for the one whose content description is Locked, and
     * returns null if none has it. String.valueOf turns a missing description into the text null,
     * so views without one never match.
     */
    private static View lockIcon(View title) {
        ViewGroup root = (ViewGroup) title.getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if ("Locked".contentEquals(String.valueOf(v.getContentDescription()))) return v;
        }
        return null;
    }
}
