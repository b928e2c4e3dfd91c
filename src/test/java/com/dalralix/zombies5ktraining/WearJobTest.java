/*
 * Runs with the WatchAtStart shadow, so a paired watch and the wearable companion app are present
 * when the application starts. The launch test checks that a wearable message intent resolves to
 * WearableLauncherService. It then hands the service a launch message directly and follows the
 * activity started to a resumed HomeActivity. The delete test stores two runs and sends a delete
 * message whose payload is one run's local id in UTF-8. It then waits until the database drops
 * that run and its locations while the other run keeps its own.
 */
package com.dalralix.zombies5ktraining;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.first;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import com.dalralix.zombies5ktraining.data.RoomDao;
import com.dalralix.zombies5ktraining.data.RunRecord;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.wear.Watch;

/** Messages from the watch open the app and delete a run. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WatchAtStart.class)
public class WearJobTest {
    /**
     * Typed as MainApplication because the manifest's application class runs here, and the delete
     * test needs its dependency provider.
     */
    private final MainApplication app = ApplicationProvider.getApplicationContext();

    @Test
    public void launchMessageOpensTheHomeScreen() {
        Intent delivered = new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", Uri.parse("wear://watch/zra/launch"));
        // Resolves the intent against the manifest, confirming the service is declared for this
        // action and URI before it is built by hand.
        assertEquals(WearableLauncherService.class.getName(),
                app.getPackageManager().queryIntentServices(delivered, 0).get(0).serviceInfo.name);
        WearableLauncherService service = Robolectric.buildService(WearableLauncherService.class, delivered).create().get();
        // Delivered by calling the built service directly, so the test does not depend on the
        // wearable host delivering the message.
        service.onMessageReceived(WatchAtStart.message("/zra/launch", new byte[0]));

        // The service's effect is read back as the next activity started on the application.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        try (ActivityScenario<HomeActivity> home = ActivityScenario.launch(started)) {
            assertEquals(Lifecycle.State.RESUMED, home.getState());
        }
    }

    @Test
    public void deleteMessageDeletesThatRunAndItsTrack() {
        StoredRuns store = new StoredRuns();
        RunRecord kept = store.save("Kept", new Date(1579089600000L), 3000, 60, true);
        RunRecord deleted = store.save("Deleted", new Date(1579521600000L), 4000, 60, true);

        Watch.send(WatchAtStart.message("/zra/run/delete", deleted.getLocalId().getBytes(StandardCharsets.UTF_8)));

        RoomDao dao = app.getDependencyProvider().getPlayerRepository().getRoomProvider().get().dao();
        // The deletion completes asynchronously, so the test idles until one run is left, then
        // checks that it is the kept one.
        idleUntil(() -> first(dao.observeRuns()).size() == 1);
        assertEquals(kept.getLocalId(), first(dao.observeRuns()).get(0).getLocalId());
        // The deleted run's locations are gone, while the kept run still has some, so the deletion
        // is limited to the given id.
        idleUntil(() -> first(store.locations.getAllForRun(deleted.getLocalId())).isEmpty());
        assertTrue(first(store.locations.getAllForRun(kept.getLocalId())).size() > 0);
    }
}
