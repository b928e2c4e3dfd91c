/*
 * Drives a workout detail screen by loading one workout by id, filling observable fields for its
 * title, briefing, exercise hint and completion data, and building a recycler list of exercise,
 * run and repetition rows. The four streams returned from getSubscriptions load the workout, keep
 * the tracker and music labels current, and wait for a run service that routes to the countdown or
 * the active run. Only bindToWorkout depends on setData: it loads nothing unless the workout id is
 * set before getSubscriptions is called. Tapping run starts a background repair of crashed runs
 * and asks RunConfigurationHelper to configure a service from the mission code, title, details and
 * completion criteria gathered during the workout load. The activity and context are held through
 * weak references, so label and list work is skipped once they are gone.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.detail

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.format.DistanceFormatter
import com.dalralix.gameengine.format.DurationFormatter
import com.dalralix.libs.audio.playlist.NoExternalStoragePermissionException
import com.dalralix.libs.audio.playlist.Playlist
import com.dalralix.libs.audio.playlist.PlaylistHelper
import com.dalralix.mvvm.RxViewModel
import com.dalralix.utility.Optional
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunConfigurationHelper
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository
import com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel.Type
import com.dalralix.zombies5ktraining.data.InstructionNew
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.DistanceUnit
import dalralix.com.runengine2.utils.TimeSpan

/**
 * The context is read directly only in init, for the two title strings, and is then kept weakly
 * for building list rows.
 */
