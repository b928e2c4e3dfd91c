/*
 * Checks that the run-log sync work moves runs both ways between the local database and the
 * ZombieLink test server, and that a delete on either side reaches the other. Each test gets a
 * fresh server and a reset WorkManager, and the server is stopped afterwards. The test puts one
 * run on the server and two in the DAO, schedules the sync and polls until both sides hold three
 * runs. It then deletes one run on each side and syncs again.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.dalralix.commonlibraries.zombielink.GsonHelper;
import com.dalralix.zombies5ktraining.app.zombielink.ZombieLinkHelper;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.google.gson.JsonArray;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.zombielink.ZombieLinkServer;

@RunWith(RobolectricTestRunner.class)
public class RunSyncJobTest {
    private ZombieLinkServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        resetWorkManager();
    }

    @After
    public void stop() {
        stopServer(server);
    }

    @Test
    public void theWorkerSyncsRunsBothWaysAndDeletesOnEitherSide() throws Exception {
        String token = signIn(server, "runner4", "secret123");
        RunRecord fromServer = finishedRun(1_700_000_000_000L, 5000);
        // The server's run is posted in transport form with no locations, and the id from the JSON
        // reply is kept so the pulled copy can be looked up locally.
        long serverRunId = call(server, "POST", "runs/", token, GsonHelper.Companion.getGson().toJson(
                ZombieLinkHelper.INSTANCE.convertToTransport(fromServer, Collections.emptyList()))).getAsJsonObject().get("id").getAsLong();
        RunRecord first = finishedRun(1_700_100_000_000L, 3000);
        RunRecord second = finishedRun(1_700_200_000_000L, 4000);
        io(() -> { dao().insertRun(first); dao().insertRun(second); return null; });

        RunSyncManager sync = provider().getRunSyncManager().get();
        sync.scheduleRunLogSync();
        // All three conditions must hold together: two runs pushed, one run pulled and the tagged
        // work finished. Without that, the asserts below could race the worker.
        waitUntil("the first sync", () -> serverRuns(token).size() == 3 && io(() -> dao().getRuns()).size() == 3
                && workDone(RunSyncManager.RUN_LOG_SYNC_TAG));
        // The pulled run keeps its server id as its local id, and its 5000 distance comes through
        // to within 0.01.
        assertEquals(5000.0, io(() -> dao().fetchRun(serverRunId)).getTotalDistanceValue(), 0.01);

        long firstId = io(() -> dao().fetchRun(first.getLocalId())).getId();
        // This is a local delete, done as the wear delete handler does it; the next line deletes
        // the server-made run on the server only.
        provider().getRunWearDeleteHandlerLazy().get().deleteRun(first.getLocalId());
        call(server, "DELETE", "runs/" + serverRunId + "/", token, null);
        // Only the local delete shows at once, so the count goes from 3 to 2; the server delete
        // waits for the next sync.
        waitUntil("the local delete", () -> io(() -> dao().getRuns()).size() == 2);
        sync.scheduleRunLogSync();
        long secondId = io(() -> dao().fetchRun(second.getLocalId())).getId();
        // The end state is one run on each side. The first run's delete was pushed, the server
        // run's delete was pulled, and only the second run's id remains on the server.
        waitUntil("the second sync", () -> serverRuns(token).equals(Collections.singleton(secondId))
                && io(() -> dao().getRuns()).size() == 1);
    }

    /**
     * Compares as a set of ids from the server's listing, so the order the server returns them in
     * does not matter.
     */
    private Set<Long> serverRuns(String token) throws Exception {
        Set<Long> ids = new HashSet<>();
        for (com.google.gson.JsonElement run : (JsonArray) call(server, "GET", "runs/five_signatures/", token, null)) {
            ids.add(run.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }
}
