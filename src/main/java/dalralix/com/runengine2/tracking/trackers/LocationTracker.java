/*
 * Feeds GPS fixes from the platform LocationManager into a BehaviorProcessor, gated the same way
 * as the fused tracker. Fixes reach the update flow only while mIsEmitting is set, warmup may keep
 * them hidden, and start replays the last fix. Registering and removing the listener are both
 * posted to the main looper. Pause stops updates and forgets the last fix, so resume has nothing
 * to replay, and stop does the same and also completes the stream.
 */
package dalralix.com.runengine2.tracking.trackers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

public class LocationTracker implements Tracker<Location>, LocationListener {

    private static final String TAG = "LocationTracker";

    private LocationManager mLocationManager;
    private boolean mIsEmitting = false;
    private boolean mEmitOnWarmup = false;
    private Location mLastLocation = null;
    private BehaviorProcessor<Location> mLocationSubject = BehaviorProcessor.create();

    public LocationTracker(Context context){
        // The posted runnables check this manager for null before using it.
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mEmitOnWarmup = false;
    }

    public LocationTracker(Context context, boolean emitOnWarmup){
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mEmitOnWarmup = emitOnWarmup;
    }

    private void startUpdates(){
        final LocationListener listener = this;
        // Posted to the main looper because this requestLocationUpdates overload delivers
        // callbacks on the calling thread's Looper; running on the main thread provides one
        // whichever thread called warmup or start.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(mLocationManager != null){
                    try {
                        // Uses GPS only, with updates at least 1000 ms and 10 m apart; a missing
                        // location permission throws SecurityException, which ends the update flow
                        // with an error.
                        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, listener);
                    } catch (SecurityException e) {
                        Log.e(TAG, "mLocationManager.requestLocationUpdates error", e);
                        mLocationSubject.onError(e);
                    }
                }
            }
        });
    }

    private void stopUpdates(){
        final LocationListener listener = this;
        // Posted to the same main looper as the request, so it runs after any pending registration.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(mLocationManager != null) {
                    try {
                        mLocationManager.removeUpdates(listener);
                    }catch (SecurityException e){
                        Log.e(TAG, "mLocationManager.removeUpdates error", e);
                        mLocationSubject.onError(e);
                    }
                }
            }
        });
    }

    @Override
    public Class<Location> getTrackerClassType() {
        return Location.class;
    }

    @Override
    public int getTrackerType() {
        return 1;
    }

    @Override
    public Flowable<Location> getTrackerUpdateFlow() {
        return mLocationSubject
                .filter(new Predicate<Location>() {
                    @Override
                    public boolean test(@NonNull Location location) throws Exception {
                        return mIsEmitting;
                    }
                })
                .onBackpressureLatest();
    }

    @Override
    public synchronized void warmup() {
        mIsEmitting = mEmitOnWarmup;
        startUpdates();
    }

    @Override
    public synchronized void start() {
        mIsEmitting = true;
        // Only a fix collected since the last pause or stop can be replayed here, because
        // stopUpdates(boolean) clears mLastLocation.
        if(mLastLocation != null){
            mLocationSubject.onNext(mLastLocation);
        }
        startUpdates();
    }

    @Override
    public synchronized void resume() {
        start();
    }

    @Override
    public synchronized void pause() {
        // Pause differs from stop only in leaving the processor open, so resume can continue the
        // same flow.
        stopUpdates(false);
    }

    @Override
    public synchronized void stop() {
        stopUpdates(true);
    }

    private synchronized void stopUpdates(boolean isFinal){
        // Cleared at once, so fixes stop reaching subscribers even before the posted removal has
        // run.
        mIsEmitting = false;
        stopUpdates();
        if(isFinal){
            mLocationSubject.onComplete();
        }
        mLastLocation = null;
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        if(location == null){
            return;
        }
        //Actually add processing delay to time
        location.setTime(System.currentTimeMillis());
        // Each accepted fix replaces the stored one, whether or not it is currently being emitted.
        mLocationSubject.onNext(location);
        mLastLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) { }

    @Override
    public void onProviderEnabled(String provider) { }

    @Override
    public void onProviderDisabled(String provider) { }
}