class WorkoutDetailViewModel @Inject constructor(context: Context,
                               private val workoutRepository: WorkoutRepository,
                               private val runRepository: RunRepository,
                               private val settingsRepository: SettingsRepository,
                               private val runConfigurationHelper: RunConfigurationHelper,
                               private val distanceFormatter: DistanceFormatter,
                               private val durationFormatter: DurationFormatter,
                               private val navigator: Navigator,
                               private val playlistHelper: PlaylistHelper): RxViewModel() {

    companion object {
        private const val TAG = "RunLogViewModel"
    }

    /**
     * These fields are exposed as plain Java fields so data-binding layouts read them directly,
     * and each set() call notifies the bound views.
     */
    @JvmField var title = ObservableField<String>()
    @JvmField var details = ObservableField<String>()
    @JvmField var tracker = ObservableField<String>()
    @JvmField var music = ObservableField<String>()
    /**
     * The example fields start hidden, with a zero drawable and empty labels, and only
     * setExerciseHint changes them.
     */
    @JvmField var showExerciseExample = ObservableField<Boolean>(false)
    @JvmField var exerciseExample = ObservableField<Int>(0)
    @JvmField var exerciseExampleTitle = ObservableField<Int>(R.string.label_empty)
    @JvmField var exerciseExampleDetail = ObservableField<Int>(R.string.label_empty)
    @JvmField var isCompleted = ObservableField<Boolean>(false)
    @JvmField var completedSummary = ObservableField<String>()
    @JvmField var lastCompletedDate = ObservableField<String>()
    @JvmField var lastCompletedTime = ObservableField<String>()
    @JvmField var lastCompletedDistance = ObservableField<String>()
    var expandCompletedSection = ObservableField<Boolean>(false)

    /**
     * Rebuilt by setExercises and handed to the adapter, so the adapter and this list hold the
     * same rows.
     */
    val items: MutableList<DetailListItemViewModel>
    val adapter: BindingRecyclerViewAdapter<DetailListItemViewModel>
    
    private var workoutId: String? = null
    private var missionCode: String? = null
    /**
     * Starts empty, so every activity lookup returns null until setData supplies one.
     */
    private var activityReference = WeakReference<AppCompatActivity>(null)
    private var mostRecentRunId: String? = null
    /**
     * Both spans are filled from the workout's completion criteria and handed to
     * configureRunService wrapped in Optional.
     */
    private var workoutTime: TimeSpan? = null
    private var workoutDistance: DistanceSpan? = null

    private val contextRef: WeakReference<Context?>
    private val weekFormatString: String
    private val introWeekString: String

    init {
        items = mutableListOf()
        adapter = BindingRecyclerViewAdapter()
        // data binding variable ids for each item layout
        adapter.setItemBinding(ItemBinding.of { itemBinding, i, item -> when(item.type) {
            Type.EXERCISE -> itemBinding.set(BR.listItemExerciseViewModel, R.layout.workout_detail_exercise_item)
            Type.RUN -> itemBinding.set(BR.viewModel, R.layout.workout_detail_run_item)
            else -> itemBinding.set(BR.listItemRepetitionViewModel, R.layout.workout_detail_repetition_item)
        } })
        // Held weakly so this view model does not keep the context alive.
        this.contextRef = WeakReference<Context?>(context)

        // The format string takes the week and workout numbers; the introduction string is used
        // instead for week zero or below.
        weekFormatString = context.getString(R.string.workout_list_title_format_string)
        introWeekString = context.getString(R.string.workout_list_title_introduction_week)
    }

    override fun onPause() {
        super.onPause()

        // Lets the helper pause its own work whenever the screen pauses.
        runConfigurationHelper.onPause()
    }

    override fun getSubscriptions(): Array<Disposable> {
        // These four disposables are the subscriptions started for this screen; the most recent
        // run and crash repair streams are added separately through addSubscription.
        return arrayOf(bindToWorkout(), bindToTrackerSetting(), bindToMusicSetting(), bindToRunServiceConfiguration())
    }

    fun setData(workoutId: String?, activity: AppCompatActivity?) {
        // Must be called before getSubscriptions, since bindToWorkout reads workoutId only when it
        // is subscribed.
        this.workoutId = workoutId
        this.activityReference = WeakReference<AppCompatActivity>(activity)
    }

    fun onBackClicked(view: View?) {
        navigator.goBack(true)
    }

    fun onRunClicked(view: View?) {
        buildRunConfiguration()
    }

    fun onTrackerClicked(view: View?) {
        navigator.goToTrackerSettings()
    }

    fun onMusicClicked(view: View?) {
        navigator.goToMusicSettings()
    }

    fun onCompletedTagClicked(view: View?) {
        // A null value makes the tap a no-op; since it starts false, the first tap expands the
        // section.
        expandCompletedSection.get()?.let{
            expandCompletedSection.set(!it)
        }
    }

    fun onMostRecentRunClicked(view: View?) {
        // Does nothing until getMostRecentRun has stored a run id.
        mostRecentRunId?.let{
            navigator.goToRun(it)
        }
    }

    private fun bindToWorkout(): Disposable {
        // Without an id an already-disposed handle is returned, so no workout is loaded.
        val workoutId = this.workoutId ?: return Disposables.disposed()

        return workoutRepository.findById(workoutId)
                .subscribe({
                    // set the title
                    if (it.week > 0) {
                        // For example, week 3 workout 2 fills the format string with 3 and 2.
                        title.set(String.format(Locale.getDefault(), weekFormatString, it.week, it.workout))
                    } else {
                        title.set(introWeekString)
                    }

                    // details
                    details.set(it.briefing)

                    // exercises
                    setExercises(it.instructions)
                    setExerciseHint(it.week, it.workout)

                    // completed data
                    if (it.completed) {
                        isCompleted.set(true)
                        completedSummary.set(it.postCompletionSummary)
                        // Uses the workout's own mission code, since the missionCode field is
                        // assigned only afterwards.
                        getMostRecentRun(it.missionCode)
                    }

                    // completion criteria
                    missionCode = it.missionCode
                    val completionCriteria = it.completionCriteria
                    if (completionCriteria != null) {
                        // A "timed" value counts seconds and a "distance" value counts meters, so
                        // 1800 with "timed" gives an 1800 second span; any other type sets neither
                        // span.
                        if ("timed" == completionCriteria.type) {
                            workoutTime = TimeSpan(TimeUnit.SECONDS, completionCriteria.value)
                        } else if ("distance" == completionCriteria.type) {
                            workoutDistance = DistanceSpan(DistanceUnit.METERS, completionCriteria.value.toDouble())
                        }
                    }
                }, {
                    Log.e(TAG, "error getting workout: ${it.message}")
                })
    }

    private fun getMostRecentRun(missionCode: String) {
        // This stream is not in the getSubscriptions array, so it is added through
        // addSubscription.
        val disposable = runRepository.getMostRecent(missionCode)
                .subscribe({
                    // get the run date
                    val dateInstance = SimpleDateFormat.getDateInstance(DateFormat.DEFAULT)
                    // Formats the start time as a date only, in the device's default locale and
                    // DEFAULT style.
                    lastCompletedDate.set(dateInstance.format(it.startTime))

                    // get the run distance
                    it.totalDistance?.let { totalDistance ->
                        val distance = distanceFormatter.format(totalDistance)
                        // The formatter returns a value and unit pair joined with a space, with
                        // the unit lowercased, so a pair of "5.00" and "KM" becomes "5.00 km".
                        lastCompletedDistance.set(String.format("%s %s", distance.first, distance.second.lowercase(Locale.getDefault())))
                    }

                    // get the run time
                    it.totalTime?.let { totalTime ->
                        lastCompletedTime.set(durationFormatter.format(totalTime))
                    }

                    // set the run id
                    mostRecentRunId = it.localId
                }, {
                    // A missing run or a null distance or time leaves the matching fields at their
                    // earlier values.
                    Log.e(TAG, "error finding most recent run: ${it.message}")
                })

        addSubscription(disposable)
    }

    private fun bindToTrackerSetting(): Disposable {
        return settingsRepository.trackerModeObservable
                .subscribe {
                    // Maps each known tracker mode constant to a fixed label; any other value
                    // leaves the label unchanged.
                    when (it) {
                        SettingsRepository.TRACKER_MODE_GPS -> tracker.set("GPS")
                        SettingsRepository.TRACKER_MODE_STEP -> tracker.set("Steps")
                        SettingsRepository.TRACKER_MODE_CONSTANT -> tracker.set("Constant")
                        SettingsRepository.TRACKER_MODE_DEBUG -> tracker.set("Debug")
                    }
                }
    }

    private fun bindToMusicSetting(): Disposable {
        // Playlists load on the io scheduler, and any error becomes an empty list; a missing
        // storage permission also switches music mode to none.
        val playlists = playlistHelper.loadPlaylists()
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    if (it is NoExternalStoragePermissionException) {
                        settingsRepository.musicMode = SettingsRepository.MUSIC_MODE_NONE
                    }

                    emptyList()
                }

        // None and external modes only set a label here. Only internal mode goes on to the
        // playlist name lookup; any other mode ends the previous lookup.
        return settingsRepository.getMusicModeObservable()
                .doOnNext {
                    // The labels need an activity for string lookups, so an emission is skipped
                    // while the activity is gone.
                    val playlistActivity = activityReference.get()
                    if (playlistActivity != null) {
                        when (it) {
                            SettingsRepository.MUSIC_MODE_NONE -> music.set(playlistActivity.getString(R.string.settings_music_mode_none_title))
                            SettingsRepository.MUSIC_MODE_EXTERNAL -> music.set(playlistActivity.getString(R.string.settings_music_mode_external_title))
                        }
                    }
                }
                .switchMap {
                    if (it != SettingsRepository.MUSIC_MODE_INTERNAL) {
                        return@switchMap Flowable.empty<Playlist>()
                    }
                    // combineLatest emits only after both the playlist id and the playlist list
                    // have emitted, then again on each change, and maps the stored id to its
                    // playlist.
                    return@switchMap Flowable.combineLatest(
                            settingsRepository.getMusicPlaylistIdFlowable(),
                            playlists,
                            { playlistId: Long, playlistLists: List<Playlist> ->
                                var playlist = Playlist(Playlist.NO_ID, "")

                                // The loop stops at the first matching id, so a duplicate id
                                // resolves to the earliest playlist.
                                for (i in 0 until playlistLists.size) {
                                    val listPlaylist = playlistLists.elementAtOrNull(i)
                                    if (listPlaylist?.id == playlistId) {
                                        playlist = listPlaylist
                                        break
                                    }
                                }

                                return@combineLatest playlist
                            }
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    var title: String
                    val playlistActivity = activityReference.get()
                    if (playlistActivity != null) {
                        if (it.id == Playlist.NO_ID) {
                            // An unmatched id is written back as NO_ID, so the stored setting
                            // stops pointing at a playlist that was not found.
                            settingsRepository.musicPlaylistId = Playlist.NO_ID
                            title = activityReference.get()!!.getString(R.string.settings_music_mode_internal_no_playlist)
                        } else {
                            title = it.name
                        }

                        music.set(title)
                    }
                }, {
                    Log.e(TAG, "loadMusicMode error", it)
                })
    }

    private fun bindToRunServiceConfiguration(): Disposable {
        return runConfigurationHelper.getRunService()
                .filter { !it.isEmpty }
                .subscribe({
                    // A positive countdown number sends the user to the countdown screen;
                    // otherwise the run starts here and the active run screen opens, both given
                    // the current title.
                    if (settingsRepository.countdownNumber > 0) {
                        navigator.goToCountdown(title.get())
                    } else {
                        it.get()?.startRun()
                        navigator.goToActiveRun(title.get())
                    }
                }, {
                    // Any error ends this stream; only a FileNotFoundException also shows a toast,
                    // and every error is logged.
                    if (it is FileNotFoundException)
                        Toast.makeText(activityReference.get(), "Unable to read expansion file?", Toast.LENGTH_SHORT).show()
                    Log.w(TAG, "startRunDisposable error:", it)
                })
    }

    private fun buildRunConfiguration() {
        // The repair runs in the background and is not waited on, so run configuration starts
        // alongside it and the repair result is only logged on error.
        val disposable = runRepository.repairCrashedRuns()
                .subscribeOn(Schedulers.io())
                .subscribe({}, {
                    Log.e(TAG, "error repairing crashed runs: ${it.message}")
                })
        addSubscription(disposable)

        // The activity, mission code, title and details are asserted non-null, so this expects
        // both setData and a finished workout load.
        runConfigurationHelper.configureRunService(activityReference.get()!!, missionCode!!, title.get()!!, details.get()!!, Optional(workoutTime), Optional(workoutDistance))
    }

    private fun setExercises(instructions: List<InstructionNew>?) {
        // Clearing first makes each workout emission replace the rows rather than append to them.
        items.clear()

        // check for instructions
        if (instructions.isNullOrEmpty()) {
            // With no instructions the list simply stays empty.
            return
        }

        // check for context
        val context = contextRef.get() ?: return

        // stack up the exercises
        for (instruction in instructions) {
            // start new repeated section
            val totalRepetitions = instruction.repetitions
            // For example, an instruction with 3 repetitions and two exercises yields a header
            // row, two exercise rows and a closing repetition row, four in all; with 1 repetition
            // only the two exercise rows are added.
            if (totalRepetitions > 1) {
                val viewModel = DetailListItemViewModel()
                viewModel.setRepetitions(totalRepetitions, context)
                items.add(viewModel)
            }

            // build the exercises
            val exercises = instruction.exercises
            exercises?.forEach { exercise ->
                if ("RRR" == exercise.code) {
                    val viewModel = DetailListItemViewModel()
                    viewModel.setRunExercise(exercise)
                    items.add(viewModel)
                } else  {
                    val viewModel = DetailListItemViewModel()
                    viewModel.setExercise(exercise, context)
                    items.add(viewModel)
                }
            }

            // end repeated section
            if (totalRepetitions > 1) {
                val viewModel = DetailListItemViewModel()
                viewModel.type = Type.REPETITION
                items.add(viewModel)
            }
        }

        // The adapter is given the list and told to redraw every row, since rows may have been
        // removed as well as added.
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    private fun setExerciseHint(week: Int, workout: Int) {
        // Weeks 2 to 7 each pick one example image and its labels; any other week leaves the
        // fields at their current values, so they stay hidden when nothing was set before.
        when (week) {
            2, 5 -> {
                showExerciseExample.set(true)
                exerciseExample.set(R.drawable.exercise_example_heel_lift)
                exerciseExampleTitle.set(R.string.exercise_example_title_heel_lift)
                exerciseExampleDetail.set(R.string.exercise_example_detail_heel_lift)
            }
            3, 4 -> {
                showExerciseExample.set(true)
                exerciseExample.set(R.drawable.exercise_example_knee_lift)
                exerciseExampleTitle.set(R.string.exercise_example_title_knee_lift)
                exerciseExampleDetail.set(R.string.exercise_example_detail_knee_lift)
            }
            6 -> {
                showExerciseExample.set(true)
                exerciseExample.set(R.drawable.exercise_example_half_squat)
                exerciseExampleTitle.set(R.string.exercise_example_title_half_squat)
                exerciseExampleDetail.set(R.string.exercise_example_detail_half_squat)
            }
            7 -> {
                showExerciseExample.set(true)
                exerciseExample.set(R.drawable.exercise_example_skipping)
                exerciseExampleTitle.set(R.string.exercise_example_title_skipping)
                exerciseExampleDetail.set(R.string.exercise_example_detail_skipping)
            }
        }
    }
}
