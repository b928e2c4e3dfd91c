/*
 * Wraps a Google Play services GoogleApiClient and the fused location API as a tracker of Location
 * fixes. connect builds and connects the client, and warmup and start then ask for updates. If the
 * client is not yet connected when they do, mWantsUpdates records the request and onConnected
 * makes it later. Each fix goes into a BehaviorProcessor, and the update flow lets fixes through
 * only while mIsEmitting is set, so warmup can collect fixes silently and start can replay the
 * last one. A failed connection or a missing permission ends the stream with an error.
 */
package dalralix.com.runengine2.tracking.trackers;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

public class FusedLocationTracker implements Tracker<Location>, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

    private static final String TAG = "FusedLocationTracker";

    public interface OnConnectedListener{
        void onConnected(Tracker tracker);
    }

    public static class ConnectionFailedException extends Exception{
        public final ConnectionResult connectionResult;
        public ConnectionFailedException(ConnectionResult result){
            super(result.getErrorMessage());
            connectionResult = result;
        }
    }

    private GoogleApiClient mGoogleApiClient;
    private OnConnectedListener mConnectedListener;
    private GoogleApiClient.OnConnectionFailedListener mConnectionFailedListener;
    /**
     * mIsGettingUpdates prevents a second request while one is active; mWantsUpdates records
     * whether updates should run once the client connects.
     */
    private boolean mIsGettingUpdates = false;
    private boolean mWantsUpdates = false;

    private boolean mIsEmitting = false;
    /**
     * When true, warmup makes fixes visible to subscribers straight away instead of only from
     * start.
     */
    private boolean mEmitOnWarmup = false;
    private Location mLastLocation = null;
    private BehaviorProcessor<Location> mLocationSubject = BehaviorProcessor.create();

    public FusedLocationTracker(){
        mEmitOnWarmup = false;
    }

    public FusedLocationTracker(boolean emitOnWarmup){
        mEmitOnWarmup = emitOnWarmup;
    }

    /**
     * Must run before warmup, start, pause or stop, which all use the client created here; the two
     * listeners are called at most once and then cleared.
     */
    public synchronized void connect(Context context, OnConnectedListener connectedListener,
                                     GoogleApiClient.OnConnectionFailedListener connectionFailedListener){
        mConnectionFailedListener = connectionFailedListener;
        mConnectedListener = connectedListener;
        buildGoogleApiClient(context);
    }

    private synchronized void buildGoogleApiClient(Context context){
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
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
        // The mIsEmitting check runs as each fix passes, including the fix the BehaviorProcessor
        // replays on subscribe; onBackpressureLatest keeps only the newest fix for a slow
        // subscriber.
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
        // Re-emits the last fix seen, such as one gathered during a silent warmup, so subscribers
        // get a position without waiting for the next update.
        if(mLastLocation != null){
            mLocationSubject.onNext(mLastLocation);
        }
        startUpdates();
    }

    @Override
    public synchronized void pause() {
        mIsEmitting = false;
        stopUpdates();
        // With the listeners cleared here, a connection result that arrives after a pause reports
        // to no one.
        mConnectionFailedListener = null;
        mConnectedListener = null;
    }

    @Override
    public synchronized void resume() {
        start();
    }

    @Override
    public synchronized void stop() {
        pause();
        // Completing the processor ends every update flow, and mLastLocation is cleared so a later
        // start has nothing to replay.
        mGoogleApiClient.disconnect();
        mLocationSubject.onComplete();
        mLastLocation = null;
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        if(location == null){
            return;
        }
        //Actually add processing delay to time
        location.setTime(System.currentTimeMillis());
        // The fix is stored after it is emitted so start can replay it; while mIsEmitting is false
        // it is kept but filtered out of the update flow.
        mLocationSubject.onNext(location);
        mLastLocation = location;
    }

    @Override
    public void onConnected(Bundle bundle) {
        if(mConnectedListener != null) {
            mConnectedListener.onConnected(this);
        }
        mConnectedListener = null;
        mConnectionFailedListener = null;
        // If warmup or start ran before the connection was ready, startUpdates() did nothing at
        // that point. This makes the request once connected.
        if(mWantsUpdates){
            startUpdates();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        final ConnectionFailedException exception = new ConnectionFailedException(connectionResult);
        Log.i(TAG, "ConnectionFailed: " + connectionResult.toString());
        // onError terminates the processor, so no more fixes are emitted after a failed
        // connection; the caller's listener then receives the raw result.
        mLocationSubject.onError(exception);
        if(mConnectionFailedListener != null) {
            mConnectionFailedListener.onConnectionFailed(connectionResult);
        }
        mConnectedListener = null;
        mConnectionFailedListener = null;
    }

    @Override
    public void onConnectionSuspended(int i) { }

    private void startUpdates(){
        mWantsUpdates = true;
        if(mGoogleApiClient.isConnected()){
            if(!mIsGettingUpdates){
                // Asks for a fix about every 1000 ms and no faster, only after at least 1 m of
                // movement, at high accuracy.
                final LocationRequest request = new LocationRequest();
                request.setInterval(1000);
                request.setFastestInterval(1000);
                request.setSmallestDisplacement(1);
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                            request, this);
                    mIsGettingUpdates = true;
                } catch (SecurityException e) {
                    // Without location permission the request throws SecurityException, which ends
                    // the update flow with that error and leaves mIsGettingUpdates false.
                    Log.e(TAG, "mLocationManager.requestLocationUpdates error", e);
                    mLocationSubject.onError(e);
                }
            }
        }
    }

    private void stopUpdates(){
        mWantsUpdates = false;
        // If the client is not connected there is nothing to remove; clearing mWantsUpdates above
        // still stops onConnected from starting updates later.
        if(mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mIsGettingUpdates = false;
        }
    }
}
