package dalralix.com.runengine2;

import android.location.Location;
import android.util.Log;

import androidx.core.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.runevents.RunEventInterface;
import dalralix.com.runengine2.runevents.RunEventQueue;
import dalralix.com.runengine2.runevents.RunQueueNode;
import dalralix.com.runengine2.tracking.TrackerManager;
import dalralix.com.runengine2.utils.CalorieCalculator;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.Stopwatch;
import dalralix.com.runengine2.utils.TimeSpan;
import dalralix.com.runengine2.utils.WeightSpan;

/**
 * Manager for the run engine. It reacts to the given run status flow and distributes the
 * information to the objects responsible for firing the run events and tracking the current point
 * in the run such as the {@link RunEventQueue}, {@link TrackerManager} and {@link Stopwatch}.
 * <p>
 * If the runner elects to stop the run, the teardown method should be called and no further events
 * will be fired.
 */
public class RunEngineManager {

    /**
     * UNKNOWN has no case in the status switch, so receiving it leaves the engine state unchanged.
     */
    public enum RunStatus{INIT, STARTED, STOPPED, RESUMED, PAUSED, UNKNOWN}

    private final static String TAG = "RunEngineManager";

    private final static int WARMUP = 1;
    private final static int STARTED = 2;
    private final static int PAUSED = 3;
    private final static int RESUMED = 4;
    private final static int STOPPED = 5;

    // the amount of time that will be used to calculate the current pace
    private static final int PACE_UPDATE_TIME_WINDOW_SECONDS = 60;

    private final RunEventQueue mQueue = new RunEventQueue();
    private final WeightSpan mRunnerMass;
    /**
     * Once stop() disposes this, isStopped() stays true for good. RxJava disposes anything added
     * to a disposed CompositeDisposable at once, so a stopped manager cannot be restarted.
     */
    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    private final Stopwatch mStopwatch;
    private TrackerManager mTrackerManager;
    /**
     * Being a BehaviorProcessor, a late subscriber to getSpeedFlow() gets the most recent pace at
     * once instead of waiting up to 1.5 seconds.
     */
    private BehaviorProcessor<Pair<DistanceSpan, TimeSpan>> paceBehaviourProcessor = BehaviorProcessor.create();
    /**
     * Starts as STOPPED but is WARMUP by the end of the constructor. isStopped() checks the
     * disposables, not this field.
     */
    private int managerStatus = STOPPED;

