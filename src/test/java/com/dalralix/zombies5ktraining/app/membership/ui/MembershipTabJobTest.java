/*
 * Checks the membership tab for a user with no purchases and no account. The carousel shows the
 * none titles, restoring finds nothing and leaves the buy buttons in place, and Sign in opens
 * account settings. openTab and carouselTitles are package-visible statics shared with
 * ContentLockJobTest.
 */
package com.dalralix.zombies5ktraining.app.membership.ui;

import static com.dalralix.zombies5ktraining.app.more.MoreTab.click;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.front;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.idle;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.texts;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import androidx.test.core.app.ActivityScenario;
import androidx.viewpager.widget.ViewPager;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsFragment;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.more.MoreTab;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MembershipTabJobTest {

    /**
     * Idles first so the home screen is laid out, then taps the membership tab. It waits until
     * both buy buttons are visible and fails with the message "buy buttons" otherwise.
     */
    static void openTab(HomeActivity activity) {
        idle();
        activity.findViewById(R.id.nav_membership).performClick();
        assertTrue("buy buttons", waitFor(() -> texts(activity).containsAll(Arrays.asList("Monthly", "Annual"))));
    }

    /**
     * Reads titles from the carousel adapter's models in order rather than from views, so pages
     * not on screen are included.
     */
    static List<String> carouselTitles(HomeActivity activity) {
        MembershipPagerAdapter carousel = (MembershipPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (MembershipPagerAdapter.PagerModel page : carousel.getModels()) titles.add(page.getTitle());
        return titles;
    }

    @Test
    public void aNewUserSeesTheNoneCarouselWithBuyButtonsRestoresNothingAndSignsIn() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                openTab(activity);
                assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.membership_carousel_none_titles)),
                        carouselTitles(activity));
                assertTrue(texts(activity).contains("Unlock every workout"));

                click(activity, "Restore purchases");
                // Waits for the button to show its own label again after the restore runs. It then
                // checks the button is enabled and the free offer is unchanged.
                assertTrue(waitFor(() -> texts(activity).contains("Restore purchases")));
                Button restore = (Button) MoreTab.text(activity.getWindow().getDecorView(), "Restore purchases");
                assertTrue(restore.isEnabled());
                assertTrue(texts(activity).containsAll(Arrays.asList("Unlock every workout", "Monthly", "Annual")));

                click(activity, "Sign in");
                // front reads the fragment in the main container, so this shows Sign in replaced
                // the tab's content.
                assertTrue(front(activity) instanceof AccountSettingsFragment);
            });
        }
    }
}
