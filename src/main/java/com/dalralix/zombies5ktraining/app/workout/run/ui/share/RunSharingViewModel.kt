/*
 * Drives the run-sharing screen. It loads a stored run and its GPS locations from repositories
 * into BehaviorProcessors, formats distance, time and pace into ObservableFields for data binding,
 * and lets the user pick a graphic, photo or map background. The init callback forwards each
 * imageModeValue change into imageModeValueProcessor, which displayMapOrImage and bindToImageMode
 * combine with the run data to set runImage and statsBackground. loadRun and loadRunLocations read
 * runLocalId with !!, so setParameters has to be called before getSubscriptions, while setMap
 * feeds the MissionMap that layoutMapLocations fills with points. On share, the share layout view
 * is drawn into a bitmap and saved as a JPEG in the cache, then passed to the navigator with the
 * text.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.util.Pair
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.dalralix.gameengine.MissionMap
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.format.DistanceFormatter
import com.dalralix.gameengine.format.DurationFormatter
import com.dalralix.mvvm.RxViewModel
import com.dalralix.utility.PermissionRequestResponseListener
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.OnActivityResultListener
import com.dalralix.zombies5ktraining.app.dialog.AlertDialogManager
import com.dalralix.zombies5ktraining.app.utils.ImageProvider
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository
import com.dalralix.zombies5ktraining.data.RunLocationRecord
import com.dalralix.zombies5ktraining.data.RunRecord
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.Duration
import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.DistanceUnit
import dalralix.com.runengine2.utils.TimeSpan

/**
 * Uses the injected context for resources, the package manager and the cache directory; the
 * activity passed to setParameters is held only through a WeakReference.
 */
