/*
 * Drives the screen of a run in progress. It binds to ActiveRunService while the screen is resumed
 * and, once connected, subscribes to the service's status and speed streams and to the stored run
 * record, turning them into observable fields and an event list for data binding. The hosting
 * activity must call setActivity before binding can happen, and setMap and setRecyclerView pass in
 * the map and list views. Map points come from combining the latest MissionMap with the stored
 * location list, so the map may arrive before or after the service connects. Stopping pauses the
 * run and asks for confirmation, then either stops and opens the completion screen or resumes.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.active

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.dalralix.gameengine.MissionMap
import com.dalralix.gameengine.audio.runEvents.AudioRunEventInfo
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.format.DistanceFormatter
import com.dalralix.gameengine.format.DurationFormatter
import com.dalralix.gameengine.run.ActiveRunService
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.dialog.AlertDialogManager
import com.dalralix.zombies5ktraining.app.utils.ImageProvider
import com.dalralix.zombies5ktraining.app.workout.run.RunEventListSorter
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunRecorder
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository
import com.dalralix.zombies5ktraining.app.workout.run.model.RunEvent
import com.dalralix.zombies5ktraining.app.workout.run.ui.RunEventViewModel
import com.dalralix.zombies5ktraining.app.workout.run.ui.WorkoutActivity

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import me.tatarka.bindingcollectionadapter2.ItemBinding

import org.joda.time.Duration

import dalralix.com.runengine2.RunEngineManager
import dalralix.com.runengine2.tracking.trackers.Tracker
import dalralix.com.runengine2.utils.DistanceSpan

/**
 * Dependencies are injected, while the activity, list view and map are supplied afterwards through
 * setters.
 */
