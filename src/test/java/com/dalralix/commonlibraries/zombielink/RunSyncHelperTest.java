/*
 * Checks which action RunSyncHelper.getRunSyncActions pairs with each run when it compares the
 * server's list with the local one. The helpers build transports, run the sync to completion with
 * blockingGet and pull out the actions.
 */
package com.dalralix.commonlibraries.zombielink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.Pair;

import com.dalralix.commonlibraries.zombielink.RunSyncHelper.ConflictResolution;
import com.dalralix.commonlibraries.zombielink.RunSyncHelper.SynchronizeAction;
import com.dalralix.commonlibraries.zombielink.transport.run.RunInfoTransport;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RunSyncHelperTest {

    private static RunInfoTransport run(Long id, boolean deleted, String version, boolean changes) {
        // The arguments are id, a null second field, the deleted flag, the version, and whether
        // the run has local changes.
        return new RunInfoTransport(id, null, deleted, version, changes);
    }

    private static List<Pair<SynchronizeAction, RunInfoTransport>> sync(
            List<RunInfoTransport> remote, List<RunInfoTransport> local, ConflictResolution resolution) {
        return RunSyncHelper.Companion.getRunSyncActions(Maybe.just(remote), local, resolution).blockingGet();
    }

    private static List<SynchronizeAction> actions(List<Pair<SynchronizeAction, RunInfoTransport>> pairs) {
        List<SynchronizeAction> out = new ArrayList<>();
        for (Pair<SynchronizeAction, RunInfoTransport> p : pairs) {
            out.add(p.first);
        }
        return out;
    }

    @Test
    public void runsOnOneSideOnlyArePostedFetchedOrDeleted() {
        RunInfoTransport unposted = run(null, false, null, true);
        RunInfoTransport zeroId = run(0L, false, null, true);
        RunInfoTransport deletedHere = run(5L, true, "1", false);
        RunInfoTransport goneNine = run(9L, false, "1", false);
        RunInfoTransport goneThree = run(3L, false, "1", false);
        RunInfoTransport server5 = run(5L, false, "2", false);
        RunInfoTransport server7 = run(7L, false, "1", false);

        // The server's null-id entry yields no action, so eight inputs give six pairs.
        List<Pair<SynchronizeAction, RunInfoTransport>> result = sync(
                Arrays.asList(server5, run(null, false, "1", false), server7),
                Arrays.asList(unposted, goneNine, zeroId, deletedHere, goneThree), ConflictResolution.NONE);

        // Local runs with a null or zero id are posted first, in local order. Server runs follow
        // in server order: run 5 is deleted on the server because it is deleted locally, and run 7
        // is fetched. Local runs missing from the server are deleted last, 3 before 9 even though
        // the local list has 9 first.
        assertEquals(Arrays.asList(SynchronizeAction.POST_NEW, SynchronizeAction.POST_NEW,
                SynchronizeAction.DELETE_SERVER, SynchronizeAction.FETCH_NEW,
                SynchronizeAction.DELETE_LOCAL, SynchronizeAction.DELETE_LOCAL), actions(result));
        List<RunInfoTransport> runs = Arrays.asList(unposted, zeroId, server5, server7, goneThree, goneNine);
        for (int i = 0; i < runs.size(); i++) {
            // When the server has the run, the action carries the server's transport, so
            // DELETE_SERVER comes with server5 and not the local deleted copy.
            assertSame(runs.get(i), result.get(i).second);
        }
    }

    @Test
    public void runsOnBothSidesAreDecidedByChangesAndVersion() {
        List<RunInfoTransport> remote = Arrays.asList(run(1L, false, "1", false), run(2L, false, "2", false),
                run(3L, false, null, false), run(4L, false, "1", false), run(5L, false, "2", false));
        List<RunInfoTransport> local = Arrays.asList(run(1L, false, "1", false), run(2L, false, "1", false),
                run(3L, false, null, false), run(4L, false, "1", true), run(5L, false, "1", true));
        // Runs 1 to 4 do not depend on the resolution. Same version with no changes does nothing.
        // A newer server version updates local, and both versions null also updates local. Local
        // changes on the same version update the server.
        List<SynchronizeAction> common = Arrays.asList(SynchronizeAction.DO_NOTHING, SynchronizeAction.UPDATE_LOCAL,
                SynchronizeAction.UPDATE_LOCAL, SynchronizeAction.UPDATE_SERVER);

        // Run 5 has local changes and an older version than the server, so it is the only case the
        // resolution decides.
        for (Object[] c : new Object[][]{
                {ConflictResolution.NONE, SynchronizeAction.RESOLVE_CONFLICT},
                {ConflictResolution.USE_MINE, SynchronizeAction.UPDATE_SERVER},
                {ConflictResolution.USE_THEIRS, SynchronizeAction.UPDATE_LOCAL}}) {
            List<SynchronizeAction> expected = new ArrayList<>(common);
            expected.add((SynchronizeAction) c[1]);
            // The resolution name is the failure message, which shows which case broke.
            assertEquals(c[0].toString(), expected, actions(sync(remote, local, (ConflictResolution) c[0])));
        }
    }

    @Test
    public void noServerAnswerIsAnError() {
        // An empty Maybe from the server surfaces as NoSuchElementException, even with no local
        // runs to compare.
        RunSyncHelper.Companion.getRunSyncActions(Maybe.empty(), Collections.emptyList(), ConflictResolution.NONE)
                .test().assertError(NoSuchElementException.class);
    }
}
