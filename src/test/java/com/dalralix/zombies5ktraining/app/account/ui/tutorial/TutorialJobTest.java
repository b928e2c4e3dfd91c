/*
 * Checks where the six-page tutorial leads depending on how it was opened. From the account
 * activity, swiping past the last page opens the registration intro and records the tutorial as
 * shown. From the tutorial activity, the same swipe only finishes the activity and leaves the flag
 * unset. swipe scrolls the tutorial's recycler view by one width per page and idles the main
 * looper after each page.
 */
package com.dalralix.zombies5ktraining.app.account.ui.tutorial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.AccountActivity;
import com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterFragment;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import com.dalralix.zombies5ktraining.databinding.TutorialBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialJobTest {
    /**
     * This is the settings repository from the application's dependency provider, read here to
     * check the flag the tutorial writes.
     */
    private final AppSettingsRepository settings = ((MainApplication) ApplicationProvider.getApplicationContext())
            .getDependencyProvider().getAppSettingsRepository();

    private static Fragment inFront(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    /** Swipes the pages one screen width at a time, as many times as asked. */
    private static void swipe(FragmentActivity activity, int pages) {
        TutorialBinding binding = DataBindingUtil.getBinding(inFront(activity).getView());
        RecyclerView list = binding.tutorialRecyclerView;
        for (int i = 0; i < pages; i++) {
            // One scroll of the list's full width moves exactly one page; idling after each scroll
            // lets the tutorial react before the next page.
            list.scrollBy(list.getWidth(), 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void swipingThroughTheSixPagesReachesTheRegistrationIntro() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        swipe(activity, 5);
        // After five swipes the tutorial is still in front, so only the sixth swipe leaves it.
        assertTrue(inFront(activity) instanceof TutorialFragment);
        swipe(activity, 1);

        assertTrue(inFront(activity) instanceof AccountRegisterFragment);
        // Leaving the tutorial through the account activity marks it as shown.
        assertTrue(settings.tutorialHasBeenShown());
    }

    @Test
    public void fromTheHelpMenuTheTutorialOnlyCloses() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        swipe(activity, 6);

        assertTrue(activity.isFinishing());
        // Leaving through the tutorial activity does not record the tutorial as shown.
        assertFalse(settings.tutorialHasBeenShown());
    }
}
