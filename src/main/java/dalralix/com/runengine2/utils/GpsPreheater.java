/*
 * Turns GPS fixes from Android's LocationManager into a stream of accuracy grades. Subscribing to
 * getIsPreheatedFlow registers the shared listener, but only when fine-location permission is
 * granted and the GPS provider exists and is enabled. Each fix is graded and pushed into a
 * BehaviorProcessor, which gives each new subscriber the latest grade first. When a subscription
 * ends, doFinally removes the listener from the LocationManager.
 */
package dalralix.com.runengine2.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

import java.lang.ref.WeakReference;

import org.reactivestreams.Subscription;

/**
 * Preheats the GPS so that it is ready to be used for tracking.
 */
public class GpsPreheater {

    public enum AccuracyStatus {GOOD, FAIR, POOR, NONE}

    private final String TAG = "GpsPreheater";

    private final WeakReference<Context> mContextRef;
    private final LocationManager mLocationManager;

    /**
     * Seeded with POOR at 10000 m, so subscribers get a grade at once, before any fix arrives.
     */
    private BehaviorProcessor<AccuracyUpdate> mPreheatedProcessor = BehaviorProcessor.createDefault(new AccuracyUpdate(AccuracyStatus.POOR, 10000.0f));

    private final LocationListener locationListener =
            new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Grades by the reported accuracy in meters: 20 m and 25 m are GOOD, 30 m is
                    // FAIR, and 50.5 m is POOR. A fix without accuracy falls to POOR with
                    // getAccuracy's value, which Android reports as 0.0.
                    if (location == null) {
                        // A null location is graded NONE at 999999 m.
                        mPreheatedProcessor.onNext(new AccuracyUpdate(AccuracyStatus.NONE, 999999.0f));
                    } else if (location.hasAccuracy() && location.getAccuracy() <= 25) {
                        mPreheatedProcessor.onNext(new AccuracyUpdate(AccuracyStatus.GOOD, location.getAccuracy()));
                    } else if (location.hasAccuracy() && location.getAccuracy() <= 50) {
                        mPreheatedProcessor.onNext(new AccuracyUpdate(AccuracyStatus.FAIR, location.getAccuracy()));
                    } else {
                        mPreheatedProcessor.onNext(new AccuracyUpdate(AccuracyStatus.POOR, location.getAccuracy()));
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {}

                @Override
                public void onProviderEnabled(String provider) {}

                @Override
                public void onProviderDisabled(String provider) {}
            };

    public GpsPreheater(Context context) {
        // Holds the context weakly, so once it is collected new subscriptions start no updates;
        // the LocationManager fetched here stays usable for removal.
        mContextRef = new WeakReference<>(context);
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Flowable<AccuracyUpdate> getIsPreheatedFlow() {

        return mPreheatedProcessor
                .distinctUntilChanged()
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        Context context = mContextRef.get();
                        // Without the permission nothing is requested, and subscribers only see
                        // the latest value already in the processor.
                        if (context != null
                                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            startRequestingUpdates();
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopRequestingUpdates();
                    }
                });
    }

    @SuppressWarnings({"WeakerAccess", "MissingPermission"})
    private void startRequestingUpdates() {
        Log.d(TAG, "startRequestingUpdates()");
        Context context = mContextRef.get();
        if (context != null && mLocationManager != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // request updates from the GPS provider if it is available
            if (mLocationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)
                    && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                // Asks for fixes no more often than about every 5 s, with no minimum distance
                // moved.
                int minTimeMillis = 5000;
                int minDistanceMeters = 0;

                // This overload delivers callbacks on the calling thread's Looper, so the
                // subscribing thread needs one, such as the main thread.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeMillis, minDistanceMeters, locationListener);
            } else {
                Log.d(TAG, "unable to connect to GPS provider!");
            }
        }
    }

    @SuppressWarnings("MissingPermission")
    private void stopRequestingUpdates() {
        Log.d(TAG, "stopRequestingUpdates()");
        if (mLocationManager != null) {
            // Removes the single listener instance that every subscription shares.
            mLocationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Inner class that pairs a grade with the accuracy in meters it was derived from.
     */
    public class AccuracyUpdate {
        public AccuracyStatus status;
        public float accuracy;

        public AccuracyUpdate(AccuracyStatus status, float accuracy) {
            this.status = status;
            this.accuracy = accuracy;
        }
    }
}
