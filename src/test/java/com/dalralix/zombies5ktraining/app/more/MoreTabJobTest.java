/*
 * Walks the more tab entries one after another in a single activity and checks where each leads.
 * Settings and Help and support open their fragments, Account opens account settings, and the
 * rating row starts an external view intent. It returns to the tab by back press, by MoreTab.open
 * or by tapping the more tab icon. After the back press and the icon tap it checks that the
 * toolbar title is More again.
 */
package com.dalralix.zombies5ktraining.app.more;

import static com.dalralix.zombies5ktraining.app.more.MoreTab.click;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.front;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsFragment;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.setting.ui.SettingsFragment;
import com.dalralix.zombies5ktraining.app.support.menu.SupportMenuFragment;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTabJobTest {

    @Test
    public void eachEntryOpensItsScreen() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                MoreTab.open(activity);
                Toolbar toolbar = activity.findViewById(R.id.toolbar);
                assertTrue(texts(activity).containsAll(Arrays.asList("Account", "Settings", "Help and support", "Rate us in the store")));

                click(activity, "Settings");
                assertTrue(front(activity) instanceof SettingsFragment);
                // Back from Settings must return to the more tab, which the toolbar title shows.
                activity.onBackPressed();
                MoreTab.idle();
                assertEquals("More", toolbar.getTitle());
                click(activity, "Help and support");
                assertTrue(front(activity) instanceof SupportMenuFragment);
                MoreTab.open(activity);

                click(activity, "Account");
                assertTrue(front(activity) instanceof AccountSettingsFragment);
                // Tapping the more tab icon while account settings is open also closes it. The
                // missing navigation icon shows that no up arrow is left from the screen above.
                activity.findViewById(R.id.nav_more).performClick();
                MoreTab.idle();
                assertEquals("More", toolbar.getTitle());
                assertNull(toolbar.getNavigationIcon());
                click(activity, "Rate us in the store");
                // The rating row starts an activity rather than a fragment, so the intent is read
                // from the shadow's started-activity queue.
                Intent store = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("https://store.example", store.getDataString());
            });
        }
    }
}
