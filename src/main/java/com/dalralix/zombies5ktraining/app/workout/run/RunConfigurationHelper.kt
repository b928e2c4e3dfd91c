/*
 * Prepares an ActiveRunService for a mission and publishes it through getRunService.
 * configureRunService starts and binds the service, loads the mission's document bundle and
 * obtains a location tracker, then zips the first value of each into a RunConfiguration that is
 * pushed into the service before the service is emitted. When the tracker cannot be obtained,
 * dialogs lead the user to grant location permission or enable GPS. A tracker obtained after the
 * permission result reaches the waiting zip through trackerSubject. onPause unbinds and emits an
 * empty Optional, so a new configureRunService call is needed to get a usable service again.
 */
package com.dalralix.zombies5ktraining.app.workout.run

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dalralix.exception.GpsNotAvailableException
import com.dalralix.exception.NoLocationPermissionException
import com.dalralix.gameengine.RunConfiguration
import com.dalralix.gameengine.audio.AudioSettingsFactory
import com.dalralix.gameengine.run.ActiveRunService
import com.dalralix.gameengine.run.ObservableServiceConnection
import com.dalralix.gameengine.run.tracker.TrackerFactory
import com.dalralix.utility.Optional
import com.dalralix.utility.PermissionRequestResponseListener
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.dialog.AlertDialogManager
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository
import com.dalralix.zombies5ktraining.app.workout.DocumentBundleRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import javax.inject.Inject
import dalralix.com.runengine2.tracking.trackers.Tracker
import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.TimeSpan

