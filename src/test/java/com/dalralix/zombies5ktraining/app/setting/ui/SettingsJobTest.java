/*
 * Checks that settings changed on the settings screen reach the repositories the run reads. It
 * also checks that the Google Fit switch turns back off when sign-in is cancelled. The first test
 * flips each option by its label, sets two sliders and the weight spinner, then builds fresh
 * formatter and audio objects from the shared settings repository to read the values back. It then
 * turns the announcer off again and restores purchases with nothing to find. The second test
 * answers the sign-in activity with a cancelled result and checks both the switch and the stored
 * connection flag.
 */
package com.dalralix.zombies5ktraining.app.setting.ui;

import static com.dalralix.zombies5ktraining.app.more.MoreTab.click;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.idle;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.text;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.texts;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.views;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.gameengine.audio.AudioSettings;
import com.dalralix.gameengine.audio.AudioSettingsFactory;
import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.format.DistanceFormatter;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.more.MoreTab;
import com.dalralix.zombies5ktraining.dagger.DependencyProvider;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Reopens the more tab first, which also closes any screen left open, then taps Settings.
     */
    private static void openSettings(Activity activity) {
        MoreTab.open(activity);
        click(activity, "Settings");
    }

    @Test
    public void changedSettingsAreReadBackByTheRun() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                openSettings(activity);
                click(activity, "Miles");
                click(activity, "Kilojoules (kJ)");
                click(activity, "Distance announcer");
                click(activity, "Never share the map");
                // Sliders come back in layout order: the checks below expect the first to be music
                // volume and the second the countdown.
                List<SeekBar> bars = views(activity.getWindow().getDecorView(), SeekBar.class);
                bars.get(0).setProgress(40);
                bars.get(1).setProgress(3);
                // Picks 70 from the spinner whose list starts at 0; the weight check reads it back
                // as 70.0.
                MoreTab.choose(activity, "0", "70");
                idle();
                assertTrue(texts(activity).contains("3 seconds before the run starts"));
                assertTrue(texts(activity).contains("40%"));

                // Values are read through the application's dependency provider, from the app's
                // repositories rather than from the screen's views.
                DependencyProvider dp = ((MainApplication) activity.getApplication()).dependencyProvider;
                SettingsRepository runSettings = dp.getSettingsRepository();
                // Slider position 3 gives countdown text 3 and the label "3 seconds". Volume 40
                // shows as 40% and is stored as 0.4.
                assertEquals("3", dp.getRunCountdownViewModel().get().countdownText.get());
                // 1.609344 km is one mile, so with Miles chosen the unit part of the formatter's
                // result, the pair's second value, is mi.
                assertEquals("mi", new DistanceFormatter(activity, runSettings).format(new DistanceSpan(DistanceUnit.KILOMETERS, 1.609344)).second);
                assertEquals(AudioSettings.DistanceAnnounceType.IMPERIAL, new AudioSettingsFactory(runSettings).getAudioSettings().getDistanceAnnounceType());
                assertTrue(runSettings.getShouldUseJoulesEnergyUnits());
                assertEquals(SettingsRepository.MAP_SHARING_MODE_NEVER, runSettings.getMapSharingMode());
                assertEquals(0.4f, runSettings.getMusicVolume(), 0.001f);
                assertEquals(70.0, runSettings.getWeight().getValueDefaultUnits(), 0.001);

                // The announcer row toggles: a second tap turns announcing off, read back as NONE.
                click(activity, "Distance announcer");
                assertEquals(AudioSettings.DistanceAnnounceType.NONE, new AudioSettingsFactory(runSettings).getAudioSettings().getDistanceAnnounceType());

                // With no purchases to find, restore answers with a toast rather than changing the
                // screen.
                click(activity, "Restore purchases");
                assertTrue(waitFor(() -> "No purchases found.".equals(ShadowToast.getTextOfLatestToast())));
            });
        }
    }

    /** The sign-in hub answers that no account signs in: the switch turns back off and nothing is stored as connected. */
    @Test
    public void googleFitConnectEndsWithoutAccount() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                // The permission is granted before the tap, so the test reaches the sign-in
                // request it answers.
                shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
                openSettings(activity);
                CompoundButton fit = (CompoundButton) text(activity.getWindow().getDecorView(), "Google Fit");
                fit.performClick();
                idle();
                // Sign-in is started for a result; the test must find that request in order to
                // answer it.
                ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
                assertNotNull(signIn);
                // Answers with RESULT_CANCELED and no data, as when no account signs in.
                shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
                idle();

                assertFalse(fit.isChecked());
                assertFalse(((MainApplication) activity.getApplication()).dependencyProvider.getAppSettingsRepository().isGoogleFitConnected());
            });
        }
    }
}
