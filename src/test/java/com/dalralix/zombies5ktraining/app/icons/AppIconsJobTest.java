package com.dalralix.zombies5ktraining.app.icons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.more.MoreTab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppIconsJobTest {

    /** The billing stand-in answers unpaid, so the VIP-only app icon screen is not offered. */
    @Test
    public void appIconScreenIsNotOfferedWithoutVip() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                MoreTab.open(activity);
                assertTrue(MoreTab.texts(activity).contains("Settings"));
                assertFalse(MoreTab.texts(activity).contains("App icon"));
            });
        }
    }
}
