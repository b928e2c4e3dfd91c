/*
 * Simulates steady movement by emitting, once a second while running, a Movement whose value is
 * the meters covered in that second at a constant pace. Start and resume subscribe to a one-second
 * interval that pushes into a PublishProcessor, pause disposes that subscription, and stop also
 * completes the processor.
 */
package dalralix.com.runengine2.tracking.trackers;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.tracking.Movement;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;

public class ConstantTracker implements Tracker<Movement>{
    private PublishProcessor<Movement> mMovementSubject = PublishProcessor.create();
    private final Observable<Movement> mIntervalObservable;
    private final float metersPerSecond;
    private Disposable mSubscription = null;

    public ConstantTracker(DistanceSpan distance, TimeSpan time){
        // The distance is cast to float before the division, so 10 km over 1 hour gives 10000 /
        // 3600, about 2.78 m per tick.
        metersPerSecond = (float) distance.getDistanceUnit().toMeters(distance.getValue())  / (time
                .getTimeUnit().toSeconds(time.getValue()));
        mIntervalObservable = Observable.interval(1L, TimeUnit.SECONDS)
                .map(new Function<Long, Movement>() {
                    @Override
                    public Movement apply(Long tick) throws Exception {
                        return new Movement(System.currentTimeMillis(), metersPerSecond);
                    }
                });
    }

    private synchronized void beginSubscription(){
        // The guard keeps repeated start or resume calls from stacking two interval subscriptions.
        if(mSubscription == null || mSubscription.isDisposed()) {
            // Each new subscription restarts the interval, so the first tick after a resume comes
            // one second later.
            mSubscription = mIntervalObservable
                    .subscribe(new Consumer<Movement>() {
                        @Override
                        public void accept(Movement movement) throws Exception {
                            mMovementSubject.onNext(movement);
                        }
                    });
        }
    }

    private synchronized void endSubscription(){
        if(mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
            mSubscription = null;
        }
    }

    @Override
    public Class<Movement> getTrackerClassType() {
        return Movement.class;
    }

    @Override
    public int getTrackerType() {
        // Type 2 routes this tracker into TrackerManager's distance-summing branch, where
        // increments above 6 m count as zero.
        return 2;
    }

    @Override
    public Flowable<Movement> getTrackerUpdateFlow() {
        // A PublishProcessor does not replay, so subscribers only receive ticks emitted after they
        // subscribe.
        return mMovementSubject;
    }

    @Override
    public void warmup() {

    }

    @Override
    public void start() {
        beginSubscription();
    }

    @Override
    public void pause() {
        endSubscription();
    }

    @Override
    public void resume() {
        beginSubscription();
    }

    @Override
    public void stop() {
        endSubscription();
        mMovementSubject.onComplete();
    }
}