class RunSharingViewModel @Inject constructor(
        private val context: Context,
        private val runRepository: RunRepository,
        private val runLocationRepository: RunLocationRepository,
        private val settingsRepository: SettingsRepository,
        private val durationFormatter: DurationFormatter,
        private val distanceFormatter: DistanceFormatter,
        internal val navigator: Navigator,
        private val analyticsManager: AnalyticsManager)
    : RxViewModel() {

    @JvmField
    var runTitle: ObservableField<String> = ObservableField()
    /**
     * Background image URL or path; displayMapOrImage sets it to an empty string for graphic mode,
     * and for map mode once locations exist.
     */
    @JvmField
    var runImage: ObservableField<String> = ObservableField()
    /**
     * Set from the run's thumbnail URL in loadRun.
     */
    var runThumbnail: ObservableField<String> = ObservableField()
    @JvmField
    var totalDistance: ObservableField<String> = ObservableField()
    @JvmField
    var totalDistanceUnit: ObservableField<String> = ObservableField()
    @JvmField
    var totalTime: ObservableField<String> = ObservableField()
    @JvmField
    var averagePace: ObservableField<String> = ObservableField()
    /**
     * Editable share text; loadRun fills it from the run's template only while it is still null,
     * so the user's edits survive later run emissions.
     */
    @JvmField
    var sharingText: ObservableField<String?> = ObservableField()
    /**
     * Selected image mode, one of the IMAGE_MODE constants; onShareClicked also uses it as an
     * index into imageModeOptions for analytics.
     */
    @JvmField
    var imageModeValue: ObservableField<Int?> = ObservableField(IMAGE_MODE_GRAPHIC)
    @JvmField
    var imageModeOptions: ObservableField<Array<String>> = ObservableField(emptyArray())
    /**
     * Cleared when sharing starts and set back once the combined share flowable emits.
     */
    @JvmField
    var shareEnabled: ObservableField<Boolean> = ObservableField(true)

    /**
     * Drawable resource id for the mission's large image; stays 0 until loadRun runs.
     */
    @JvmField
    var graphicImage: ObservableField<Int> = ObservableField(0)
    /**
     * Black in graphic mode and null otherwise; bindToImageMode sets it only while the activity is
     * alive.
     */
    @JvmField
    var statsBackground: ObservableField<Drawable> = ObservableField()

    /**
     * Each BehaviorProcessor replays its latest value, so the combineLatest streams can start in
     * any order and emit once every source has a value.
     */
    private val runBehaviorProcessor: BehaviorProcessor<RunRecord> = BehaviorProcessor.create()
    private val runLocationsBehaviourProcessor: BehaviorProcessor<List<RunLocationRecord>> = BehaviorProcessor.create()
    private val missionMapBehaviorProcessor: BehaviorProcessor<MissionMap> = BehaviorProcessor.create()
    /**
     * Rx mirror of imageModeValue; the init callback, bindToImageMode and the photo result
     * listeners push into it.
     */
    private val imageModeValueProcessor: BehaviorProcessor<Int?> = BehaviorProcessor.create()

    private var runLocalId: String? = null
    private var shareLayoutImage: View? = null
    private var activityReference: WeakReference<AppCompatActivity> = WeakReference(null)
    internal var currentPhotoPath: String? = null
    /**
     * Ensures downloadLocationData is requested at most once, even though displayMapOrImage runs
     * again on every emission.
     */
    private var loaded = false
    /**
     * Set once onMapLayout has fitted the camera to the points, so later layout passes leave the
     * camera alone.
     */
    private var cameraUpdated = false
    /**
     * Cache subdirectory where camera photos are created; init makes the directory.
     */
    private val filesDir: File
    private val cameraResultListener: OnActivityResultListener
    private val hasCamera: Boolean
    private var runMissionId: String? = null
    /**
     * GoogleMap from setMap; it is null until then and is read when moving the camera.
     */
    private val googleMap: ObservableField<GoogleMap?> = ObservableField()
    /**
     * True once setDefaultImageMode has loaded imageModeOptions.
     */
    var done = false

    /**
     * Stores what later steps need: the activity for dialogs and background updates, the run id
     * read by loadRun and loadRunLocations, and the view that createRunStatisticsImage renders.
     */
    fun setParameters(activity: AppCompatActivity?, runLocalId: String?, shareImageLayout: View?) {
        activityReference = WeakReference(activity)
        this.runLocalId = runLocalId
        shareLayoutImage = shareImageLayout
    }

    /**
     * Runs synchronized on this view model. For a non-null map it hides the map toolbar and adds
     * bottom padding from share_stats_google_padding. It then emits a MissionMap built with the
     * current unit setting, which layoutMapLocations draws the run on. A null map only clears
     * googleMap.
     */
    @Synchronized
    fun setMap(activity: AppCompatActivity, map: GoogleMap?) {
        googleMap.set(map)
        if (map != null) {
            val useImperialUnits = settingsRepository.shouldUseImperialUnits
            map.uiSettings.isMapToolbarEnabled = false
            map.setPadding(0, 0, 0, activity.resources.getDimensionPixelSize(R.dimen.share_stats_google_padding))

            val missionMap = MissionMap(activity, map, useImperialUnits, false,
                    if (useImperialUnits) activity.getString(R.string.map_marker_format_imperial) else activity.getString(R.string.map_marker_format_metric),
                    activity.resources.getDimension(R.dimen.map_path_line_width),
                    ContextCompat.getColor(activity, R.color.map_path_line_color))
            missionMapBehaviorProcessor.onNext(missionMap)
        }
    }

    /**
     * With a camera, a dialog offers gallery or camera; without one, the gallery opens directly.
     * The init callback calls this with a null view.
     */
    fun onAddPhotoClicked(view: View?) {
        if (hasCamera)
            chooseCameraOrPhoto()
        else
            getPhotoFromGallery()
    }

    /**
     * Acts only in map mode and only once. It fits the camera to all non-null MissionMap points
     * with 8 px padding. If the MissionMap or its points are missing, it returns without setting
     * cameraUpdated, so a later layout call tries again.
     */
    fun onMapLayout() {
        if (imageModeValue.get() != null && imageModeValue.get()!! == IMAGE_MODE_MAP && !cameraUpdated) {
            val missionMap = missionMapBehaviorProcessor.value
            if (missionMap == null)
                return
            if (missionMap.hasPoints()) {
                val builder = LatLngBounds.builder()
                for (element in missionMap.points.filterNotNull()) {
                    builder.include(element)
                }
                val map = googleMap.get()
                map?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 8))
                cameraUpdated = true
            }
        }
    }

    /**
     * Disables sharing, then combines the view context with the rendered statistics image. Each
     * source emits once, so the BiFunction runs once. It builds the Uri, trims the text, records
     * analytics, re-enables sharing and opens the share target through the navigator.
     */
    fun onShareClicked(view: View) {
        shareEnabled.set(false)
        val disposable = Flowable.combineLatest<Context, File, Boolean>(
                Flowable.just(view.context),
                createRunStatisticsImage(view.context).subscribeOn(AndroidSchedulers.mainThread()),
                BiFunction { context, file ->
                    val fileUri = if (file.exists()) {
                        // getUriForFile needs the authority of a configured FileProvider and a
                        // file inside one of its paths, which is why the image is written under
                        // run_sharing_image_cache_path.
                        FileProvider.getUriForFile(
                                context,
                                context.getString(R.string.run_sharing_image_share_authority),
                                file)
                    } else {
                        // With no file on disk, only the text is shared.
                        null
                    }

                    // Trims leading and trailing characters up to and including space; a null text
                    // stays null.
                    val sharingText = sharingText.get()?.trim { it <= ' ' }
                    // Judged on the untrimmed text, so whitespace-only text still counts as
                    // custom.
                    val customText = !TextUtils.isEmpty(this.sharingText.get())
                    // For example, mode 2 (map) reads the third entry of imageModeOptions.
                    val shareImageOption = imageModeOptions.get()!![imageModeValue.get()!!]

                    analyticsManager.trackShared(runMissionId, customText, shareImageOption)
                    shareEnabled.set(true)
                    navigator.goToRunSharing(sharingText, fileUri)

                    // The value is discarded; the stream exists only for the side effects above.
                    true
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        addSubscription(disposable)
    }

    /**
     * The array gives the creation order. bindToImageMode comes last and pushes the current mode,
     * which also reaches displayMapOrImage because that stream has already subscribed to the
     * processor.
     */
    override fun getSubscriptions(): Array<Disposable> =
            arrayOf(loadRun(), loadRunLocations(), displayMapOrImage(), layoutMapLocations(), bindToImageMode())

    /**
     * Maps each mode to the stats background: black for graphic, none for photo or map. Nothing
     * happens while the weak activity reference is cleared. The current imageModeValue is emitted
     * right after subscribing, so the background is set at start even if the mode never changes.
     */
    private fun bindToImageMode(): Disposable {
        val disposable = imageModeValueProcessor.subscribe({ imageMode: Int? ->
            val activity = activityReference.get()
            if (activity != null) {
                val background = if (imageMode == IMAGE_MODE_GRAPHIC) {
                    ColorDrawable(Color.BLACK)
                } else {
                    null
                }

                statsBackground.set(background)
            }
        })

        imageModeValueProcessor.onNext(imageModeValue.get())

        return disposable
    }

    /**
     * Recomputes runImage whenever the run, mode or locations change. Photo mode shows
     * currentPhotoPath; graphic mode, and map mode with locations, give an empty string. Map mode
     * without locations falls back to the run's own image URL. For example, mode 2 with an empty
     * location list and runImageUrl set yields that URL.
     */
    private fun displayMapOrImage(): Disposable {
        return Flowable.combineLatest(
                runBehaviorProcessor,
                imageModeValueProcessor,
                runLocationsBehaviourProcessor,
                Function3<RunRecord, Int?, List<RunLocationRecord>, String> { run, imageMode, runLocations ->
                    var url: String? = run.runImageUrl
                    // When the run has a GPS file but no stored locations, this asks the
                    // repository to download them; the loaded flag stops repeated requests on
                    // later emissions.
                    if (run.gpsDataUrl != null && runLocations.isEmpty() && !loaded) {
                        runLocationRepository.downloadLocationData(run.localId, run.gpsDataUrl!!)
                        loaded = true
                    }
                    if (imageMode == IMAGE_MODE_PHOTO) {
                        url = currentPhotoPath
                    } else if (imageMode == IMAGE_MODE_MAP && !runLocations.isEmpty() || imageMode == IMAGE_MODE_GRAPHIC) {
                        url = ""
                    }
                    // A null photo path or run URL becomes an empty string, since RxJava 2 streams
                    // cannot emit null.
                    url ?: ""
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ mapOrImage -> runImage.set(mapOrImage) }) { throwable -> Log.e(TAG, "error in displayMapOrImage flowable", throwable) }
    }

    /**
     * For each emitted run, publishes it to runBehaviorProcessor and fills the binding fields. A
     * missing distance or time counts as 0 km or 0 s. Pace is milliseconds per mile or per
     * kilometre, depending on the unit setting. For example, 30 minutes over 5 km gives 1,800,000
     * / 5 = 360,000 ms, formatted as a 6-minute pace. Zero distance shows " - ".
     */
    private fun loadRun(): Disposable {
        return runRepository.getRunByLocalId(runLocalId!!)
                .subscribe({ run ->
                    runBehaviorProcessor.onNext(run)
                    runMissionId = run.mission
                    val distanceSpan = run.totalDistance ?: DistanceSpan(DistanceUnit.KILOMETERS, 0.0)
                    val timeSpan = run.totalTime ?: TimeSpan(TimeUnit.SECONDS, 0)
                    val distance = distanceFormatter.format(distanceSpan)
                    val timeInMillis = timeSpan.timeUnit.toMillis(timeSpan.value)
                    val distanceRawValue =
                            if (settingsRepository.shouldUseImperialUnits)
                                distanceSpan.distanceUnit.toMiles(distanceSpan.value)
                            else
                                distanceSpan.distanceUnit.toKilometers(distanceSpan.value)

                    runTitle.set(run.runName)
                    graphicImage.set(ImageProvider.findLargeImageForMission(run.mission))
                    runThumbnail.set(run.runThumbnailUrl)
                    // distanceFormatter returns a Pair of value text and unit text; the unit is
                    // lowercased with the default locale.
                    totalDistance.set(distance.first)
                    totalDistanceUnit.set(distance.second!!.lowercase(Locale.getDefault()))
                    totalTime.set(durationFormatter.format(timeSpan))
                    if (distanceRawValue > 0.0) {
                        averagePace.set(durationFormatter.format(Duration.millis((timeInMillis / distanceRawValue).toLong())))
                    } else {
                        averagePace.set(" - ")
                    }

                    val shareText = run.shareText
                    // Fills the text only while it is still unset, replacing the {{ time }} token
                    // with the formatted total time.
                    if (shareText != null && sharingText.get() == null) {
                        sharingText.set(shareText.replace("{{ time }}", totalTime.get()!!))
                    }
                }, { throwable -> Log.e(TAG, "error in loadRun flowable", throwable) })
    }

    /**
     * Forwards each location list for the run into runLocationsBehaviourProcessor, which feeds
     * displayMapOrImage and layoutMapLocations.
     */
    private fun loadRunLocations(): Disposable {
        return runLocationRepository.getAllForRun(runLocalId!!)
                .subscribe({ runLocations -> runLocationsBehaviourProcessor.onNext(runLocations) })
                { throwable -> Log.e(TAG, "error in loadRunLocations flowable", throwable) }
    }

    /**
     * Pairs the latest MissionMap with the latest locations and redraws only when the counts
     * differ. A map holding 0 points with 120 locations redraws; one already holding 120 is
     * skipped. A redraw replaces the MissionMap's points, refreshes it and moves the camera to the
     * bounds with no padding.
     */
    private fun layoutMapLocations(): Disposable {
        return Flowable.combineLatest(missionMapBehaviorProcessor, runLocationsBehaviourProcessor,
                BiFunction { missionMap: MissionMap, locations: List<RunLocationRecord> -> Pair(missionMap, locations) })
                .filter { missionMapListPair ->
                    // Skip when the map already holds these points
                    val map = missionMapListPair.first
                    val locations = missionMapListPair.second
                    // androidx Pair fields are nullable in Kotlin, hence these checks.
                    map ?: return@filter false
                    locations ?: return@filter false
                    !locations.isEmpty() && map.numberOfPoints() != locations.size
                }
                .subscribe({ missionMapListPair ->
                    val map = missionMapListPair.first
                    val locations = missionMapListPair.second
                    if (map != null && locations != null && !locations.isEmpty()) {
                        val points: MutableList<LatLng> = ArrayList(locations.size)
                        val builder = LatLngBounds.builder()
                        for (location in locations) {
                            val point = LatLng(location.latitude, location.longitude)
                            points.add(point)
                            builder.include(point)
                        }
                        map.clear()
                        map.points = points
                        map.refreshMap(false)
                        // setMap stores googleMap before it emits the MissionMap that arrives
                        // here.
                        googleMap.get()!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0))
                    }
                }, { throwable -> Log.e(TAG, "error in layoutMapLocations flowable", throwable) })
    }

    /**
     * Until a run has loaded, returns File("this_is_not_a_file"), and onShareClicked attaches an
     * image only when file.exists() is true. Otherwise the view is drawn on the subscribing
     * thread, which onShareClicked sets to main. The JPEG is written on the io scheduler to a
     * fixed achievement.jpg, overwriting the previous share.
     */
    private fun createRunStatisticsImage(context: Context): Flowable<File> {
        return if (runBehaviorProcessor.value == null) Flowable.just(File("this_is_not_a_file"))
        else Flowable.just<View>(shareLayoutImage)
                // Render the share layout into a bitmap
                .map { view ->
                    val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

                    val canvas = Canvas(returnedBitmap)
                    view.draw(canvas)
                    returnedBitmap
                }
                .observeOn(Schedulers.io())
                // Save the bitmap to a file so it can be shared
                .map { bitmap ->
                    val cachePath = File(context.cacheDir, context.getString(R.string.run_sharing_image_cache_path))
                    val tempFile = File(cachePath, "achievement.jpg")

                    // Any failure while writing returns the no-image file instead of an error.
                    try {
                        if (!cachePath.exists())
                            cachePath.mkdirs()

                        if (!tempFile.exists())
                            tempFile.createNewFile()
                        val fos = FileOutputStream(tempFile)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                        fos.flush()
                        fos.close()
                        // Frees the bitmap's pixels; it is not used after compression.
                        bitmap.recycle()
                        Log.d("share_file", tempFile.absolutePath)

                        tempFile
                    } catch (ex: Exception) {
                        File("this_is_not_a_file")
                    }
                }
                .onErrorReturn { error ->
                    Log.e(TAG, "createRunStatisticsImage error", error)
                    try {
                        val cachePath = File(context.cacheDir, context.getString(R.string.run_sharing_image_cache_path))
                        val tempFile = File(cachePath, "achievement.jpg")
                        tempFile.delete()
                    } catch (e: Exception) {
                        Log.e(TAG, "createRunStatisticsImage tempFile.delete error", error)
                    }

                    File("this_is_not_a_file")
                }
    }


    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.UK).format(Date())
        val imageFileName: String = "JPEG_${timeStamp}_"
        val image: File = File.createTempFile(imageFileName, ".jpg", filesDir)
        currentPhotoPath = Uri.fromFile(image).toString()
        return image
    }

    internal fun setDefaultImageMode() {
        // The option list is loaded only once; later calls only leave photo mode when there is no
        // photo.
        if (!done) {
            // Never sharing the map offers the options list without a map entry.
            if (settingsRepository.mapSharingMode == SettingsRepository.MAP_SHARING_MODE_NEVER) imageModeOptions.set(context.resources.getStringArray(R.array.sharing_image_options_no_map))
            else imageModeOptions.set(context.resources.getStringArray(R.array.sharing_image_options))
            done = true
        }
        // Photo mode without a photo falls back to map when map sharing is always on, and to
        // graphic otherwise. This runs after a denied permission, a cancelled pick or a camera
        // failure.
        if (imageModeValue.get() == IMAGE_MODE_PHOTO && currentPhotoPath == null) {
            if (settingsRepository.mapSharingMode == SettingsRepository.MAP_SHARING_MODE_ALWAYS) imageModeValue.set(IMAGE_MODE_MAP)
            else imageModeValue.set(IMAGE_MODE_GRAPHIC)
        }
    }

    /**
     * Shows a dialog where index 0 picks the gallery and any other index the camera. Each emission
     * of manager.observable runs setDefaultImageMode, which leaves photo mode if no photo has been
     * chosen. Nothing happens while the activity reference is cleared.
     */
    private fun chooseCameraOrPhoto() {
        val activity = activityReference.get()
        if (activity != null) {
            val manager = AlertDialogManager(activity,
                    context.getString(R.string.run_sharing_photo_dialog_title),
                    context.resources.getStringArray(R.array.sharing_image_options_locations))
            var disposable = manager.observable.subscribe { setDefaultImageMode() }
            addSubscription(disposable)
            disposable = manager.itemSelectedObservable.subscribe { selectedIndex ->
                if (selectedIndex == 0) {
                    getPhotoFromGallery()
                } else {
                    getPhotoFromCamera()
                }
            }
            addSubscription(disposable)
            manager.show()
        }
    }

    /**
     * Chains two callbacks: request the read-storage permission, then open the photo picker once
     * it is granted. Each listener removes itself when called, so it fires once. A picked Uri
     * becomes currentPhotoPath and switches to photo mode; denial, cancel or missing data fall
     * back through setDefaultImageMode.
     */
    private fun getPhotoFromGallery() {
        navigator.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_EXTERNAL_STORAGE,
                object : PermissionRequestResponseListener {
                    override fun onRequestResponse(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                        // Responses for other request codes are ignored, and the listener stays
                        // registered.
                        if (requestCode == PERMISSION_REQUEST_EXTERNAL_STORAGE) {
                            navigator.removePermissionListener(this)

                            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                navigator.goToPhotoSelection(object : OnActivityResultListener {
                                    override fun onActivityResult(requestCode: Int, responseCode: Int, intent: Intent?) {
                                        navigator.removeActivityResultListener(this)
                                        if (responseCode == Activity.RESULT_OK && intent != null) {
                                            val uri = intent.data
                                            if (uri != null) {
                                                currentPhotoPath = uri.toString()
                                                imageModeValue.set(IMAGE_MODE_PHOTO)
                                                // This explicit onNext covers the case where the
                                                // mode is already photo, because ObservableField.set
                                                // does not notify when the value is equal.
                                                imageModeValueProcessor.onNext(IMAGE_MODE_PHOTO)
                                            } else {
                                                setDefaultImageMode()
                                            }
                                        } else {
                                            setDefaultImageMode()
                                        }
                                    }
                                })
                            } else {
                                setDefaultImageMode()
                            }
                        }
                    }
                })
    }

    /**
     * createImageFile may throw IOException; the user then sees a toast and the mode is left
     * unchanged.
     */
    private fun getPhotoFromCamera() {
        try {
            navigator.goToCamera(createImageFile(), cameraResultListener)
        } catch (e: Exception) {
            Toast.makeText(context, R.string.run_sharing_file_error, Toast.LENGTH_SHORT).show()
            Log.e(TAG, "error taking photo: " + e.message)
        }
    }

    companion object {
        internal const val TAG = "RunSharingViewModel"

        /**
         * Matched in getPhotoFromGallery's listener to pick out this permission response.
         */
        private const val PERMISSION_REQUEST_EXTERNAL_STORAGE = 123

        /**
         * These values also serve as indexes into imageModeOptions.
         */
        const val IMAGE_MODE_GRAPHIC = 0
        const val IMAGE_MODE_PHOTO = 1
        const val IMAGE_MODE_MAP = 2
    }

    init {
        // Keeps imageModeValueProcessor in step with the field, and opens the photo chooser when
        // photo mode is picked without a photo.
        imageModeValue.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                val imageMode = imageModeValue.get()!!

                if (imageMode == IMAGE_MODE_PHOTO && currentPhotoPath == null) {
                    onAddPhotoClicked(null)
                }

                imageModeValueProcessor.onNext(imageMode)
            }
        })
        hasCamera = context.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA)!!
        filesDir = File(context.cacheDir, "run/share/")
        filesDir.mkdirs()

        // The starting mode follows the settings. Setting graphic again does not notify, since
        // graphic is already the field's initial value.
        if (settingsRepository.mapSharingMode == SettingsRepository.MAP_SHARING_MODE_ALWAYS) imageModeValue.set(IMAGE_MODE_MAP)
        else imageModeValue.set(IMAGE_MODE_GRAPHIC)


        // Loads the option list and reconciles it with the mode just chosen.
        setDefaultImageMode()

        // Shared by every camera launch. createImageFile already set currentPhotoPath, so success
        // only switches to photo mode, while failure clears the path and falls back.
        cameraResultListener =
                object : OnActivityResultListener {
                    override fun onActivityResult(requestCode: Int, responseCode: Int, intent: Intent?) {
                        navigator.removeActivityResultListener(this)
                        if (responseCode == Activity.RESULT_OK) {
                            imageModeValue.set(IMAGE_MODE_PHOTO)
                            imageModeValueProcessor.onNext(IMAGE_MODE_PHOTO)
                        } else {
                            currentPhotoPath = null
                            setDefaultImageMode()
                        }
                    }
                }
    }
}