class RunActiveViewModel @Inject constructor(
        private val navigator: Navigator,
        private val runRepository: RunRepository,
        private val runLocationRepository: RunLocationRepository,
        private val runEventListSorter: RunEventListSorter,
        private val settingsRepository: SettingsRepository,
        private val durationFormatter: DurationFormatter,
        private val distanceFormatter: DistanceFormatter,
        private val runRecorder: RunRecorder
) : RxViewModel() {

    /**
     * Display values start as placeholder text and are overwritten once the run record and the
     * speed stream emit.
     */
    @JvmField val distance = ObservableField("0.0")
    @JvmField val distanceUnit = ObservableField("KM")
    @JvmField val time = ObservableField("0:0")
    @JvmField val pace = ObservableField("0:0")
    @JvmField val paceUnit = ObservableField("KM")
    /**
     * Percentage from the run record, set only when the record reports a non-null value, so it
     * otherwise keeps its last value.
     */
    @JvmField val progress = ObservableField(0)

    @JvmField val runTitle = ObservableField<String>()
    /**
     * Resource id from ImageProvider for the run's mission, set once per connection in
     * startListening.
     */
    @JvmField val runImage = ObservableField(0)

    /**
     * The map and the album artwork take turns: artwork is made visible only while the map is not
     * visible and the run has audio events.
     */
    @JvmField val mapVisibility = ObservableField(false)
    @JvmField val artworkVisibility = ObservableField(false)
    @JvmField val artworkPath = ObservableField<String>()

    /**
     * Swapped between pause and play icons by the run status subscription, so it follows the
     * service's status rather than the last button press.
     */
    @JvmField val pausePlayButtonResource = ObservableField(R.drawable.ic_pause_white_48dp)

    @JvmField val itemList = ObservableArrayList<RunEventViewModel<*>>()
    /**
     * Each event row binds its RunEventViewModel to the viewModel variable of the list item
     * layout.
     */
    @JvmField val itemView = ItemBinding.of<RunEventViewModel<*>>(BR.viewModel, R.layout.list_item_run_event)!!

    private var recyclerView: RecyclerView? = null
    /**
     * Held weakly so this view model does not keep a destroyed activity reachable; every use
     * checks for null and skips its work when the activity is gone.
     */
    private var activityReference: WeakReference<AppCompatActivity> = WeakReference(null)
    /**
     * Copied from the run record on every emission and used only to choose the wording of the stop
     * dialog.
     */
    private var runIsCompleted = false
    private var serviceBinder: ActiveRunService.RunServiceBinder? = null
    private var service: ActiveRunService? = null

    /**
     * Latest total distance from the run record, cached so the map subscription can refresh its
     * distance display without querying the record itself.
     */
    private var currentTotalDistance: DistanceSpan? = null

    private var map: GoogleMap? = null

    /**
     * Replays the most recent MissionMap to new subscribers, so the location subscription works
     * whether setMap runs before or after the service connects.
     */
    private val missionMapBehaviorProcessor = BehaviorProcessor.create<MissionMap>()
    /**
     * Count of stored location points already drawn, so each new location list adds only its new
     * tail to the map.
     */
    private var lastDisplayedLocationPoint: Int = 0

    /**
     * Prevents a second stop dialog, for example when back and stop are both pressed before the
     * first dialog is answered.
     */
    private var isShowingStopDialog = false
    /**
     * A pace of an hour or more per unit is shown as the placeholder instead of a formatted value.
     */
    private val MAX_PACE_DURATION = Duration.standardHours(1)

    private val boundServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            serviceBinder = iBinder as ActiveRunService.RunServiceBinder
            service = serviceBinder!!.service
            // Subscriptions start only once the service is known, since every stream they use is
            // read from it.
            startListening()

            val activity = activityReference.get()
            if (activity != null) {
                // An activity launched with the finish action opens the stop confirmation as soon
                // as the service is available.
                if (WorkoutActivity.FINISH_WORKOUT == activity.intent.action) {
                    onStopClicked(null)
                }
                // The action is overwritten so that a later rebind, such as after the next
                // onResume, does not open the stop dialog again.
                activity.intent.action = "HANDLED"
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Do nothing
        }
    }

    private fun bindToService() {
        val activity = activityReference.get()
        if (activity != null) {
            // BIND_AUTO_CREATE creates the service if it is not already running; the connection
            // callbacks above then deliver the binder.
            activity.bindService(Intent(activity, ActiveRunService::class.java), boundServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Binding is repeated each time the screen resumes, so onServiceConnected and
        // startListening run again after every pause and resume.
        bindToService()
    }

    override fun onPause() {
        super.onPause()
        // Unbinds only when a binder was received and the activity is still reachable; the service
        // field keeps its last value.
        if (serviceBinder != null) {
            val activity = activityReference.get()
            if (activity != null) {
                activity.unbindService(boundServiceConnection)
                serviceBinder = null
            }
        }
    }

    /**
     * Must be called before onResume for binding to happen, since bindToService does nothing
     * without an activity.
     */
    fun setActivity(activity: AppCompatActivity) {
        activityReference = WeakReference(activity)

        // The pace unit label follows the imperial setting here, while the distance unit label
        // comes from the distance formatter's output.
        val useImperialUnits = settingsRepository.shouldUseImperialUnits
        if (useImperialUnits) {
            paceUnit.set(activity.getString(R.string.run_active_pace_mile))
        } else {
            paceUnit.set(activity.getString(R.string.run_active_pace_km))
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setMap(map: GoogleMap?) {
        val activity = activityReference.get()
        // Nothing is configured when either the activity or the map is missing, and no MissionMap
        // is emitted in that case.
        if (activity != null && map != null) {
            val useImperialUnits = settingsRepository.shouldUseImperialUnits

            val uiSettings = map.uiSettings
            uiSettings.isScrollGesturesEnabled = true
            uiSettings.isZoomGesturesEnabled = true
            uiSettings.isMapToolbarEnabled = false

            // Rotation and tilt are turned off while scroll and zoom stay on.
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false

            map.setPadding(8, 8, 8, 8)

            // The marker text format and the path styling come from resources that match the
            // chosen unit system.
            val missionMap = MissionMap(activity, map, useImperialUnits, true,
                    activity.getString(if (useImperialUnits) R.string.map_marker_format_imperial else R.string.map_marker_format_metric),
                    activity.resources.getDimension(R.dimen.map_path_line_width),
                    ContextCompat.getColor(activity, R.color.map_path_line_color)
            )
            missionMap.refreshMap(true)
            missionMap.autoPositionCamera(true)
            this.map = map
            // Emitting here triggers the combineLatest subscription in startListening, which then
            // draws any stored location points on this map.
            missionMapBehaviorProcessor.onNext(missionMap)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is routed to the stop flow, which pauses the run and asks for confirmation, and
        // false is returned.
        onStopClicked(null)
        return false
    }

    /**
     * Does nothing until the service is connected. The run is paused before the dialog appears, so
     * the clock stays stopped while the user decides.
     */
    fun onStopClicked(view: View?) {
        val runService = service
        if (runService != null) {
            runService.pauseRun()
            val activity = activityReference.get()
            if (activity != null) {
                if (!isShowingStopDialog) {
                    isShowingStopDialog = true
                    // The message is the common stop text followed by one of two sentences, chosen
                    // by whether the run record says the run is completed.
                    val message = StringBuilder().also {
                        it.append(activity.getString(R.string.run_active_stop_alert_message))
                        if (runIsCompleted) {
                            it.append(" ")
                            it.append(activity.getString(R.string.run_active_stop_alert_message_complete))
                        } else {
                            it.append(" ")
                            it.append(activity.getString(R.string.run_active_stop_alert_message_incomplete))
                        }
                    }.toString()

                    val alertDialogManager = AlertDialogManager(activity,
                            activity.getString(R.string.run_active_stop_alert_title),
                            message,
                            null,
                            activity.getString(R.string.run_active_stop_alert_yes),
                            activity.getString(R.string.run_active_stop_alert_no)
                    )

                    addSubscription(alertDialogManager.observable
                            .onErrorReturn {
                                isShowingStopDialog = false
                                AlertDialogManager.DialogResult.NEGATIVE
                            }
                            .subscribe {
                                isShowingStopDialog = false
                                // Only a positive answer stops the run; any other result resumes
                                // it.
                                if (it == AlertDialogManager.DialogResult.POSITIVE) {

                                    // The run id is read before the run is stopped
                                    val id = runService.runId
                                    runService.stopRun()

                                    val args = Bundle()
                                    // The completion screen receives the run's local id under this
                                    // key.
                                    args.putString("arg_run_local_id", id)
                                    navigator.goToRunComplete(args)

                                } else {
                                    runService.resumeRun()
                                }
                            })

                    alertDialogManager.show()
                }
            }
        }
    }

    /**
     * Toggles on the service's current status: a paused run resumes and any other status pauses.
     * Does nothing before the service is connected.
     */
    fun onPauseClicked(view: View?) {
        if (service != null) {
            if (service!!.currentStatus == RunEngineManager.RunStatus.PAUSED) {
                service!!.resumeRun()
            } else {
                service!!.pauseRun()
            }
        }
    }

    /**
     * The volume buttons are offered only when the music mode is the internal one.
     */
    fun showVolumeControls(): Boolean = settingsRepository.musicMode == SettingsRepository.MUSIC_MODE_INTERNAL

    fun onIncreaseVolume(view: View?) {
        if (service != null) {
            // The service returns the new level after changing it, and that level is saved to the
            // settings.
            val newVolume = service!!.increaseVolume()
            settingsRepository.setMusicVolume(newVolume)
        }
    }

    fun onDecreaseVolume(view: View?) {
        if (service != null) {
            val newVolume = service!!.decreaseVolume()
            settingsRepository.setMusicVolume(newVolume)
        }
    }

    private fun startListening() {
        if (service != null) {
            // Title and image are set once per connection from the run details; later changes to
            // them are not observed.
            val runDetail = service!!.currentRunDetail
            if (runDetail != null) {
                runTitle.set(runDetail.title)
                runImage.set(ImageProvider.findLargeImageForMission(runDetail.mission))
            }

            addSubscription(service!!.runStatusFlow
                    .subscribe {
                        if (RunEngineManager.RunStatus.PAUSED == it) {
                            pausePlayButtonResource.set(R.drawable.ic_play_arrow_white_48dp)
                        } else {
                            pausePlayButtonResource.set(R.drawable.ic_pause_white_48dp)
                        }
                    }
            )

            // At most one speed sample per second is used: throttleFirst passes the first item of
            // each one-second window and drops the rest.
            addSubscription(service!!.speedFlowable
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        val distance = it.first
                        val duration = it.second
                        if (distance != null && duration != null) {
                            // Pace is duration divided by distance in the chosen unit, giving
                            // milliseconds per km or per mile; for example 1,800,000 ms over 5 km
                            // gives 360,000 ms, a six-minute pace.
                            val durationMillis = duration.timeUnit.toMillis(duration.value)
                            val distanceValue = if (settingsRepository.shouldUseImperialUnits) {
                                distance.distanceUnit.toMiles(distance.value)
                            } else {
                                distance.distanceUnit.toKilometers(distance.value)
                            }

                            // A zero distance gives no pace, which avoids dividing by zero and
                            // falls through to the placeholder.
                            val paceValue = if (distanceValue > 0.0) {
                                Duration.millis((durationMillis / distanceValue).toLong())
                            } else {
                                null
                            }
                            val formattedPace = if (paceValue != null && paceValue.isShorterThan(MAX_PACE_DURATION)) {
                                durationFormatter.format(paceValue)
                            } else {
                                "0:0"
                            }
                            pace.set(formattedPace)
                        }
                    }
            )

            // Without a run id no run record is observed, so time, distance, progress and the
            // event list keep their current values.
            if (service!!.runId != null) {
                // Updates elapsed time, distance, progress and the run events
                addSubscription(runRepository.observeRunByLocalId(service!!.runId!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            runIsCompleted = it.isCompleted

                            val timeSpan = it.totalTime
                            val distanceSpan = it.totalDistance

                            time.set(durationFormatter.format(timeSpan))

                            // Cached even when null, and the map subscription skips its distance
                            // refresh while the value is null.
                            currentTotalDistance = distanceSpan

                            if (distanceSpan != null) {
                                val formattedElapsedDistance = distanceFormatter.format(distanceSpan)
                                distance.set(formattedElapsedDistance.first)
                                distanceUnit.set(formattedElapsedDistance.second)
                            }

                            val progressValue = it.runProgressPercentage
                            if (progressValue != null) {
                                progress.set(progressValue)
                            }

                            val events = it.audioEvents
                            val pauses = it.pauses
                            // The sorter fills itemList from the pauses and audio events, and the
                            // list is scrolled after that.
                            runEventListSorter.displayEventList(itemList, pauses, events)

                            scrollItemsToTop()

                            val mapIsVisible = mapVisibility.get()
                            // The != true test also treats a null visibility value as hidden.
                            if (mapIsVisible != true && events != null && !events.isEmpty()) {
                                artworkVisibility.set(true)

                                // look for latest audio event song info to update artwork
                                for (index in events.size - 1 downTo 0) {
                                    val event = events.getOrNull(index)
                                    if (event != null && AudioRunEventInfo.ICON_ID.MUSIC.name == event.iconId) {
                                        if (event.artworkPath != null && event.artworkPath == artworkPath.get()) {
                                            break
                                        } else {
                                            artworkPath.set(event.artworkPath)
                                            break
                                        }
                                    }
                                }
                            } else {
                                artworkVisibility.set(false)
                            }

                        }, {
                            // Errors and completion of the record stream are only logged, and
                            // after either one the displayed values stop updating.
                            Log.e("RunActiveViewModel", "error in runRepository.getRunByLocalId", it)
                        }, {
                            Log.e("RunActiveViewModel", "runRepository.getRunByLocalId completed")
                        })
                )
            }

            var runTracker: Tracker<*>? = null
            if (runDetail != null) {
                runTracker = runDetail.tracker
            }
            // The map is shown only for a run with an id whose tracker reports type 1; otherwise
            // it is hidden and no location subscription is made.
            if (service!!.runId != null && runTracker != null && runTracker.getTrackerType() == 1) {
                mapVisibility.set(true)

                addSubscription(Flowable.combineLatest(missionMapBehaviorProcessor, runLocationRepository.getAllForRun(service!!.runId!!).toFlowable(BackpressureStrategy.LATEST).observeOn(AndroidSchedulers.mainThread()),
                        {
                            missionMap, list ->
                            var lastKnownLatLng: LatLng? = null
                            val size = list.size
                            // only add the points not displayed yet
                            while (lastDisplayedLocationPoint < size) {
                                val runLocationRecord = list[lastDisplayedLocationPoint]
                                lastKnownLatLng = LatLng(runLocationRecord.latitude, runLocationRecord.longitude)
                                missionMap.addPoint(lastKnownLatLng)
                                lastDisplayedLocationPoint++
                            }
                            missionMap.updatePath()

                            if (currentTotalDistance != null) {
                                missionMap.refreshMap(currentTotalDistance!!)
                            }

                            // The camera follows the newest point only when this emission added at
                            // least one point.
                            if (lastKnownLatLng != null) {
                                missionMap.centerMapOnPosition(lastKnownLatLng, false)
                            }
                            true
                        })
                        .doOnSubscribe {
                            // Each subscription clears the counter and any points already on the
                            // map, so the full stored list is redrawn from the start rather than
                            // partly skipped.
                            lastDisplayedLocationPoint = 0
                            missionMapBehaviorProcessor.value?.setPoints(emptyList())
                        }
                        .subscribe({
                        }, {
                            it.printStackTrace()
                            Log.e("RunActiveViewModel", "runLocationRepository.getAllForRun() Error", it)
                        })
                )
            } else {
                mapVisibility.set(false)
            }
        }
    }

    /**
     * Chooses a list position and scrolls it to the top edge of the view. The index starts at the
     * last item; while the run is started or resumed, a backward walk moves it using the
     * item-class check, and if the resulting item still matches that check the last index is used
     * again.
     */
    private fun scrollItemsToTop() {
        // Does nothing without a list view or when the list is empty.
        if (recyclerView != null && itemList.size > 0) {
            // A layout manager other than LinearLayoutManager makes this cast yield null, and then
            // no scroll happens.
            val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            var index = itemList.size - 1

            val serviceStatus = service?.currentStatus
            if (serviceStatus == RunEngineManager.RunStatus.STARTED || serviceStatus == RunEngineManager.RunStatus.RESUMED) {
                while (index > 0) {
                    val itemClass: Any? = itemList.get(index).item?.javaClass
                    if (itemClass == RunEvent::javaClass) {
                        index -= 1
                    } else {
                        break
                    }
                }
                val itemClass: Any? = itemList.get(index).item?.javaClass
                if (itemClass == RunEvent::javaClass) {
                    index = itemList.size - 1
                }
            }
            // Math.max keeps the scroll position at zero or above.
            layoutManager?.scrollToPositionWithOffset(Math.max(index, 0), 0)
        }
    }

    /**
     * Returns an empty array here; the streams in this class are registered through
     * addSubscription instead.
     */
    override fun getSubscriptions(): Array<Disposable> = arrayOf()

    companion object {
        /**
         * Custom binding adapter for displaying a song album artwork.
         */
        @BindingAdapter("artworkBitmap") @JvmStatic
        fun setAlbumArtworkBitmap(iv: ImageView, artworkPath: String?) {
            // A null or empty path leaves the image view unchanged, so the previous artwork stays
            // visible.
            if (artworkPath != null && artworkPath.isNotEmpty()) {
                try {
                    val fileUri = Uri.parse(artworkPath)
                    // The path is parsed as a URI and opened read-only through the content
                    // resolver; the descriptor is closed after decoding and before the bitmap is
                    // set.
                    val parcelFileDescriptor = iv.context.contentResolver.openFileDescriptor(fileUri, "r")
                    if (parcelFileDescriptor != null) {
                        val fileDescriptor = parcelFileDescriptor.fileDescriptor
                        val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                        parcelFileDescriptor.close()
                        iv.setImageBitmap(image)
                    }
                } catch (e: FileNotFoundException) {
                    // A missing file is only logged, and other exceptions are not caught here.
                    Log.e("RunActiveViewModel", "Error loading album artwork at "+ artworkPath, e)
                }
            }
        }
    }
}
