/*
 * Exercises the app's real Room database, taken from the running MainApplication's dependency
 * graph, through the repositories its screens use. The tests check that the bundled workout cards
 * load by mission code and that runs list newest first. They also check that longest-run and
 * total-distance queries skip unfinished runs, that deleting a run removes its locations, and that
 * the JSON type converters round-trip. The await helper turns each Rx source into a value while
 * idling the main looper.
 */
package com.dalralix.zombies5ktraining.data;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;
import com.dalralix.zombies5ktraining.dagger.DependencyProvider;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import javax.inject.Provider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own Room database from its Dagger graph, through the repositories its screens use. */
@RunWith(RobolectricTestRunner.class)
public class RoomStoreTest {
    private DependencyProvider graph;
    private Provider<RoomDb> room;
    private RunRepository runs;

    @Before
    public void setUp() {
        graph = MainApplication.Companion.getInstance().getDependencyProvider();
        // The Room provider is taken from the player repository, so runs and locations land in the
        // same database instance the app uses.
        room = graph.getPlayerRepository().getRoomProvider();
        runs = new RunRepository(room, ApplicationProvider.getApplicationContext());
    }

    @Test
    public void workoutLoadedFromTheCardsIsFoundByItsMissionCode() {
        // findByMission is turned into an Observable so await can wait for its value.
        WorkoutRecord workout = await(() -> graph.getWorkoutRepository().findByMission("B-E01").toObservable());

        assertEquals(1, workout.getWeek());
        assertEquals(1, workout.getWorkout());
        // Workout B-E01 ends on a timed criterion of 1800.
        assertEquals(new CompletionCriteriaNew(CompletionCriteriaNew.TYPE_TIMED, 1800), workout.getCompletionCriteria());
        // Index 1 is the block that repeats eight times, and its first exercise is a 60 RUN.
        InstructionNew intervals = workout.getInstructions().get(1);
        assertEquals(8, intervals.getRepetitions());
        assertEquals(new ExerciseNew("RUN", "TM", "Run", 60), intervals.getExercises().get(0));
    }

    @Test
    public void runsComeNewestFirstAndTotalsCountOnlyFinishedRuns() {
        RunRecord oldest = run(1577836800000L, 3000.0, true);
        // The unfinished run has the largest distance, so any query that counted it would pick or
        // add its 9000.
        RunRecord unfinished = run(1580515200000L, 9000.0, false);
        RunRecord newest = run(1583020800000L, 5000.0, true);
        // concat saves one after another, and the trailing just(true) gives await a value, since a
        // Completable emits none.
        await(() -> Completable.concat(asList(runs.save(oldest, false), runs.save(unfinished, false),
                runs.save(newest, false))).andThen(Observable.just(true)));

        List<String> order = new ArrayList<>();
        for (RunRecord r : await(() -> runs.getAllSortedNewestFirst())) order.add(r.getLocalId());
        // Runs sort by start time descending, and the unfinished one is still listed.
        assertEquals(asList(newest.getLocalId(), unfinished.getLocalId(), oldest.getLocalId()), order);
        // Among finished runs, 5000 beats 3000, so the unfinished 9000 must be skipped for newest
        // to win.
        assertEquals(newest.getLocalId(), await(() -> runs.getLongestRun()).getLocalId());
        // 3000 + 5000 = 8000. The 9000 of the unfinished run is left out.
        assertEquals(8000.0, await(() -> runs.getSumTotalDistances()), 0.0);
    }

