/*
 * Checks the help and support menu. Each information entry opens a screen showing a known phrase,
 * and Tutorial starts the tutorial activity. Contact support shows app details and hands an email
 * intent to the system. Each entry replaces the menu, so openMenu goes back through the more tab
 * before each tap.
 */
package com.dalralix.zombies5ktraining.app.support.menu;

import static com.dalralix.zombies5ktraining.app.more.MoreTab.click;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.texts;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialActivity;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.more.MoreTab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndSupportJobTest {

    /**
     * Matches any visible text that contains the phrase, because help and licence screens show it
     * inside longer text.
     */
    private static boolean shows(Activity activity, String part) {
        return texts(activity).stream().anyMatch(t -> t.contains(part));
    }

    private static void openMenu(Activity activity) {
        MoreTab.open(activity);
        click(activity, "Help and support");
    }

    @Test
    public void helpCreditsLicencesAndTutorialOpenFromTheMenu() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                openMenu(activity);
                click(activity, "Help");
                assertTrue(shows(activity, "Starting a run"));
                openMenu(activity);
                click(activity, "Credits");
                assertTrue(shows(activity, "Story and audio"));
                openMenu(activity);
                click(activity, "Licences");
                assertTrue(shows(activity, "Apache License 2.0"));
                openMenu(activity);
                click(activity, "Tutorial");
                // Tutorial starts a separate activity, so the check reads the component class of
                // the next started intent rather than the front fragment.
                assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            });
        }
    }

    @Test
    public void supportHandsAnEmailWithAppAndDeviceDetails() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                openMenu(activity);
                click(activity, "Contact support");
                // The version line is on screen at once, but the login state is filled in later,
                // so only that is waited for.
                assertTrue(texts(activity).contains("2.6.11, build 344 (32f0a95)"));
                assertTrue(waitFor(() -> texts(activity).contains("No Login")));

                click(activity, "E-mail support");
                Intent mail = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_SEND, mail.getAction());
                // The mailto selector limits the chooser to email apps, while the ACTION_SEND
                // intent carries the address and body extras.
                assertEquals("mailto:", mail.getSelector().getDataString());
                assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
                // The body must repeat the details shown on screen: version, device model from
                // Build.MODEL, login state and the free subscription level.
                String body = mail.getStringExtra(Intent.EXTRA_TEXT);
                assertTrue(body, body.contains("App Version: 2.6.11"));
                assertTrue(body, body.contains("Phone Model: " + android.os.Build.MODEL));
                assertTrue(body, body.contains("ZombieLink: No Login"));
                assertTrue(body, body.contains("Subscription: Free"));
            });
        }
    }
}
