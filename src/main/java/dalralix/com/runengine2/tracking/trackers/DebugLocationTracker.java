/*
 * Fakes a location source: each second while running, it moves the previous location east by the
 * current speed and emits the new fix. Speed is held in a BehaviorSubject that increaseSpeed and
 * decreaseSpeed change in half-meter-per-second steps. Each tick reads both the latest location
 * and the latest speed, so a change applies from the next tick. Start and resume subscribe to the
 * interval, pause disposes it, and stop also completes the location stream.
 */
package dalralix.com.runengine2.tracking.trackers;

import android.location.Location;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class DebugLocationTracker implements Tracker<Location> {
    private static final double METERS_PER_DEGREE_LONGITUDE = 111319.9;
    private static final double DalraLixLng = -0.1483900;
    private static final double DalraLixLat = 51.556125;
    private static final double cSpeedStep = 0.5d;

    private final int TIME_INTERVAL_SECONDS = 1;
    /**
     * Starts at 5 m/s; getMetersPerSecond exposes this subject, which replays the current speed to
     * each new subscriber.
     */
    private BehaviorSubject<Double> mMetersPerSecondSubject = BehaviorSubject.createDefault(5.0d);
    private BehaviorProcessor<Location> mLocationSubject = BehaviorProcessor.create();
    private final Observable<Location> mIntervalObservable;
    private Disposable mSubscription = null;

    public DebugLocationTracker(){
        final Location warmupLocation = new Location("");
        warmupLocation.setTime(System.currentTimeMillis());
        warmupLocation.setAccuracy(0.0f);
        warmupLocation.setLongitude(DalraLixLng);
        warmupLocation.setLatitude(DalraLixLat);
        // Seeds the processor with a fixed start point at accuracy 0, so the first tick has a
        // location to move from and subscribers receive it at once, even before start.
        mLocationSubject.onNext(warmupLocation);

        mIntervalObservable = Observable.interval(TIME_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .map(new Function<Long, Location>() {
                    @Override
                    public Location apply(Long counter) throws Exception {
                        // Builds on the last emitted location, so after a pause the path continues
                        // from where it stopped.
                        return generateLocationWithDisplacement(mLocationSubject.getValue(),
                                mMetersPerSecondSubject.getValue() *
                                TIME_INTERVAL_SECONDS);
                    }
                });
    }

    public Observable<Double> getMetersPerSecond(){
        return mMetersPerSecondSubject;
    }

    public void increaseSpeed(){
        Double currentValue = mMetersPerSecondSubject.getValue();
        currentValue = currentValue == null ? 0d : currentValue;
        mMetersPerSecondSubject.onNext(currentValue + cSpeedStep);
    }

    public void decreaseSpeed(){
        Double currentValue = mMetersPerSecondSubject.getValue();
        currentValue = currentValue == null ? 0d : currentValue;
        // Speed is lowered only while at least one whole step remains, so it never goes below
        // zero; from 5.0, ten calls reach 0.0 and further calls change nothing.
        if(currentValue >= cSpeedStep){
            mMetersPerSecondSubject.onNext(currentValue - cSpeedStep);
        }
    }

    private static Location generateLocationWithDisplacement(Location location, double meters){
        double latitude = location.getLatitude();
        // Meters are converted to degrees of longitude with a fixed factor; at 5 m/s a tick adds 5
        // / 111319.9, about 0.0000449 degrees, and latitude never changes.
        double longitude = location.getLongitude() + (meters / METERS_PER_DEGREE_LONGITUDE);

        Location displacedLocation = new Location("");
        displacedLocation.setTime(System.currentTimeMillis());
        // An accuracy of 25 keeps generated fixes within TrackerManager's 50 m limit for non-fused
        // trackers.
        displacedLocation.setAccuracy(25.0f);
        displacedLocation.setLatitude(latitude);
        displacedLocation.setLongitude(longitude);
        displacedLocation.setAltitude(100);

        return displacedLocation;
    }

    private synchronized void beginSubscription(){
        if(mSubscription == null || mSubscription.isDisposed()) {
            mSubscription = mIntervalObservable
                    .subscribe(new Consumer<Location>() {
                        @Override
                        public void accept(Location location) throws Exception {
                            mLocationSubject.onNext(location);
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
    public int getTrackerType() {
        return 1;
    }

    @Override
    public Class<Location> getTrackerClassType() {
        return Location.class;
    }

    @Override
    public Flowable<Location> getTrackerUpdateFlow() {
        return mLocationSubject;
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
        mLocationSubject.onComplete();
    }
}
