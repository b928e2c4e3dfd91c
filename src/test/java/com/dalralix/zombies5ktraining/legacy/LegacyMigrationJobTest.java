/*
 * Simulates an update over the legacy app. A Robolectric shadow seeds a Realm store before the
 * real MainApplication.onCreate runs, and a test stub server runs around each test. The store
 * holds a player, the first two workouts from the bundled cards, two completed runs for B-E01 with
 * two locations each, and one location with no run. The test waits for that data to appear in
 * Room, then checks the player, workouts, events, pauses and removed Realm file. It then checks
 * the home screen and the log list. Last, it signs in, posts a run for B-E02 and syncs, expecting
 * B-E02 to become completed.
 */
package com.dalralix.zombies5ktraining.legacy;

import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.*;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.await;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.first;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.commonlibraries.zombielink.GsonHelper;
import com.dalralix.commonlibraries.zombielink.RunSyncHelper;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.model.Player;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.workout.model.Workout;
import com.dalralix.zombies5ktraining.app.workout.run.model.AudioEvent;
import com.dalralix.zombies5ktraining.app.workout.run.model.PauseEvent;
import com.dalralix.zombies5ktraining.app.workout.run.model.Run;
import com.dalralix.zombies5ktraining.app.workout.run.model.RunLocation;
import com.dalralix.zombies5ktraining.app.zombielink.ZombieLinkHelper;
import com.dalralix.zombies5ktraining.data.RoomDao;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.dalralix.zombies5ktraining.data.WorkoutRecord;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import stubs.zombielink.ZombieLinkServer;