    @Test
    public void deletingARunDeletesItsLocations() {
        RunRecord deleted = run(1577836800000L, 3000.0, true);
        RunRecord kept = run(1580515200000L, 4000.0, true);
        RunLocationRepository locations = new RunLocationRepository(room);
        // Each step starts only after the previous one completes, so both runs exist before their
        // locations are added and all three locations exist before the delete.
        await(() -> runs.save(deleted, false).andThen(runs.save(kept, false))
                .andThen(locations.addLocation(location(deleted, 1000L)))
                .andThen(locations.addLocation(location(deleted, 2000L)))
                .andThen(locations.addLocation(location(kept, 3000L)))
                .andThen(runs.deleteRun(deleted.getLocalId(), false))
                .andThen(Observable.just(true)));

        assertTrue(await(() -> locations.getAllForRun(deleted.getLocalId())).isEmpty());
        // Only the kept run's single location survives the deletion.
        assertEquals(1, await(() -> locations.getAllForRun(kept.getLocalId())).size());
    }

    @Test
    public void jsonHeldListsRoundTrip() {
        Date start = new Date(1577836800000L);
        Date end = new Date(1577836830000L);
        List<AudioEventRecord> events = asList(
                new AudioEventRecord(start, end, "Before", "After", "art.png", "Caption", "icon", "scene1", true),
                new AudioEventRecord(end, null, null, null, null, null, null, null, false));
        List<PauseEventRecord> pauses = asList(new PauseEventRecord(start, end), new PauseEventRecord(end, null));
        List<InstructionNew> instructions = asList(new InstructionNew(5, asList(
                new ExerciseNew("RUN", "TM", "Run", 60), new ExerciseNew("WLK", "TM", "Walk", 90))));
        CompletionCriteriaNew criteria = new CompletionCriteriaNew(CompletionCriteriaNew.TYPE_DISTANCE, 5000);

        assertEquals(events, RoomTypeConverters.toAudioEvents(RoomTypeConverters.fromAudioEvents(events)));
        assertEquals(pauses, RoomTypeConverters.toPauseEvents(RoomTypeConverters.fromPauseEvents(pauses)));
        assertEquals(instructions, RoomTypeConverters.toInstructions(RoomTypeConverters.fromInstructions(instructions)));
        assertEquals(criteria, RoomTypeConverters.toCompletionCriteria(RoomTypeConverters.fromCompletionCriteria(criteria)));
        // The 123 milliseconds must survive, so dates are not cut to whole seconds.
        assertEquals(new Date(1577836800123L), RoomTypeConverters.toDate(RoomTypeConverters.fromDate(new Date(1577836800123L))));
        // A null list converts to null in both directions rather than to an empty list.
        assertNull(RoomTypeConverters.toAudioEvents(RoomTypeConverters.fromAudioEvents(null)));
    }

    private static RunRecord run(long start, double distance, boolean finished) {
        RunRecord run = new RunRecord();
        run.setStartTime(new Date(start));
        run.setMission("B-E01");
        run.setTotalDistanceValue(distance);
        run.setTotalTimeValue(1800L);
        run.setCompleted(finished);
        return run;
    }

    private static RunLocationRecord location(RunRecord run, long time) {
        Location fix = new Location("gps");
        // Each location's time is an offset from its run's start.
        fix.setTime(run.getStartTime().getTime() + time);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.1);
        return RunLocationRecord.Companion.from(fix, run.getLocalId());
    }

    /** Subscribes (again after an empty completion) and idles the main looper until a value or an error. */
    private static <T> T await(Supplier<Observable<T>> source) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // done starts true so the first round subscribes. When a source completes without a value,
        // done turns true again and the next round subscribes afresh, which lets sources that
        // finish empty before the data is in place be retried.
        AtomicBoolean done = new AtomicBoolean(true);
        Disposable subscription = null;
        // Up to 500 rounds of 10 ms, about five seconds, stopping at the first value or error.
        for (int i = 0; i < 500 && value.get() == null && error.get() == null; i++) {
            if (done.getAndSet(false)) subscription = source.get().subscribe(value::set, error::set, () -> done.set(true));
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        if (subscription != null) subscription.dispose();
        // An error takes precedence over a value.
        if (error.get() != null) throw new AssertionError(error.get());
        // Reaching here with no value means the rounds ran out.
        if (value.get() == null) throw new AssertionError("no value");
        return value.get();
    }
}
