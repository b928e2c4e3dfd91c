/*
 * Puts the locked page for mission B-E04 straight into the home activity's fragment container. It
 * then checks that tapping the unlock button, whose price shows as an em dash, opens a dialog. The
 * page must still say it is locked and offer no Start button.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.detail;

import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.shownText;
import static com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutScreens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w3000dp-h700dp")
public class WorkoutLockedJobTest {

    @Test
    public void unpaidLockedWorkoutStaysLocked() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                // Waiting for the list first makes sure the home screen's own fragment is in place
                // before it gets replaced.
                waitFor(() -> shownText(activity, "Week 2, workout 1") != null);
                activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_layout, WorkoutLockedFragment.Companion.createInstance("B-E04"))
                    .addToBackStack(null).commit();
                waitFor(() -> shownText(activity, "Unlock for \u2014") != null);
                // Keeping the latest dialog from before the tap lets the wait tell a newly opened
                // dialog apart from one already recorded.
                Dialog before = ShadowDialog.getLatestDialog();
                shownText(activity, "Unlock for \u2014").performClick();
                waitFor(() -> ShadowDialog.getLatestDialog() != before);
                assertNotNull(shownText(activity, "This workout is locked"));
                // No Start button means the page did not turn into a playable workout after the
                // unlock attempt.
                assertNull(shownText(activity, "Start"));
            });
        }
    }
}