class RunConfigurationHelper @Inject constructor(
    private val documentBundleRepository: DocumentBundleRepository,
    private val settingsRepository: AppSettingsRepository,
    private val audioSettingsFactory: AudioSettingsFactory,
    private val trackerFactory: TrackerFactory,
    private val navigator: Navigator,
) : PermissionRequestResponseListener {

    companion object {
        private const val TAG = "RunConfigurationHelper"
        /**
         * Sent with the location permission request; onRequestResponse ignores results carrying
         * any other code.
         */
        private const val REQUEST_CODE_LOCATION = 111
    }

    /**
     * Receives a tracker obtained after the user grants location permission; the tracker stream
     * falls back to it on error, so a zip blocked on a failed tracker can still complete.
     */
    private val trackerSubject = PublishSubject.create<Tracker<*>>()
    /**
     * Replaced whenever it has terminated with an error, so a stream taken from getRunService
     * before that replacement stays on the old, finished subject.
     */
    private var configurationCompleteSubject = PublishSubject.create<Optional<ActiveRunService>>()

    /**
     * Held weakly so the helper does not keep the activity alive; each use checks for null except
     * the tracker request, which runs right after the reference is set.
     */
    private var activityReference = WeakReference<AppCompatActivity?>(null)

    private var serviceConnection: ObservableServiceConnection? = null
    /**
     * Disposed before each new configuration so only the latest zip can publish a service.
     */
    private var configurationTask: Disposable? = null

    override fun onRequestResponse(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_LOCATION -> {
                navigator.removePermissionListener(this)

                // The listener was removed first, so this runs once per request. Every grant
                // result must be PERMISSION_GRANTED, and an empty array also passes the check. A
                // tracker obtained here goes into trackerSubject for the pending configuration;
                // failure shows the settings dialog.
                activityReference.get()?.let { activity ->
                    if (grantResults.filter { it != PackageManager.PERMISSION_GRANTED }.isEmpty()) {
                        trackerFactory.getTracker(activity).take(1).subscribe({
                            trackerSubject.onNext(it)
                        }, {
                            showRequirementError(activity)
                        })
                    } else {
                        showRequirementError(activity)
                    }

                }
            }
        }
    }

    fun onPause() {
        serviceConnection?.let { connection ->
            try {
                // unbindService throws IllegalArgumentException when the connection is not bound,
                // which is only logged.
                activityReference.get()?.unbindService(connection)
            } catch (e: IllegalArgumentException) {
                Log.d(TAG, "Service unbinding error, service not bound")
            }
            serviceConnection = null
        }

        // An empty Optional tells observers the previously emitted service is no longer bound.
        configurationCompleteSubject.onNext(Optional(null))
    }

    fun getRunService(): Observable<Optional<ActiveRunService>> = configurationCompleteSubject

    fun configureRunService(
        activity: AppCompatActivity,
        missionCode: String,
        title: String,
        details: String,
        runTime: Optional<TimeSpan>,
        runDistance: Optional<DistanceSpan>
    ) {
        activityReference = WeakReference(activity)

        // A PublishSubject that has terminated with an error cannot emit again, so this attempt
        // needs a fresh one.
        if (configurationCompleteSubject.hasThrowable()) {
            configurationCompleteSubject = PublishSubject.create()
        }

        configurationTask?.dispose()
        // zip emits once all three streams have produced a value, and never if any of them stays
        // silent.
        val runServiceStreams = startAndBindRunService()
        val documentBundleStream =
            documentBundleRepository.getDocumentBundle(missionCode).take(1).observeOn(
                AndroidSchedulers.mainThread()
            )
        // The !! runs right after the reference was set from the activity argument, which still
        // holds it strongly. Missing permission and disabled GPS show their dialogs; for those and
        // any other error the stream then waits on trackerSubject instead of failing.
        val trackerStream = trackerFactory.getTracker(activityReference.get()!!).take(1)
            .onErrorResumeNext { t: Throwable ->
                if (t is NoLocationPermissionException) {
                    showNotGpsPermissionError()
                } else if (t is GpsNotAvailableException) {
                    showGpsDisabledError()
                }
                trackerSubject
            }

        configurationTask = Observable.zip(
            runServiceStreams,
            documentBundleStream,
            trackerStream,
            { activeRunService, missionScriptDocumentBundle, tracker ->
                val configuration =
                    RunConfiguration()
                configuration.notificationIntent = navigator.getActiveRunIntent()
                configuration.notificationTitle = title
                configuration.notificationDetail = details
                configuration.documentBundle = missionScriptDocumentBundle
                configuration.tracker = tracker
                configuration.eventName = title
                configuration.title = title
                configuration.mission = missionCode
                configuration.audioSettings = audioSettingsFactory.getAudioSettings()
                configuration.strideLength = settingsRepository.getStrideLength()
                configuration.shareText =
                    missionScriptDocumentBundle.script.metadata.shareText

                val weight = settingsRepository.getWeight()

                // A weight of 0 in default units is treated as unset, leaving the configuration's
                // own weight untouched.
                if (weight.getValueDefaultUnits() != 0.0) {
                    configuration.weight = weight
                }

                // A time goal wins over a distance goal; with neither, the exception thrown here
                // reaches the error handler below and terminates configurationCompleteSubject.
                if (!runTime.isEmpty) {
                    configuration.timeSpan = runTime.get()
                } else if (!runDistance.isEmpty) {
                    configuration.distanceSpan = runDistance.get()
                } else {
                    throw IllegalStateException("Run must have a distance or a time for completion")
                }

                activeRunService.configure(configuration)
                activeRunService

            })
            .subscribe({
                configurationCompleteSubject.onNext(Optional(it))
            }, {
                configurationCompleteSubject.onError(it)
            })
    }

    private fun startAndBindRunService(): Observable<ActiveRunService> {
        // Runs on each subscription. If the activity reference has been cleared nothing is bound
        // and nothing is emitted, leaving the zip waiting.
        return Observable.create { emitter ->
            activityReference.get()?.let { activity ->
                serviceConnection?.let {
                    try {
                        activity.unbindService(it)
                    } catch (ex: IllegalArgumentException) {
                        //we don't care about unbinding while connection is still bound
                        Log.d(TAG, "Service unbinding error, service not bound")
                    }
                }

                val intent =
                    Intent(activity, ActiveRunService::class.java)
                // Started as well as bound, so the service keeps running after the activity
                // unbinds in onPause.
                activity.startService(intent)
                serviceConnection =
                    ObservableServiceConnection(activity, emitter).also {
                        // The connection holds the emitter, so the bound service reaches the zip
                        // through it.
                        activity.bindService(intent, it, Context.BIND_AUTO_CREATE)
                    }
            }
        }
    }

    private fun showNotGpsPermissionError() {
        activityReference.get()?.let { activity ->
            val dialog = AlertDialogManager(
                activity,
                activity.getString(R.string.run_detail_dialog_permission_gps_title),
                activity.getString(R.string.run_detail_dialog_permission_gps),
                activity.getString(R.string.label_ok)
            )

            // Only the first dialog result counts; OK asks for fine and coarse location, answered
            // through onRequestResponse with this helper as listener.
            dialog.getObservable().take(1).subscribe {
                if (it == AlertDialogManager.DialogResult.POSITIVE) {
                    navigator.requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), REQUEST_CODE_LOCATION, this
                    )
                }
            }

            dialog.show()
        }
    }

    private fun showGpsDisabledError() {
        activityReference.get()?.let { activity ->
            val dialog = AlertDialogManager(
                activity,
                activity.getString(R.string.run_detail_dialog_gps_enable_title),
                activity.getString(R.string.run_detail_dialog_gps_enable_location),
                activity.getString(R.string.label_ok)
            )
            dialog.getObservable().take(1).subscribe {
                if (it == AlertDialogManager.DialogResult.POSITIVE) {
                    navigator.goToDeviceLocationSettings()
                }
            }

            dialog.show()
        }
    }

    /**
     * Shown when permission is refused or a tracker still cannot be obtained; any result other
     * than DISMISSED opens the app settings and closes the dialog.
     */
    fun showRequirementError(activity: AppCompatActivity) {
        val manager = AlertDialogManager(
            activity,
            activity.getString(R.string.run_detail_dialog_permission_gps_title),
            activity.getString(R.string.run_detail_dialog_permission_gps_denied),
            activity.getString(R.string.run_detail_dialog_permission_settings)
        )

        manager.getObservable().take(1).subscribe {
            if (it != AlertDialogManager.DialogResult.DISMISSED) {
                navigator.goToDeviceAppSettings()
                manager.dismiss()
            }
        }

        manager.show()
    }
}
