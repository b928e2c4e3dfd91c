/*
 * Writes finished runs, their GPS tracks and their workouts' completion straight into the app's
 * repositories, so screen tests can open runs as a finished run leaves them. It also supplies the
 * polling and view-tree helpers those tests use. Every asynchronous step goes through await or
 * first, and both rely on idleUntil to pump the main looper while background threads finish;
 * idleUntil fails with an AssertionError after a bounded number of tries. find and texts walk the
 * view tree depth first and look only at shown views.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;
import com.dalralix.zombies5ktraining.data.RoomDb;
import com.dalralix.zombies5ktraining.data.RunLocationRecord;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.dalralix.zombies5ktraining.data.WorkoutRecord;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import javax.inject.Provider;

/** Runs stored through the app's own repositories, as a finished run leaves them, and helpers to wait on the screens. */
public final class StoredRuns {
    public final RunRepository runs;
    public final RunLocationRepository locations;

    /**
     * Both repositories sit on the Room provider taken from the running app's dependency provider,
     * so what they write is what the app's screens load.
     */
    public StoredRuns() {
        Provider<RoomDb> room = MainApplication.Companion.getInstance().getDependencyProvider()
                .getPlayerRepository().getRoomProvider();
        runs = new RunRepository(room, ApplicationProvider.getApplicationContext());
        locations = new RunLocationRepository(room);
    }

    public RunRecord save(String name, Date start, double metres, long seconds, boolean withTrack) {
        // The shorter form uses mission "B-E01", whose workout must exist for the completion step
        // in the full form.
        return save(name, "B-E01", start, metres, seconds, withTrack);
    }

    /**
     * A finished run of the mission, of the given length in metres and seconds, with a straight northward track of
     * one point a second; its workout is marked completed as the run recorder does.
     */
    public RunRecord save(String name, String mission, Date start, double metres, long seconds, boolean withTrack) {
        RunRecord run = new RunRecord();
        run.setStartTime(start);
        // The end time is the start plus the length: 1200 s ends 1,200,000 ms later.
        run.setEndTime(new Date(start.getTime() + seconds * 1000));
        run.setMission(mission);
        run.setEventName(name);
        run.setRunName(name);
        run.setTotalDistanceValue(metres);
        run.setTotalDistanceUnit("METERS");
        run.setTotalTimeValue(seconds);
        run.setTotalTimeUnit("SECONDS");
        run.setCompleted(true);
        // Blocks until the save completes; a failed save fails the test.
        await(runs.save(run, false));
        if (withTrack) {
            List<RunLocationRecord> track = new ArrayList<>();
            float[] degree = new float[1];
            // distanceBetween fills degree[0] with the metres in one degree of latitude along
            // longitude -0.1. Its inverse turns metres north into degrees.
            android.location.Location.distanceBetween(51.0, -0.1, 52.0, -0.1, degree);
            double degreesPerMetre = 1.0 / degree[0];
            // s runs from 0 to seconds inclusive, giving seconds + 1 points. For example, 1200 s
            // yields 1201 points, the first at (51.0, -0.1) and the last the given metres further
            // north.
            for (long s = 0; s <= seconds; s++) {
                double lat = 51.0 + degreesPerMetre * metres * s / seconds;
                track.add(new RunLocationRecord(java.util.UUID.randomUUID().toString(), "gps", run.getLocalId(),
                        start.getTime() + s * 1000, lat, -0.1, null, null, null, null, null));
            }
            // Replaces any locations already stored for this run with the new track.
            await(locations.deleteThenAddLocations(run.getLocalId(), track));
        }
        WorkoutRepository workouts = MainApplication.Companion.getInstance().getDependencyProvider().getWorkoutRepository();
        // Read through first, which keeps subscribing until the mission's workout is there.
        WorkoutRecord workout = first(workouts.findByMission(mission).toObservable());
        workout.setCompleted(true);
        workout.setCompletedDate(start);
        await(workouts.update(workout));
        return run;
    }

    public static void await(Completable completable) {
        // Atomics carry the outcome from callbacks that may run on another thread back to the
        // polling loop.
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> error = new AtomicReference<>();
        completable.subscribe(() -> done.set(true), error::set);
        idleUntil(() -> done.get() || error.get() != null);
        // An error from the completable is rethrown wrapped in an AssertionError, so the test
        // fails with its cause.
        if (error.get() != null) throw new AssertionError(error.get());
    }

    /** The first value, subscribing again while the source completes empty (the workouts load at app start). */
    public static <T> T first(Observable<T> source) {
        AtomicReference<T> value = new AtomicReference<>();
        // Starts true so the first poll subscribes. It is set again each time a take(1)
        // subscription completes, which lets the next poll subscribe anew until a value is seen.
        AtomicBoolean done = new AtomicBoolean(true);
        idleUntil(() -> {
            if (done.getAndSet(false)) source.take(1).subscribe(value::set, e -> { throw new AssertionError(e); }, () -> done.set(true));
            return value.get() != null;
        });
        return value.get();
    }

    /** Idles the main looper, with a bounded wait for the io threads, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // At most 400 rounds of idling and a 10 ms sleep, about four seconds of sleeping, before
        // the wait times out.
        for (int i = 0; i < 400; i++) {
            // Runs the work already queued on the main looper; the sleep after it gives background
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        throw new AssertionError("timed out");
    }

    /** The points of the route last drawn on the view's map (the maps stand-in keeps what the app adds). */
    public static List<LatLng> route(MapView view) {
        GoogleMap[] map = new GoogleMap[1];
        // The map is handed over through a callback, so it is awaited before its polylines are
        // read.
        view.getMapAsync(m -> map[0] = m);
        idleUntil(() -> map[0] != null);
        List<Polyline> lines = map[0].polylines();
        // Only the last polyline counts; with none drawn the route is empty.
        return lines.isEmpty() ? List.of() : lines.get(lines.size() - 1).getPoints();
    }

    public static <T extends View> T find(View v, Class<T> type) {
        // Depth first: a view is checked before its children, and the first shown match is
        // returned, or null when none matches.
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Only shown TextViews with non-empty text are kept, in depth-first order, the order the
        // tests' expected lists follow.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
