/*
 * Each test prepares device state, then builds AccountActivity through its lifecycle and idles the
 * main looper so its routing finishes. The next activity the application was asked to start, read
 * from Robolectric's shadow, shows where the launcher sent the user. A running ActiveRunService
 * leads to WorkoutActivity. Stored credentials lead to HomeActivity after the run-log and e-mail
 * subscription syncs are enqueued. A user past the tutorial first sees the registration fragment
 * in place, and a second launch goes straight home.
 */
package com.dalralix.zombies5ktraining.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;
import com.dalralix.commonlibraries.zombielink.transport.auth.Credential;
import com.dalralix.gameengine.run.ActiveRunService;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterFragment;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager;
import com.dalralix.zombies5ktraining.app.workout.run.ui.WorkoutActivity;
import com.dalralix.zombies5ktraining.dagger.DependencyProvider;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's routes besides a new user's tutorial (AppStartTest). */
@RunWith(RobolectricTestRunner.class)
public class LauncherRoutingJobTest {
    /**
     * Robolectric creates a fresh application for each test, so these fields hold this test's
     * dependency graph.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private final DependencyProvider provider = ((MainApplication) app).getDependencyProvider();

    private AccountActivity launch() {
        // setup() drives create, start, post-create, resume and visible, so the launcher's routing
        // runs as in a real launch.
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started, as when the launcher keeps the user on its own screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aRunInProgressReopensTheActiveRun() {
        ActivityManager.RunningServiceInfo run = new ActivityManager.RunningServiceInfo();
        run.service = new ComponentName(app, ActiveRunService.class);
        // Listing ActiveRunService among the running services is what makes the launcher treat a
        // run as in progress.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(run));

        AccountActivity activity = launch();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), next.getComponent().getClassName());
        // Reading with default 0 tells a missing extra apart from the run mode 2 that must be
        // passed.
        assertEquals(2, next.getIntExtra(Navigator.Companion.getEXTRA_RUN_MODE(), 0));
        // The launcher closes itself after handing off to the workout.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedInUserGetsBothSyncsAndTheWorkoutList() throws Exception {
        // WorkManager's static instance would otherwise carry an earlier test's work into the
        // counts below.
        ZombieLinkTestSupport.resetWorkManager();
        provider.getAuthRepository().store(new Credential("runner@example.com", "runner", "secret1", "token"));

        launch();

        assertEquals(HomeActivity.class.getName(), nextScreen());
        WorkManager work = WorkManager.getInstance(app);
        // Exactly one entry per tag, so the launch enqueues each sync once and not twice.
        assertEquals(1, work.getWorkInfosByTag(RunSyncManager.RUN_LOG_SYNC_TAG).get().size());
        assertEquals(1, work.getWorkInfosByTag(EmailSubscriptionSyncManager.EMAIL_SUB_SYNC_TAG).get().size());
    }

    @Test
    public void afterTheTutorialTheRegistrationIntroShowsAtMostOnceInSevenDays() {
        AppSettingsRepository settings = provider.getAppSettingsRepository();
        settings.setTutorialHasBeenShown(true);
        // Eight days ago is outside the seven-day window, so the intro is due.
        settings.setLoginNagShownDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));

        AccountActivity first = launch();
        assertTrue(first.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof AccountRegisterFragment);
        // No activity was started: the registration intro shows inside the launcher itself.
        assertNull(nextScreen());

        // The first showing counts toward the window, so a second launch within seven days goes
        // straight to HomeActivity.
        launch();
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }
}
