/*
 * Smooths another location tracker's fixes through a GeoTrackFilter and republishes the estimate
 * on a fixed timer. The constructor subscribes at once to the wrapped tracker. Fixes with accuracy
 * up to 50 m are paired with the previous fix, and the newer position is fed to update_velocity2d
 * together with the elapsed seconds. A separate 1.5 s interval reads get_lat_long and pushes a new
 * Location into a BehaviorProcessor. The lifecycle methods pass through to the wrapped tracker and
 * flip isStarted, which gates what subscribers see; stop ends both subscriptions.
 */
package dalralix.com.runengine2.tracking.trackers.kalman;

import android.location.Location;
import android.util.Log;
import android.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.tracking.trackers.Tracker;

public class KalmanTrackerFilter implements Tracker<Location> {

    private static final String TAG="KalmanLocationTracker";
    private static final double NOISE = 1.0;
    // 1.5 second intervals
    private static final double SECONDS_PER_UPDATE = 1.5;

    private Tracker<Location> mLocationTracker;
    private GeoTrackFilter mKalmanFilter;
    /**
     * BehaviorProcessor keeps the latest estimate and hands it to each new subscriber, subject to
     * the isStarted filter.
     */
    private BehaviorProcessor<Location> mKalmanLocationProcessor = BehaviorProcessor.create();
    private boolean isStarted = false;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only latitude and longitude go through the filter, so altitude is carried over from the
     * latest accepted fix.
     */
    private double lastAltitude = 0.0;

    public KalmanTrackerFilter(Tracker<Location> locationTracker){
        mLocationTracker = locationTracker;
        mKalmanFilter = new GeoTrackFilter(NOISE);
        mKalmanFilter.set_seconds_per_timestep(SECONDS_PER_UPDATE);
        disposables.add(mLocationTracker.getTrackerUpdateFlow()
                .filter(new Predicate<Location>() {
                    @Override
                    public boolean test(Location location) throws Exception {
                        // Fixes without an accuracy value, or with accuracy worse than 50 m, never
                        // reach the filter or lastAltitude.
                        return location.hasAccuracy() && location.getAccuracy() <= 50;
                    }
                })
                .scanWith(new Callable<Pair<Location, Location>>() {
                    @Override
                    public Pair<Location, Location> call() throws Exception {
                        return new Pair<>(null, null);
                    }
                }, new BiFunction<Pair<Location, Location>, Location, Pair<Location, Location>>() {
                    @Override
                    public Pair<Location, Location> apply(Pair<Location, Location> previousPair, Location location) throws Exception {
                        return new Pair<>(previousPair.second, location);
                    }
                })
                .subscribe(new Consumer<Pair<Location, Location>>() {
                    @Override
                    public void accept(Pair<Location, Location> locationPair) throws Exception {
                        if(locationPair.first != null && locationPair.second != null){
                            // Location times are in milliseconds; fixes at 1000 and 2500 give 1.5
                            // seconds.
                            double seconds = (locationPair.second.getTime() - locationPair.first.getTime())/1000.0;
                            lastAltitude = locationPair.second.getAltitude();
                            mKalmanFilter.update_velocity2d(locationPair.second.getLatitude(), locationPair.second.getLongitude(), seconds);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "Error processing flow for Kalman Filter", throwable);
                        // An upstream error or completion ends the published processor too, so
                        // subscribers see the wrapped tracker's end.
                        mKalmanLocationProcessor.onError(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mKalmanLocationProcessor.onComplete();
                    }
                }));

        // The timer runs from construction regardless of isStarted, on RxJava's default
        // computation scheduler. It emits every 1.5 s to match SECONDS_PER_UPDATE.
        disposables.add(Flowable.interval(1500, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) throws Exception {
                    double[] currentLatLon = mKalmanFilter.get_lat_long();
                    if(currentLatLon != null) {
                        // A zero latitude or longitude is treated as no estimate yet, so nothing
                        // is published before the filter has a position.
                        if (currentLatLon.length == 2 && currentLatLon[0] != 0 && currentLatLon[1] != 0) {
                            Location filteredLocation = new Location("Kalman");
                            filteredLocation.setTime(System.currentTimeMillis());
                            // The published accuracy is a fixed 25 m, not derived from the filter.
                            filteredLocation.setAccuracy(25.0f);
                            filteredLocation.setLatitude(currentLatLon[0]);
                            filteredLocation.setLongitude(currentLatLon[1]);
                            filteredLocation.setAltitude(lastAltitude);
                            mKalmanLocationProcessor.onNext(filteredLocation);
                        }
                    }
                }
            }));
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
        // Each call builds a new chain. Estimates made while not started are dropped, and a slow
        // subscriber gets only the newest one.
        return mKalmanLocationProcessor
                .filter(new Predicate<Location>() {
                    @Override
                    public boolean test(Location location) throws Exception {
                        return isStarted;
                    }
                })
                .onBackpressureLatest();
    }

    @Override
    public synchronized void warmup() {
        mLocationTracker.warmup();
        // Warmup starts the wrapped tracker but keeps output hidden until start.
        isStarted = false;
    }

    @Override
    public synchronized void start() {
        mLocationTracker.start();
        isStarted = true;
    }

    @Override
    public synchronized void pause() {
        mLocationTracker.pause();
        isStarted = false;
    }

    @Override
    public synchronized void resume() {
        mLocationTracker.resume();
        isStarted = true;
    }

    @Override
    public synchronized void stop() {
        mLocationTracker.stop();
        isStarted = false;
        // After completion the processor can emit nothing more. Disposing also stops the interval
        // and the upstream subscription, so this instance cannot be restarted.
        mKalmanLocationProcessor.onComplete();
        disposables.dispose();
    }
}