    public RunEngineManager(TrackerManager trackerManager, Flowable<RunStatus> runStatus,
                            Stopwatch stopwatch, WeightSpan mRunnerMass) {
        this.mRunnerMass = mRunnerMass;
        mTrackerManager = trackerManager;
        mStopwatch = stopwatch;

        // Both an error and completion of the status flow stop the engine, so a broken status
        // source ends the run instead of leaving trackers running.
        mCompositeSubscription.addAll(
            runStatus.subscribe(new Consumer<RunStatus>() {
                @Override
                public void accept(RunStatus runStatus) throws Exception {
                    Log.d(TAG, "RunStatus Change " + runStatus);
                    switch (runStatus) {
                        case INIT:
                            warmup();
                            break;
                        case STARTED:
                            start();
                            break;
                        case STOPPED:
                            stop();
                            break;
                        case RESUMED:
                            resume();
                            break;
                        case PAUSED:
                            pause();
                            break;
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e(TAG, "RunStatus Error stopping", throwable);
                    stop();
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    Log.d(TAG, "RunStatus Complete stopping");
                    stop();
                }
            }),
            Flowable.combineLatest(
                getTotalDistanceFlow(),
                getElapsedTimeFlow(),
                new BiFunction<DistanceSpan, TimeSpan, Pair<DistanceSpan, TimeSpan>>() {
                    @Override
                    public Pair<DistanceSpan, TimeSpan> apply(DistanceSpan distance, TimeSpan time) {
                        return Pair.create(distance, time);
                    }
                }
            )
            // Only send an update to the speed every 1.5 seconds
                .sample(1500, TimeUnit.MILLISECONDS)
            // collect the data points of the last PACE_UPDATE_TIME_WINDOW_SECONDS in a scan
                .scanWith(new Callable<LinkedList<Pair<DistanceSpan, TimeSpan>>>() {
                    @Override
                    public LinkedList<Pair<DistanceSpan, TimeSpan>> call() throws Exception {
                        return new LinkedList<>();
                    }
                }, new BiFunction<LinkedList<Pair<DistanceSpan, TimeSpan>>,
                        Pair<DistanceSpan, TimeSpan>, LinkedList<Pair<DistanceSpan, TimeSpan>>>() {
                    @Override
                    public LinkedList<Pair<DistanceSpan, TimeSpan>>
                        apply(LinkedList<Pair<DistanceSpan, TimeSpan>> list, Pair<DistanceSpan, TimeSpan> latest) {
                        // The same LinkedList is mutated and re-emitted on every sample, so the
                        // map below copies it to an array before any downstream use.
                        list.addLast(latest);

                        final double latestTimeSpan = latest.second.getValueDefaultUnits();

                        // remove the first entry as long as the time span between the removal and latest data point is
                        // at least the value specified by PACE_UPDATE_TIME_WINDOW_SECONDS
                        while (list.size() > 0 &&
                                (latestTimeSpan - list.getFirst().second.getValueDefaultUnits()) >= PACE_UPDATE_TIME_WINDOW_SECONDS) {

                            list.removeFirst();
                        }

                        return list;
                    }
                })
            .filter(new Predicate<LinkedList<Pair<DistanceSpan, TimeSpan>>>() {
                @Override
                public boolean test(LinkedList<Pair<DistanceSpan, TimeSpan>> list) throws Exception {
                    // Guards the entries[0] reads in the next map.
                    return !list.isEmpty();
                }
            })
            .map(new Function<LinkedList<Pair<DistanceSpan, TimeSpan>>, Pair<DistanceSpan, TimeSpan>[]>() {
                @Override
                public Pair<DistanceSpan, TimeSpan>[] apply(LinkedList<Pair<DistanceSpan, TimeSpan>> list) throws Exception {
                    return list.toArray(new Pair[list.size()]);
                }
            }).map(new Function<Pair<DistanceSpan, TimeSpan>[], Pair<DistanceSpan, TimeSpan>>() {
                @Override
                public Pair<DistanceSpan, TimeSpan> apply(Pair<DistanceSpan, TimeSpan>[] entries) throws Exception {
                    final int numberOfEntries = entries.length;

                    double totalDistDefUnits = entries[0].first.getValueDefaultUnits();
                    double totalTimeDefUnits = entries[0].second.getValueDefaultUnits();

                    // We need at least 2 entries to calculate the deltas
                    if (numberOfEntries > 1) {
                        // sum only the n - 1 deltas between consecutive entries within the window
                        totalDistDefUnits = 0;
                        totalTimeDefUnits = 0;
                        for (int i = 1; i < numberOfEntries; i++) {
                            final Pair<DistanceSpan, TimeSpan> latest = entries[i];
                            final Pair<DistanceSpan, TimeSpan> earlier = entries[i - 1];

                            // (latestDist - earlierDist) + totalDistance
                            totalDistDefUnits += latest.first.getValueDefaultUnits() - earlier.first.getValueDefaultUnits();
                            totalTimeDefUnits += latest.second.getValueDefaultUnits() - earlier.second.getValueDefaultUnits();
                        }
                    }

                    // The cast drops any fractional part of the time in default units.
                    return Pair.create(
                            new DistanceSpan(DistanceSpan.getDefaultUnit(), totalDistDefUnits),
                            new TimeSpan(TimeSpan.getDefaultUnit(), (long) totalTimeDefUnits));
                }
            }).subscribe(
                new Consumer<Pair<DistanceSpan, TimeSpan>>() {
                    @Override
                    public void accept(Pair<DistanceSpan, TimeSpan> input) throws Exception{
                        paceBehaviourProcessor.onNext(input);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable input) throws Exception{
                        // Forwarding the error ends the pace processor, so speed subscribers get
                        // onError and never receive another value.
                        paceBehaviourProcessor.onError(input);
                    }
                })
        );

        // Entering WARMUP here means a first INIT status does not warm up the tracker a second
        // time.
        warmup();
    }

    /** @return The current stopwatch value */
    public TimeSpan getCurrentElapsedTime() {
        return mStopwatch.getCurrentSpan();
    }

    /** @return Emits the elapsed TimeSpan of the stopwatch */
    public Flowable<TimeSpan> getElapsedTimeFlow() {
        // use onBackpressureLatest here so that if the subscriber needs to do expensive processing
        // in each emitted frame it won't cause the other listeners to miss data.  This means your
        // subscriber might not receive all of the emitted data but it will give you the latest a
        // requested buffer size so the expensive processing should be debounced
        return mStopwatch.getElapsedTimeFlow().onBackpressureLatest();
    }

    /** @return Emits the distance covered by the user. */
    public Flowable<DistanceSpan> getTotalDistanceFlow() {
        return mTrackerManager.getTotalDistanceFlow();
    }

    /** @return Emits total calories burned by user. */
    public Flowable<Double> getTotalCaloriesFlowable() {
        //If the mass isn't known the flowable should never call for the total calories
        if(mRunnerMass == null) {
            // never() emits nothing and never completes, so combined subscribers just wait and no
            // calorie value is computed without a mass.
            return Flowable.never();
        }
        // combineLatest emits nothing until both distance and time have emitted at least once.
        return Flowable.combineLatest(
            getTotalDistanceFlow(),
            getElapsedTimeFlow(),
            new BiFunction<DistanceSpan, TimeSpan, Double>() {
                @Override
                public Double apply(DistanceSpan distance, TimeSpan time) throws Exception {
                    return CalorieCalculator.calculateTotalKcalBurn(distance, time, mRunnerMass);
                }
            }
        );
    }

    /** @return A flow of the total steps taken by user. */
    public Flowable<Integer> getTotalStepsFlow() {
        return mTrackerManager.getTotalStepsFlow();
    }

    /** @return A flow of the current location. */
    public Flowable<Location> getCurrentLocationFlow() {
        return mTrackerManager.getCurrentLocationFlow();
    }

    /** @return A flow of all events fired by the run event queue. */
    public Flowable<RunEventInterface> getFiredEventsFlow() {
        return mQueue.getFiredEventsFlow();
    }

    /** @return A flow of the current list of queued events. */
    public Flowable<Set<RunQueueNode>> getQueuedEventsFlow() {
        return mQueue.getQueuedNodesFlow();
    }

    /** @return the flowable that fires an update on the current pace */
    public Flowable<Pair<DistanceSpan, TimeSpan>> getSpeedFlow() {
        return paceBehaviourProcessor;
    }

    /** Adds a new run event that will be scheduled and fired by the run manager */
    public void addRunEvent(RunQueueNode runQueueNode) {
        // After stop(), new events are silently dropped, not queued.
        if(!isStopped()) {
            mQueue.addRunEvent(runQueueNode);
        }
    }

    /**
     * The tracker is warmed only on a change into WARMUP; repeated calls just keep the status.
     */
    public synchronized void warmup() {
        if(managerStatus != WARMUP) {
            mTrackerManager.warmup();
        }
        managerStatus = WARMUP;
    }

    /**
     * This is the public route to stop(); calling it again after a stop does nothing.
     */
    public void teardown() {
        if(!isStopped()) {
            stop();
        }
    }

    private synchronized void start() {
        if(managerStatus != STARTED) {
            // Entering STARTED from any other state, including PAUSED, resets the stopwatch to
            // zero and adds another prompt subscription. Pause and resume should go through PAUSED
            // and RESUMED to keep the elapsed time.
            Disposable promptDisposable =
                Flowable.combineLatest(
                    mTrackerManager.getTotalDistanceFlow(),
                    mStopwatch.getElapsedTimeFlow(),
                    new BiFunction<DistanceSpan, TimeSpan, Pair<DistanceSpan, TimeSpan>>() {
                        @Override
                        public Pair<DistanceSpan, TimeSpan> apply(DistanceSpan distance, TimeSpan time) {
                            return new Pair<>(distance, time);
                        }
                    }
                ).subscribeOn(Schedulers.computation())
                    // We don't care about older values in a stream
                    .onBackpressureLatest()
                    .subscribe(
                        new Consumer<Pair<DistanceSpan, TimeSpan>>() {
                            @Override
                            public void accept(Pair<DistanceSpan, TimeSpan> input) throws Exception {
                                mQueue.processCurrentSpan(input.first, input.second);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(TAG, "Error with promptDisposable", throwable);
                            }
                        }
                    );
            // Adding it to the composite makes stop() dispose it with everything else.
            mCompositeSubscription.add(promptDisposable);
            // finally we actually start the tracker lister
            mTrackerManager.start();
            // Reset comes before start so elapsed time counts from this start, not from an earlier
            // run.
            mStopwatch.reset();
            mStopwatch.start();
        }
        managerStatus = STARTED;

    }

    private synchronized void pause() {
        if(managerStatus != PAUSED) {
            // Only the tracker and stopwatch halt; the prompt subscription stays alive and sees
            // frozen distance and time.
            mTrackerManager.pause();
           mStopwatch.stop();
        }
        managerStatus = PAUSED;
    }

    private synchronized void resume() {
        if(managerStatus !=RESUMED) {
            mTrackerManager.resume();
            mStopwatch.start();
        }
        managerStatus = RESUMED;
    }

    private synchronized void stop() {
        if(managerStatus !=STOPPED) {
            // first stop the tracker manager so no new distance change events come in
            mTrackerManager.stop();
            mStopwatch.stop();
            // next stop the scheduled queue and clear it
            mQueue.stopAndClear();
            // This also disposes the status subscription, so later status changes are ignored and
            // isStopped() becomes true.
            mCompositeSubscription.dispose();
        }
        managerStatus = STOPPED;
    }

    /**
     * This is tied to the disposables, not to managerStatus, which is STOPPED before the
     * constructor's warmup() and so cannot tell a new manager from a stopped one.
     */
    private boolean isStopped() {
        return mCompositeSubscription.isDisposed();
    }
}
