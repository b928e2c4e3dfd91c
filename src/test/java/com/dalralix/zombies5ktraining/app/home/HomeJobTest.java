/*
 * Builds the home activity and taps each bottom-bar item in turn, checking which fragment the
 * navigation host shows and which item is selected. tabShown reads the host's primary navigation
 * fragment and asserts that it is visible. The test starts on the workout list and ends back on
 * it.
 */
package com.dalralix.zombies5ktraining.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.membership.ui.MembershipFragment;
import com.dalralix.zombies5ktraining.app.more.MoreFragment;
import com.dalralix.zombies5ktraining.app.progress.ui.ProgressReportFragment;
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogFragment;
import com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private static Fragment tabShown(HomeActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the tab currently shown; the visibility check fails
        // if it is present but hidden.
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(tab.isVisible());
        return tab;
    }

    @Test
    public void theBottomBarOpensEachOfTheFiveTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog()); // Play services are there, as on a phone
        assertFalse(activity.isFinishing());
        assertTrue(tabShown(activity) instanceof WorkoutListFragment);

        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation);
        // The two arrays are matched by index, item to fragment. The last entry goes back to the
        // home item, which checks that returning to the first tab works.
        int[] tabs = {R.id.nav_progress, R.id.nav_logs, R.id.nav_membership, R.id.nav_more, R.id.nav_home};
        Class<?>[] screens = {ProgressReportFragment.class, RunLogFragment.class, MembershipFragment.class,
                MoreFragment.class, WorkoutListFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bar.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], tabShown(activity).getClass());
            // The bar's selection follows the tap, so the selected item must equal the id just
            // clicked.
            assertEquals(tabs[i], bar.getSelectedItemId());
        }
    }
}
