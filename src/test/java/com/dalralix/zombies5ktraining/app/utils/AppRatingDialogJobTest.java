/*
 * Checks when the app rating dialog is offered by driving the manager against its APP_RATE shared
 * preferences. Each case writes the install date, ask-after date, display count or shown version
 * with commit(), so the values are stored before show(runs) reads them. It then reads the single
 * Boolean the returned observable emits. A declined dialog still emits true and sets the opt-out
 * flag, after which the manager emits false.
 */
package com.dalralix.zombies5ktraining.app.utils;

import static com.dalralix.zombies5ktraining.app.more.MoreTab.texts;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRatingDialogJobTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("APP_RATE", Context.MODE_PRIVATE);
    }

    /**
     * Subscribes with a test observer and returns the first emitted value. If none arrives before
     * waitFor gives up, get(0) fails the test.
     */
    private static boolean shown(Activity activity, int runs) {
        TestObserver<Boolean> result = new AppRatingDialogManager(activity).show(runs).test();
        waitFor(() -> result.valueCount() > 0);
        return result.values().get(0);
    }

    /**
     * Finds a showing dialog whose visible texts include the rating question, or returns null.
     * Other dialogs the home screen opened are ignored.
     */
    private static Dialog ratingDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Enjoying the app?")) return dialog;
        }
        return null;
    }

    @Test
    public void askedAfterThreeRunsUntilTheUserDeclines() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                // Sets the install date four days back, outside the three-day window named in
                // displayRules.
                prefs(activity).edit().putLong("KEY_INSTALL_DATE", System.currentTimeMillis() - 4 * DAY).commit();
                TestObserver<Boolean> result = new AppRatingDialogManager(activity).show(3).test();
                assertTrue(waitFor(() -> ratingDialog() != null));
                ratingDialog().findViewById(R.id.button_negative).performClick();
                assertTrue(waitFor(() -> result.valueCount() == 1));
                // The emitted true means the dialog was shown, even though the user declined it.
                assertEquals(Boolean.TRUE, result.values().get(0));
                assertTrue(prefs(activity).getBoolean("KEY_OPT_OUT", false));
                assertFalse(shown(activity, 3));
            });
        }
    }

    @Test
    public void displayRules() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                long now = System.currentTimeMillis();
                // The preferences carry over between steps, so each step changes one value while
                // the earlier ones stay in place.
                prefs(activity).edit().putLong("KEY_INSTALL_DATE", now - DAY).commit();
                assertFalse("within three days of install", shown(activity, 5));

                prefs(activity).edit().putLong("KEY_INSTALL_DATE", now - 40 * DAY).commit();
                assertFalse("fewer than three runs", shown(activity, 2));

                // An older stored version alone is not enough: the ask-after date one day ahead
                // still holds the dialog back.
                prefs(activity).edit().putString("KEY_DISPLAY_VERSION", "2.6.10").putLong("KEY_ASK_AFTER_DATE", now + DAY).commit();
                assertFalse("before the ask-after date", shown(activity, 5));

                // Moving the ask-after date one day back clears that rule, but a display count of
                // 4 still blocks the dialog.
                prefs(activity).edit().putLong("KEY_ASK_AFTER_DATE", now - DAY).putInt("KEY_DISPLAY_COUNT", 4).commit();
                assertFalse("shown too often", shown(activity, 5));

                // Dropping the count to 1, with the date already past, lets the dialog show.
                prefs(activity).edit().putInt("KEY_DISPLAY_COUNT", 1).commit();
                new AppRatingDialogManager(activity).show(5).test();
                assertTrue("a later version after the ask-after date", waitFor(() -> ratingDialog() != null));
                // Showing records the current version, so a second call in the same version
                // returns false.
                assertEquals("2.6.11", prefs(activity).getString("KEY_DISPLAY_VERSION", null));
                assertFalse("once per version", shown(activity, 5));
            });
        }
    }
}
