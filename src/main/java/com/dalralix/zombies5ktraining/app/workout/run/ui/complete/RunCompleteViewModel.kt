/*
 * Backs the finished-run screen. It loads one run record by its local id, formats its distance,
 * time, pace and energy into bindable fields, and fills the event and split lists. Three behavior
 * processors hold the latest run, its GPS location list and the map wrapper. loadRun feeds the run
 * processor, and loadRunLocations follows each run to feed the location processor. The remaining
 * subscriptions combine these to switch between a fixed image and the map, compute per-kilometre
 * or per-mile splits, and draw the route. setRunLocalId has to be called before getSubscriptions,
 * because loadRun returns an already disposed handle while the id is null.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.complete

import android.content.Context
import android.location.Location
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.dalralix.gameengine.MissionMap
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.format.DistanceFormatter
import com.dalralix.gameengine.format.DurationFormatter
import com.dalralix.gameengine.wear.WearManager
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.utils.ImageProvider
import com.dalralix.zombies5ktraining.app.workout.run.RunEventListSorter
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository
import com.dalralix.zombies5ktraining.app.workout.run.model.Split
import com.dalralix.zombies5ktraining.app.workout.run.ui.RunEventViewModel
import com.dalralix.zombies5ktraining.data.RunLocationRecord
import com.dalralix.zombies5ktraining.data.RunRecord
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.joda.time.Duration
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import dalralix.com.runengine2.utils.CalorieCalculator
import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.DistanceUnit
import dalralix.com.runengine2.utils.TimeSpan

/**
 * The context is used only in init to pick unit label strings and is not kept as a field.
 */