/** An update over the legacy app finds its Realm store at start and moves it into Room, where run sync finds its workouts by mission code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyMigrationJobTest.LegacyStoreAtStart.class, qualifiers = "w411dp-h1000dp")
public class LegacyMigrationJobTest {
    /**
     * This is the start of the first legacy run and also the player's last login. The completed
     * card's date is checked against it.
     */
    static final Date FIRST_RUN = new Date(1579089600000L);
    private ZombieLinkServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        stopServer(server);
    }

    @Test
    public void legacyStoreShowsItsRunsInTheLogAndItsCompletedWorkout() throws Exception {
        MainApplication app = ApplicationProvider.getApplicationContext();
        RoomDao dao = app.getDependencyProvider().getPlayerRepository().getRoomProvider().get().dao();
        // Four locations means two for each run and none for the location with no run id. The wait
        // also requires B-E01 to be migrated as completed.
        idleUntil(() -> first(dao.observeRunLocations()).size() == 4
                && workout(dao, "B-E01") != null && workout(dao, "B-E01").getCompleted());

        // Schedulers.io takes the DAO call off the main looper thread the test runs on, and
        // blockingGet waits for its result.
        assertEquals("ann", Single.fromCallable(dao::getPlayers).subscribeOn(Schedulers.io()).blockingGet().get(0).getUsername());
        // B-E02 is migrated but stays uncompleted, since both legacy runs were for B-E01.
        assertFalse(workout(dao, "B-E02").getCompleted());
        assertFalse(workout(dao, "B-E01").getInstructions().get(0).getExercises().isEmpty());
        // The static id saved while seeding finds the first run after migration.
        RunRecord run = first(dao.observeRun(LegacyStoreAtStart.firstRunId));
        assertEquals(1, run.getAudioEvents().size());
        assertEquals(1, run.getPauses().size());
        // The Realm file is expected to be removed once its data is moved.
        assertFalse(new File(app.getFilesDir(), "default.realm").exists());

        try (ActivityScenario<HomeActivity> home = ActivityScenario.launch(HomeActivity.class)) {
            home.onActivity(activity -> {
                // The home screen shows B-E01's card as completed on the first run's date, not the
                // later run two days after it.
                idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Completed"));
                assertTrue(texts(activity.getWindow().getDecorView())
                        .contains(new SimpleDateFormat("EEE dd MMM", Locale.getDefault()).format(FIRST_RUN)));
                // Tapping the logs tab must list both legacy runs by name in the RecyclerView.
                activity.findViewById(R.id.nav_logs).performClick();
                idleUntil(() -> {
                    RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
                    return list != null && texts(list).contains("Legacy one") && texts(list).contains("Legacy two");
                });
            });
        }

        String token = signIn(server, "ann", "secret123");
        // The run is posted under B-E02 as if recorded elsewhere, so only the sync can mark that
        // workout completed. This shows sync finds migrated workouts by mission code.
        RunRecord elsewhere = finishedRun(FIRST_RUN.getTime(), 3000);
        elsewhere.setMission("B-E02");
        call(server, "POST", "runs/", token, GsonHelper.Companion.getGson().toJson(ZombieLinkHelper.INSTANCE.convertToTransport(elsewhere, new ArrayList<>())));
        // ConflictResolution.NONE is passed to the sync, and await waits for it to finish before
        // the check.
        await(provider().getRunSyncManager().get().syncRuns(RunSyncHelper.ConflictResolution.NONE));
        assertTrue(workout(dao, "B-E02").getCompleted());
    }

    /**
     * Scans the current workout list for an exact mission code match and returns null if none
     * matches.
     */
    private static WorkoutRecord workout(RoomDao dao, String missionCode) {
        for (WorkoutRecord w : first(dao.observeWorkouts())) if (missionCode.equals(w.getMissionCode())) return w;
        return null;
    }

    /** The legacy app's Realm store is on disk before MainApplication.onCreate runs. */
    @Implements(MainApplication.class)
    public static class LegacyStoreAtStart extends ShadowApplication {
        static String firstRunId;
        @RealObject MainApplication app;

        @Implementation
        public void onCreate() throws IOException {
            // createNewFile returns false when the file already exists, so this asserts a fresh
            // default.realm at startup.
            assertTrue(new File(app.getFilesDir(), "default.realm").createNewFile());
            // Realm.init with the app context makes getDefaultInstance open default.realm in the
            // app's files directory.
            Realm.init(app);
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                Player player = new Player(42);
                player.setEmail("ann@example.com");
                player.setUsername("ann");
                player.setLastLogin(FIRST_RUN);
                r.insert(player);
                for (Workout w : legacyWorkouts()) r.insert(w);
                Run one = run("Legacy one", "B-E01", FIRST_RUN);
                // The id is kept in a static field because the shadow instance is not reachable
                // from the test.
                firstRunId = one.getLocalId();
                r.insert(one);
                Run two = run("Legacy two", "B-E01", new Date(FIRST_RUN.getTime() + TimeUnit.DAYS.toMillis(2)));
                r.insert(two);
                for (Run each : new Run[] {one, two}) {
                    // Each run gets two locations, at its start and one second later.
                    for (int i = 0; i < 2; i++) r.insert(location(each.getLocalId(), each.getStartTime().getTime() + i * 1000L));
                }
                // This orphan location has no run id. The test's count of four shows it is not
                // carried into Room.
                r.insert(location(null, FIRST_RUN.getTime()));
            });
            // The Realm instance is closed before the real startup runs and reads the store.
            realm.close();
            // The @Direct reflector calls the real MainApplication.onCreate and bypasses this
            // shadow, so normal startup, including the move into Room, runs against the seeded
            // store.
            reflector(Start.class, app).onCreate();
        }

        /** Workouts as the legacy app read them from the plan's cards; its store had no criteria for the second. */
        private List<Workout> legacyWorkouts() {
            // The cards come from the bundled raw resource, so the seeded workouts match what the
            // app itself ships.
            JsonArray cards = JsonParser.parseReader(new InputStreamReader(app.getResources().openRawResource(R.raw.zr5k_cards))).getAsJsonArray();
            List<Workout> out = new ArrayList<>();
            for (JsonElement card : cards) {
                JsonObject c = card.getAsJsonObject();
                String code = c.get("missioncode").getAsString();
                // B-E02 loses its completion criteria here, as the legacy store lacked them. Only
                // B-E01 and B-E02 are kept.
                if (code.equals("B-E02")) c.remove("completion_criteria");
                if (code.equals("B-E01") || code.equals("B-E02")) out.add(new Gson().fromJson(c, Workout.class));
            }
            return out;
        }

        private static Run run(String name, String mission, Date start) {
            Run run = new Run();
            run.setMission(mission);
            run.setRunName(name);
            run.setEventName(name);
            run.setStartTime(start);
            // 1,200,000 ms is 20 minutes, matching the 1200 s total time.
            run.setEndTime(new Date(start.getTime() + 1_200_000L));
            run.setTotalDistance(new DistanceSpan(DistanceUnit.METERS, 3000));
            run.setTotalTime(new TimeSpan(TimeUnit.SECONDS, 1200));
            run.setIsCompleted(true);
            AudioEvent clip = new AudioEvent();
            clip.setStartTime(start);
            clip.setPreCompletionTitle("Supplies");
            run.addAudioEvent(clip);
            PauseEvent pause = new PauseEvent();
            // The pause starts one minute, 60,000 ms, after the run's start.
            pause.setStartTime(new Date(start.getTime() + 60_000L));
            run.addPauseEvent(pause);
            return run;
        }

        private static RunLocation location(String runId, long time) {
            RunLocation location = new RunLocation();
            location.setRunLocalId(runId);
            location.setTime(time);
            location.setLatitude(51.5);
            location.setLongitude(-0.12);
            return location;
        }
    }

    @ForType(MainApplication.class)
    interface Start {
        @Direct
        void onCreate();
    }
}
