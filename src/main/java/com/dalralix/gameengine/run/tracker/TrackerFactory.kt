/*
 * Chooses a run tracker from the tracker mode setting and delivers it as an Observable that either
 * emits one tracker and completes, or fails. Debug mode falls back to GPS unless allowDebugTracker
 * is set. GPS mode needs fine location permission and an enabled GPS provider. Constant mode uses
 * the stored speed, and step mode uses Google Fit when it is connected and the on-device step
 * tracker otherwise.
 */
package com.dalralix.gameengine.run.tracker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.dalralix.exception.GpsNotAvailableException
import com.dalralix.exception.NoLocationPermissionException
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.googleApiManagers.GoogleFitManager
import io.reactivex.Observable
import java.lang.ref.WeakReference
import javax.inject.Inject
import dalralix.com.runengine2.tracking.trackers.ConstantTracker
import dalralix.com.runengine2.tracking.trackers.DebugLocationTracker
import dalralix.com.runengine2.tracking.trackers.LocationTracker
import dalralix.com.runengine2.tracking.trackers.StepTracker
import dalralix.com.runengine2.tracking.trackers.Tracker

class TrackerFactory @Inject
constructor(private val context: Context,
            private val settingsRepository: SettingsRepository,
            private val googleFitManager: GoogleFitManager,
            private val allowDebugTracker: Boolean) {

    fun getTracker(activity: Activity): Observable<Tracker<*>> {

        // Observable.create runs this block on each subscription, so the settings are read when
        // the caller subscribes, not when getTracker is called.
        return Observable.create { emitter ->

            var trackerMode = settingsRepository.trackerMode

            //disallow debug when not in debug mode!
            if(trackerMode == SettingsRepository.TRACKER_MODE_DEBUG && !allowDebugTracker) {
                trackerMode = SettingsRepository.TRACKER_MODE_GPS;
            }

            if (trackerMode == SettingsRepository.TRACKER_MODE_DEBUG) {

                emitter.onNext(DebugLocationTracker())
                emitter.onComplete()

            } else if (trackerMode == SettingsRepository.TRACKER_MODE_GPS) {

                if (hasLocationPermissions(activity)) {

                    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    // If the location service can't be cast to LocationManager, the check is
                    // skipped and a LocationTracker is still emitted; only a disabled GPS provider
                    // produces GpsNotAvailableException.
                    if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                        emitter.onError(GpsNotAvailableException())

                    } else {

                        WeakReference(emitter).get()?.apply {
                            onNext(LocationTracker(context))
                            onComplete()
                        }
                    }

                } else {

                    emitter.onError(NoLocationPermissionException())
                }

            } else if (trackerMode == SettingsRepository.TRACKER_MODE_CONSTANT) {

                val speed = settingsRepository.constantSpeed

                // If the first element of the stored speed pair is null, the !! throws inside
                // create, and RxJava delivers that exception to the subscriber as an error.
                emitter.onNext(ConstantTracker(speed.first!!, speed.second))
                emitter.onComplete()

            } else if (trackerMode == SettingsRepository.TRACKER_MODE_STEP) {

                if(settingsRepository.isGoogleFitConnected) {
                    emitter.onNext(GoogleFitStepTracker(googleFitManager))
                } else {
                    emitter.onNext(StepTracker(context))
                }
                emitter.onComplete()

            } else {

                // Any tracker mode value not matched above ends the stream with an error instead
                // of emitting a tracker.
                emitter.onError(IllegalStateException("No tracker available"))
            }
        }
    }

    private fun hasLocationPermissions(activity: Activity): Boolean {
        // Only ACCESS_FINE_LOCATION is checked, so an app holding coarse location alone is treated
        // as having no location permission.
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
