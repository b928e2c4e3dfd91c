/*
 * Checks the three ways out of the registration intro: Skip goes to the home screen, log in opens
 * the login fragment, and sign up opens the sign-up form. openIntro writes the settings that make
 * the intro show, builds the account activity and idles the main looper until the first caption is
 * visible. tap clicks a view found by its unique text and idles the looper again, so fragment
 * transactions and activity starts have run before the assertions read them.
 */
package com.dalralix.zombies5ktraining.app.account.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.AccountActivity;
import com.dalralix.zombies5ktraining.app.account.ui.login.AccountLoginFragment;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationIntroJobTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** A returning user whose registration intro is due, as the launcher shows it. */
    private AccountActivity openIntro() {
        AppSettingsRepository settings = ((MainApplication) app).getDependencyProvider().getAppSettingsRepository();
        // Both settings are written before the activity is built, so its setup already sees them.
        settings.setTutorialHasBeenShown(true);
        settings.setLoginNagShownDate(0);
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The activity's setup posts work to the main looper, so the looper is idled before the
        // caption is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity, app.getString(R.string.register_caption_1)).isShown());
        return activity;
    }

    private static View shown(AccountActivity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a label that appears twice fails here instead of
        // clicking the wrong view.
        assertEquals(text, 1, views.size());
        return views.get(0);
    }

    private static void tap(AccountActivity activity, String text) {
        shown(activity, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void skipLogInAndSignUpReachTheirScreens() {
        AccountActivity activity = openIntro();
        tap(activity, "Skip");
        // Skip leaves the account flow: the home activity is the next one started and the intro
        // activity is finishing.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh intro is built for each button, because Skip finished the previous activity.
        activity = openIntro();
        tap(activity, app.getString(R.string.register_login_button));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof AccountLoginFragment);
        assertTrue(shown(activity, app.getString(R.string.register_login_description)).isShown());

        activity = openIntro();
        tap(activity, app.getString(R.string.register_signup_free_button));
        assertTrue(shown(activity, app.getString(R.string.register_signup_description)).isShown());
    }
}