class RunCompleteViewModel @Inject constructor(context: Context,
                                               private val runRepository: RunRepository,
                                               private val runLocationRepository: RunLocationRepository,
                                               private val settingsRepository: SettingsRepository,
                                               private val durationFormatter: DurationFormatter,
                                               private val distanceFormatter: DistanceFormatter,
                                               private val runEventListSorter: RunEventListSorter,
                                               private val splitViewModelProvider: Provider<ListItemRunSplitViewModel>,
                                               private val wearManager: WearManager,
                                               private val navigator: Navigator) : RxViewModel() {
    companion object {
        private const val TAG = "RunCompleteViewModel"
    }

    // Header
    @JvmField val runTitle = ObservableField<String>()

    // Run Info
    @JvmField val totalDistance = ObservableField<String>()
    @JvmField val totalDistanceUnit = ObservableField<String>()
    @JvmField val totalTime = ObservableField<String>()
    @JvmField val averagePace = ObservableField<String>()
    @JvmField val averagePaceUnit = ObservableField<String>()
    @JvmField val calorieValue = ObservableField<String>()
    @JvmField val calorieUnit = ObservableField<String>()

    // Map
    @JvmField val hideMap = ObservableField(false)
    @JvmField val shareEnabled = ObservableField(true)
    @JvmField val fixedView = ObservableField(false)
    @JvmField val runImage = ObservableField<Int>()
    @JvmField val shareImageResource = ObservableField(R.drawable.ic_share_white_24dp)

    // Run Event List
    @JvmField val itemList: ObservableList<RunEventViewModel<*>> = ObservableArrayList<RunEventViewModel<*>>()
    /**
     * Binds each event item to list_item_run_event through the viewModel binding variable.
     */
    @JvmField val itemView = ItemBinding.of<RunEventViewModel<*>>(BR.viewModel, R.layout.list_item_run_event)

    // Split List
    @JvmField val splitsList: ObservableList<ListItemRunSplitViewModel> = ObservableArrayList<ListItemRunSplitViewModel>()
    @JvmField val splitsView = ItemBinding.of<ListItemRunSplitViewModel>(BR.viewModel, R.layout.list_item_split)

    private val googleMap = ObservableField<GoogleMap>()
    private var runLocalId: String? = null
    /**
     * Replays the latest run to late subscribers. layoutRunSplits also reads its current value
     * directly to get the pauses.
     */
    private val runBehaviorProcessor = BehaviorProcessor.create<RunRecord>()
    /**
     * Holds the latest location list for the run. It starts with no value, so every combineLatest
     * that uses it waits until loadRunLocations delivers a first list.
     */
    private val runLocationsBehaviourProcessor = BehaviorProcessor.create<List<RunLocationRecord>>()
    /**
     * Receives a value only when setMap is given a non-null map, so route drawing waits until
     * then.
     */
    private val missionMapBehaviorProcessor = BehaviorProcessor.create<MissionMap>()
    /**
     * Copied from run.id on each run emission in loadRun.
     */
    private var remoteId = 0L
    /**
     * Set in setMap from the launching intent's action, and read by onBackPressed.
     */
    private var isFromNotification = false

    /**
     * Unit labels are chosen once at construction, so later changes to the imperial or joules
     * settings do not relabel this screen.
     */
    init {
        if (settingsRepository.shouldUseImperialUnits) {
            averagePaceUnit.set(context.getString(R.string.run_active_pace_mile))
        } else {
            averagePaceUnit.set(context.getString(R.string.run_active_pace_km))
        }
        if (settingsRepository.shouldUseJoulesEnergyUnits) {
            calorieUnit.set(context.getString(R.string.run_active_energy_joules))
        } else {
            calorieUnit.set(context.getString(R.string.run_active_energy_calorie))
        }

    }

    fun setRunLocalId(runLocalId: String?) {
        this.runLocalId = runLocalId
    }

    /**
     * Wraps the map in a MissionMap using unit-dependent marker text, path width and colour, and
     * emits it for layoutMapLocations. A null map is still stored but emits nothing.
     */
    @Synchronized
    fun setMap(activity: AppCompatActivity, map: GoogleMap?) {
        googleMap.set(map)
        if (map != null) {
            val useImperialUnits = settingsRepository.shouldUseImperialUnits
            val uiSettings = map.uiSettings
            uiSettings.isMapToolbarEnabled = false

            map.setPadding(8, 8, 8, 8)
            val missionMap = MissionMap(activity, map, useImperialUnits, false,
                    if (useImperialUnits) activity.getString(R.string.map_marker_format_imperial) else activity.getString(R.string.map_marker_format_metric),
                    activity.resources.getDimension(R.dimen.map_path_line_width),
                    ContextCompat.getColor(activity, R.color.map_path_line_color))
            missionMapBehaviorProcessor.onNext(missionMap)
        }


        val intent = activity.intent
        // Either of the two launch actions marks the screen as opened from outside the normal
        // navigation flow, which changes what Back does.
        isFromNotification = intent != null && ("com.dalralix.zombies5k.NOTIFICATION_LAUNCH" == intent.action || "com.dalralix.gameengine.run.COMPLETE" == intent.action)

    }

    /**
     * Does nothing until a local id has been set.
     */
    fun onShareClicked(view: View?) {
        if (runLocalId != null)
            navigator.goToRunSharing(runLocalId!!)
    }

    /**
     * All five streams are returned together. The three that read the processors produce nothing
     * until loadRun and, where needed, setMap have pushed values.
     */
    override fun getSubscriptions(): Array<Disposable> {
        return arrayOf(
                loadRun(),
                loadRunLocations(),
                mapFixedImageShowHideStatus(),
                layoutRunSplits(),
                layoutMapLocations()
        )
    }

    /**
     * The watch is told to clear the run on every Back press. When the screen was opened from a
     * notification or completion action, the app is restarted and false is returned instead of
     * deferring to the base handling.
     */
    override fun onBackPressed(): Boolean {
        wearManager.sendRunClear()
        return if (isFromNotification) {
            navigator.restartApp()
            false
        } else {
            super.onBackPressed()
        }
    }

    override fun onUpPressed() {
        super.onUpPressed()
        wearManager.sendRunClear()
    }

    /**
     * Emits once both a run and a location list exist, then again whenever either one changes. An
     * empty or null list switches the screen to a fixed mission image.
     */
    private fun mapFixedImageShowHideStatus(): Disposable {
        return Flowable.combineLatest(runBehaviorProcessor, runLocationsBehaviourProcessor,
                BiFunction { run: RunRecord, locations: List<RunLocationRecord> -> Pair.create(run, locations) })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ runListPair ->
                    // show a fixed image if there's no GPS data
                    if (runListPair.second.isNullOrEmpty()) {
                        // The pair's first element is the run supplied by combineLatest, so the
                        // mission is read from it directly.
                        runImage.set(ImageProvider.findLargeImageForMission(runListPair.first!!.mission))
                        hideMap.set(true)
                        fixedView.set(true)
                        runListPair.first?.let { record ->
                            record.gpsDataUrl?.let {
                                /**
                                 * A download is requested on every emission where the list is
                                 * still empty and the record has a GPS data URL.
                                 */
                                runLocationRepository.downloadLocationData(record.localId, it)
                            }
                        }
                    } else {
                        hideMap.set(false)
                        fixedView.set(false)
                    }
                }) { throwable -> Log.e(TAG, "error in mapFixedImageShowHideStatus flowable", throwable) }
    }

    /**
     * Subscribes to the run for the current id on the main thread. Each emitted record refreshes
     * every header, info and event field.
     */
    private fun loadRun(): Disposable {
        if (runLocalId == null) {
            return Disposables.disposed()
        }
        return runRepository.getRunByLocalId(runLocalId as String).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ run ->
                    runBehaviorProcessor.onNext(run)

                    // A missing distance or time defaults to zero, so formatting still works and
                    // the pace falls back to " - ".
                    val totalDistance = run.totalDistance ?: DistanceSpan(DistanceUnit.KILOMETERS, 0.0)
                    val totalTime = run.totalTime ?: TimeSpan(TimeUnit.SECONDS, 0)
                    val formattedDistance = distanceFormatter.format(totalDistance)

                    val totalTimeInMillis = totalTime.timeUnit.toMillis(totalTime.value)
                    // Distance is converted to the display unit so that pace comes out per mile or
                    // per kilometre.
                    val totalDistanceValue = if (settingsRepository.shouldUseImperialUnits) totalDistance.distanceUnit.toMiles(totalDistance.value) else totalDistance.distanceUnit.toKilometers(totalDistance.value)

                    this@RunCompleteViewModel.runTitle.set(run.runName)
                    this@RunCompleteViewModel.totalDistance.set(formattedDistance.first)
                    this@RunCompleteViewModel.totalDistanceUnit.set(formattedDistance.second)
                    this@RunCompleteViewModel.totalTime.set(durationFormatter.format(totalTime))

                    if (totalDistanceValue > 0) {
                        // Pace is milliseconds per display unit. For example, 1,800,000 ms over 5
                        // km gives 360,000 ms, which is six minutes per kilometre.
                        val averagePace = Duration.millis((totalTimeInMillis / totalDistanceValue).toLong())
                        this@RunCompleteViewModel.averagePace.set(durationFormatter.format(averagePace))
                    } else
                        this@RunCompleteViewModel.averagePace.set(" - ")

                    runEventListSorter.displayEventList(itemList, run.pauses, run.audioEvents)

                    var calorieValue: Double? = run.totalCalorieValue
                    //if calories is not in the log, calculate again (with current weight)
                    if(calorieValue == null || calorieValue == 0.0){
                        val weight = settingsRepository.weight
                        // A weight of zero in default units means no calorie figure can be
                        // computed, so the field shows " - ".
                        calorieValue = if (weight.valueDefaultUnits != 0.0) {
                            CalorieCalculator.calculateTotalKcalBurn(totalDistance, totalTime, weight)
                        }else{
                            null
                        }

                    }
                    if(calorieValue != null && calorieValue > 0){
                        //convert to kilojoules
                        calorieValue = if(settingsRepository.shouldUseJoulesEnergyUnits) calorieValue * 4.1868 else calorieValue
                    }
                    if (calorieValue != null && calorieValue > 0) {
                        // One decimal place, using the default locale's symbols.
                        this@RunCompleteViewModel.calorieValue.set(DecimalFormat("0.0", DecimalFormatSymbols.getInstance()).format(calorieValue))
                    } else {
                        this@RunCompleteViewModel.calorieValue.set(" - ")
                    }

                    remoteId = run.id
                }
                ) { throwable -> Log.e(TAG, "error in loadRun flowable", throwable) }
    }

    /**
     * Each run emission starts a location query for that run's localId. Every list the query emits
     * is pushed into the location processor.
     */
    private fun loadRunLocations(): Disposable {
        return runBehaviorProcessor.toObservable()
                .flatMap { runLocationRepository.getAllForRun(it.localId) }
                .subscribe({ locations -> runLocationsBehaviourProcessor.onNext(locations) }
                ) { throwable -> Log.e(TAG, "error in loadRunLocations flowable", throwable) }
    }

    private fun layoutRunSplits(): Disposable {
        return runLocationsBehaviourProcessor
                .distinctUntilChanged({ previousLocations, currentLocations ->
                    // If either of the lists are no longer valid (connected to realm) just returned that everything is the same because we can't access the lists.
                    //don't filter when splitlist is 0 for loading locations post screen display
                    splitsList.size > 0 && previousLocations.size == currentLocations.size })
                .onBackpressureLatest()
                .map { locations ->
                    var viewModels : MutableList<ListItemRunSplitViewModel> = mutableListOf()
                    // An empty location list yields an empty split list, which clears any rows
                    // shown.
                    if (locations.isNotEmpty()) {
                        val distanceResults = FloatArray(1)
                        val splits : MutableList<Split> = ArrayList<Split>()
                        var elapsedMetresForSplit = 0.0
                        var elapsedMillisecondsForSplit: Long = 0
                        var quickestSplit = Long.MAX_VALUE
                        var currentSplit = 0
                        // A split is 1000 m, or one mile in metres when imperial units are set.
                        var splitMetres = 1000.0
                        //imperial
                        if (settingsRepository.shouldUseImperialUnits) {
                            splitMetres = DistanceUnit.MILES.toMeters(1.0)
                        }
                        // Pauses are taken from the run that was current when this list arrived.
                        // They may be null, in which case nothing is subtracted.
                        val pauses = runBehaviorProcessor.value?.pauses
                        var pauseStartForSplit = 0L
                        var pauseEndForSplit = 0L

                        var i = 1
                        val size = locations.size
                        // Walks consecutive location pairs, adding each segment's straight-line
                        // distance and clock time to the open split.
                        while (i < size) {
                            val startLocation = locations.elementAtOrNull(i - 1)
                            val endLocation = locations.elementAtOrNull(i)
                            if(startLocation == null || endLocation == null) {
                                i++
                                continue
                            }
                            Location.distanceBetween(startLocation.latitude,
                                    startLocation.longitude, endLocation.latitude, endLocation.longitude, distanceResults)
                            elapsedMetresForSplit += distanceResults[0]

                            elapsedMillisecondsForSplit += endLocation.time - startLocation.time
                            //subtract pauses
                            pauses?.forEach { pause ->
                                //init values
                                val pauseEnd = pause.endTime?.time ?: return@forEach
                                val pauseStart = pause.startTime.time
                                // Zero means unset here. Both bounds are reset per pause so that
                                // one pause's clipping cannot leak into the next.
                                pauseStartForSplit = 0L
                                pauseEndForSplit = 0L
                                //sanity
                                if(pauseEnd < startLocation.time || pauseStart > endLocation.time) return@forEach
                                if(pauseStart >= startLocation.time && pauseStart <= endLocation.time) { //pause started in window
                                    pauseStartForSplit = pauseStart
                                }
                                if(pauseEnd >= startLocation.time && pauseEnd <= endLocation.time) { //pause ended in window
                                    pauseEndForSplit = pauseEnd
                                }
                                // The pause is clipped to the segment. For example, with a segment
                                // from 10,000 to 20,000 ms and a pause from 8,000 to 15,000 ms,
                                // the start is clipped to 10,000 and 5,000 ms are subtracted.
                                if(pauseStartForSplit == 0L && pauseEndForSplit > 0){ //pause started before location start but ended in window
                                    pauseStartForSplit = startLocation.time
                                }
                                if(pauseStartForSplit > 0 && pauseEndForSplit == 0L){ //pause ended after location ended but started in window
                                    pauseEndForSplit = endLocation.time
                                }
                                // A pause that spans the whole segment removes the segment's
                                // entire duration.
                                if(pauseStartForSplit == 0L && pauseEndForSplit == 0L && pauseStart < startLocation.time &&  pauseEnd > endLocation.time){ //pause encompases the whole location split
                                    pauseStartForSplit = startLocation.time
                                    pauseEndForSplit = endLocation.time
                                }

                                //subtract split pause time from split elapsed time
                                if(pauseStartForSplit > 0 && pauseEndForSplit > 0){
                                    elapsedMillisecondsForSplit -= (pauseEndForSplit - pauseStartForSplit)
                                }
                            }

                            // Make sure were only picking up a completed split
                            if (elapsedMetresForSplit >= splitMetres) {
                                // Normalise the actual distance travelled so 1 KM or 1 Mile is 1 and find out how long it would have taken to travel that instead
                                elapsedMillisecondsForSplit = (elapsedMillisecondsForSplit.toDouble() * (splitMetres / elapsedMetresForSplit)).toLong()
                                if (elapsedMillisecondsForSplit < quickestSplit) {
                                    quickestSplit = elapsedMillisecondsForSplit
                                }
                                currentSplit += 1
                                splits.add(Split(currentSplit, elapsedMillisecondsForSplit))
                                elapsedMetresForSplit = 0.0
                                elapsedMillisecondsForSplit = 0
                            }

                            i++
                        }

                        // Pick up the remaining split at the end of the run.
                        if (elapsedMillisecondsForSplit > 0) {
                            // The final partial split is scaled up to a full unit. For example,
                            // 500 m in 150,000 ms becomes 300,000 ms, and this projected time also
                            // competes for quickest.
                            elapsedMillisecondsForSplit = (elapsedMillisecondsForSplit.toDouble() * (splitMetres / elapsedMetresForSplit)).toLong()
                            currentSplit += 1
                            splits.add(Split(currentSplit, elapsedMillisecondsForSplit))
                            if (elapsedMillisecondsForSplit < quickestSplit) {
                                quickestSplit = elapsedMillisecondsForSplit
                            }
                        }

                        // Rows are built only after all splits are known, so every row receives
                        // the same overall quickest time.
                        viewModels = ArrayList(splits.size)

                        i = 0
                        val m = splits.size
                        while (i < m) {
                            val viewModel = splitViewModelProvider.get()
                            viewModel.setItem(splits[i])
                            viewModel.setQuickestSplit(quickestSplit)
                            viewModels?.add(viewModel)
                            i++
                        }
                    }

                    viewModels
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listItemRunSplitViewModels ->
                    splitsList.clear()
                    splitsList.addAll(listItemRunSplitViewModels)
                }) { throwable -> Log.e(TAG, "error in layoutLocationInformation flowable", throwable) }
    }

    /**
     * Redraws the route when a map and a non-empty location list are both present and the map's
     * point count differs from the list size. This avoids redrawing a route that is already drawn.
     */
    private fun layoutMapLocations(): Disposable {
        return Flowable
                .combineLatest(missionMapBehaviorProcessor, runLocationsBehaviourProcessor, BiFunction { missionMap: MissionMap, runLocations: List<RunLocationRecord> ->  Pair.create(missionMap, runLocations)})
                .filter { missionMapListPair ->
                    val map = missionMapListPair.first ?: return@filter false
                    val locations = missionMapListPair.second ?: return@filter false
                    //filter out when points already set
                    locations.isNotEmpty() && map.numberOfPoints() != locations.size
                }
                .onBackpressureLatest()
                .subscribe({ missionMapListPair ->
                    val map = missionMapListPair.first
                    val locations = missionMapListPair.second
                    if(map != null && locations != null && locations.isNotEmpty()) {

                        val routePoints = ArrayList<LatLng>(locations.size)
                        var i = 0
                        val m = locations.size
                        while (i < m) {
                            val runLocation = locations.elementAtOrNull(i)
                            // Null entries are skipped, so the route may have fewer points than
                            // the list.
                            if(runLocation != null) {
                                routePoints.add(LatLng(runLocation.latitude, runLocation.longitude))
                            }
                            i++
                        }
                        // Existing drawing is cleared before the new point list is set and the map
                        // is refreshed.
                        map.clear()
                        map.points = routePoints
                        map.refreshMap(false)
                    }
                }) { throwable -> Log.e(TAG, "error in layoutMapLocations flowable", throwable) }
    }
}
