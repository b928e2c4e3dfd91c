/*
 * Turns a tracker's raw stream into three running outputs held in BehaviorProcessors: total
 * distance, total steps and the latest kept location. It also passes lifecycle calls through to
 * the tracker. The constructor chooses one pipeline from the class the tracker emits and, for
 * Movement trackers, from its type number. Type 3 sums steps and derives distance from the stride,
 * and type 2 sums distance increments. Location trackers have their fixes filtered by accuracy and
 * spacing, and the distances between consecutive kept fixes are summed. All wiring is done once in
 * the constructor, and any output the chosen pipeline does not feed keeps its default.
 */
package dalralix.com.runengine2.tracking;

import android.location.Location;

import androidx.core.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

import dalralix.com.runengine2.tracking.trackers.FusedLocationTracker;
import dalralix.com.runengine2.tracking.trackers.Tracker;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

public class TrackerManager {
    /**
     * Largest accepted accuracy radius, in meters as Location reports it, for trackers other than
     * FusedLocationTracker; a fix with no accuracy at all is always dropped.
     */
    public static final float ACCURACY_UPDATE_THRESHOLD_GPS = 50.0f;
    public static final float ACCURACY_UPDATE_THRESHOLD_FUSED = 25.0f;
    /**
     * Minimum spacing in meters between a new fix and the last kept location;
     * DISTANCE_UPDATE_MAXIMUM (6) caps each increment in the type 2 branch, where anything larger
     * counts as zero.
     */
    private static final double DISTANCE_UPDATE_MINIMUM = 5;
    private static final double DISTANCE_UPDATE_MAXIMUM = DISTANCE_UPDATE_MINIMUM + 1;

    private final Tracker mTracker;
    /**
     * Starts at 0 meters, so subscribers see a total before any update; steps likewise start at 0,
     * while the location processor stays empty until a first fix is kept, which the spacing filter
     * relies on.
     */
    private final BehaviorProcessor<DistanceSpan> mTotalDistanceProcessor = BehaviorProcessor.createDefault(new DistanceSpan(DistanceUnit.METERS, 0));
    private final BehaviorProcessor<Integer> mTotalStepsProcessor = BehaviorProcessor.createDefault(0);
    private final BehaviorProcessor<Location> mCurrentLocationProcessor = BehaviorProcessor.create();
    private boolean resumedFromPause = false;

    public TrackerManager(Tracker tracker, final DistanceSpan strideLength){
        mTracker = tracker;
        if(tracker.getTrackerClassType() == Movement.class){
            //Pedometer trackers: accumulate steps and derive distance from the stride length
            if(tracker.getTrackerType() == 3) {
                // The running step total is shared by two subscribers; autoConnect(2) subscribes
                // to the tracker only once both below have subscribed, so neither misses early
                // totals.
                final Flowable<Integer> steps = tracker.getTrackerUpdateFlow()
                        .map(new Function<Movement, Integer>() {
                            @Override
                            public Integer apply(@NonNull Movement movement) throws Exception {
                                // The cast truncates any fractional value, so a Movement of 1.9
                                // counts as 1 step.
                                return (int) movement.getValue();
                            }
                        })
                        .scan(new BiFunction<Integer, Integer, Integer>() {
                            @Override
                            public Integer apply(@NonNull Integer accumulated, @NonNull Integer step) throws Exception {
                                return accumulated + step;
                            }
                        })
                        .publish()
                        .autoConnect(2);

                steps.subscribe(mTotalStepsProcessor);

                // Distance is recomputed from the whole step total each time rather than summed,
                // so with a stride of 0.7 default units the totals 1, 2, 3 give 0.7, 1.4, 2.1.
                steps.map(new Function<Integer, DistanceSpan>() {
                    @Override
                    public DistanceSpan apply(Integer totalSteps) throws Exception {
                        return new DistanceSpan(DistanceSpan.getDefaultUnit(),
                                totalSteps * strideLength.getValueDefaultUnits());
                    }
                }).subscribe(mTotalDistanceProcessor);
            }else if(tracker.getTrackerType() == 2){
                // Each Movement value in this branch is taken as a distance increment in meters,
                // matching the METERS span built below.
                tracker.getTrackerUpdateFlow()
                        .map(new Function<Movement, Double>() {
                            @Override
                            public Double apply(@NonNull Movement movement) throws Exception {
                                final double value = movement.getValue();
                                return (value > DISTANCE_UPDATE_MAXIMUM) ? 0.0 : value;
                            }
                        })
                        .scan(new BiFunction<Double, Double, Double>() {
                            @Override
                            public Double apply(@NonNull Double accumulated, @NonNull Double step) throws Exception {
                                //Make sure the step added isn't outside accepted parameters
                                step = (step > DISTANCE_UPDATE_MAXIMUM) ? 0 : step;
                                // A scan without a seed emits its first value unchanged, so the
                                // map above applies the same check to every increment. For example,
                                // increments 3, 7, 2 give totals 3, 3, 5.
                                return accumulated + step;
                            }
                        })
                        .map(new Function<Double, DistanceSpan>() {
                            @Override
                            public DistanceSpan apply(@NonNull Double accumulatedDistance) throws Exception {
                                return new DistanceSpan(DistanceUnit.METERS, accumulatedDistance);
                            }
                        })
                        .subscribe(mTotalDistanceProcessor);
            }
        }else if(tracker.getTrackerClassType() == Location.class){
            // Fused fixes must meet the tighter 25 m limit; any other Location tracker, such as
            // DebugLocationTracker, gets 50 m.
            final double accuracyUpdateThreshold = (tracker instanceof FusedLocationTracker ?
                    ACCURACY_UPDATE_THRESHOLD_FUSED : ACCURACY_UPDATE_THRESHOLD_GPS);
            //Filter out low quality data and track just high quality data, emitting if it's at least
            //five meters from the last location obtained
            final Flowable<Pair<Location, Location>> locations = tracker.getTrackerUpdateFlow()
                    .filter(new Predicate<Location>() {
                        @Override
                        public boolean test(@NonNull Location location) throws Exception {
                            return location.hasAccuracy() && location.getAccuracy() <= accuracyUpdateThreshold;
                        }
                    })
                    .filter(new Predicate<Location>() {
                        @Override
                        public boolean test(@NonNull Location currentLocation) throws Exception {
                            // Reads the last kept location straight from the output processor,
                            // which this same chain feeds further down; the first fix always
                            // passes because that processor starts empty. A fix 4.9 m from the
                            // last kept one is dropped, and one 5 m away passes.
                            final Location lastLocation = mCurrentLocationProcessor.getValue();
                            return lastLocation == null || lastLocation.distanceTo(currentLocation) >= DISTANCE_UPDATE_MINIMUM;
                        }
                    })
                    .map(new Function<Location, Pair<Location, Location>>() {
                        @Override
                        public Pair<Location, Location> apply(@NonNull Location location) throws Exception {
                            // Each fix is wrapped as (fix, null) so the scan below can turn the
                            // sequence into pairs.
                            return Pair.create(location, null);
                        }
                    })
                    .scan(new BiFunction<Pair<Location, Location>, Pair<Location, Location>, Pair<Location, Location>>() {
                        @Override
                        public Pair<Location, Location> apply(
                                @NonNull Pair<Location, Location> accumulatedFirstLastLocations,
                                @NonNull Pair<Location, Location> nextFirstLastLocation) throws Exception {
                            //Set the last location of the accumulator, as the last emission's first location
                            final Location newLastLocationOfOwn = (accumulatedFirstLastLocations.second != null
                                    ? accumulatedFirstLastLocations.second
                                    : accumulatedFirstLastLocations.first);
                            // For kept fixes A, B, C the scan emits (A,null), then (A,B), then
                            // (B,C), so each pair after the first holds the previous and the
                            // current fix.
                            return Pair.create(newLastLocationOfOwn, nextFirstLastLocation.first);
                        }
                    })
                    .map(new Function<Pair<Location, Location>, Pair<Location, Location>>() {
                        @Override
                        public Pair<Location, Location> apply(@NonNull Pair<Location, Location> firstLastLocations) throws Exception {
                            //Handle the first case where the first item in the scan does not contain a reference to the
                            //next location to work out displacement
                            if (firstLastLocations.second == null) {
                                // The first pair becomes (A,A), which gives zero distance for the
                                // opening fix.
                                return new Pair<>(firstLastLocations.first, firstLastLocations.first);
                            }
                            return firstLastLocations;
                        }
                    })
                    .publish()
                    .autoConnect(2);

            // The pairs are shared through publish and autoConnect(2) between this branch and the
            // distance branch below; this branch feeds the current fix back into the processor
            // that the spacing filter reads.
            locations.map(new Function<Pair<Location, Location>, Location>() {
                        @Override
                        public Location apply(@NonNull Pair<Location, Location> firstLastLocations) throws Exception {
                            //Use lastLocation if existent else use first location, else null
                            if (firstLastLocations.second == null)
                                return firstLastLocations.first;
                            return firstLastLocations.second;
                        }
                    })
                    .filter(new Predicate<Location>() {
                        @Override
                        public boolean test(@NonNull Location location) throws Exception {
                            return location != null;
                        }
                    })
                    .subscribe(mCurrentLocationProcessor);

            locations.map(new Function<Pair<Location, Location>, Double>() {
                        @Override
                        public Double apply(@NonNull Pair<Location, Location> firstLastLocations) throws Exception {
                            //If there was a pause resume since the last location distance during pause should be ignored but
                            //location processed on the first location for future reference
                            if (resumedFromPause) {
                                resumedFromPause = false;
                                return 0.0;
                            }
                            if (firstLastLocations.first == null || firstLastLocations.second == null) return 0.0;
                            // Location.distanceTo returns meters as a float, which is widened here
                            // before summing.
                            return (double) firstLastLocations.first.distanceTo(firstLastLocations.second);
                        }
                    })
                    .scan(new BiFunction<Double, Double, Double>() {
                        @Override
                        public Double apply(@NonNull Double accumulated, @NonNull Double nextDistance) throws Exception {
                            // There is no seed, so the first pair's 0 starts the total; pair
                            // distances 0, 5.2, 6.1 give totals 0, 5.2, 11.3.
                            return accumulated + nextDistance;
                        }
                    })
                    .map(new Function<Double, DistanceSpan>() {
                        @Override
                        public DistanceSpan apply(@NonNull Double accumulatedDistance) throws Exception {
                            return new DistanceSpan(DistanceUnit.METERS, accumulatedDistance);
                        }
                    })
                    .subscribe(mTotalDistanceProcessor);
        }
    }

    /**
     * Each getter returns its BehaviorProcessor directly, so a new subscriber receives the latest
     * total or location at once.
     */
    public Flowable<DistanceSpan> getTotalDistanceFlow(){ return mTotalDistanceProcessor; }

    public Flowable<Integer> getTotalStepsFlow(){ return mTotalStepsProcessor; }

    public Flowable<Location> getCurrentLocationFlow(){ return mCurrentLocationProcessor; }

    public void warmup(){
        mTracker.warmup();
    }

    public void start(){
        mTracker.start();
    }

    public void pause(){
        mTracker.pause();
    }

    public void resume(){
        // The flag is set before the tracker resumes, so it is already in place for the first
        // distance computed afterwards.
        resumedFromPause = true;
        mTracker.resume();
    }

    public void stop(){
        mTracker.stop();
    }
}
