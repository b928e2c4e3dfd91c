/*
 * Builds the progress report's week grid and its summary figures. The init block creates nine week
 * entries, an induction week followed by numbered weeks 1 to 8, and wraps each in a provided list
 * item view model shown three per row. The three subscriptions returned from getSubscriptions fill
 * them in. Workout records mark completed workouts on the shared week objects, the oldest run sets
 * the first run date, and a zip of the longest run and the summed distance sets the longest run
 * text, its whole kilometres and the total distance text. Each stream logs its errors instead of
 * passing them on.
 */
package com.dalralix.zombies5ktraining.app.progress.ui

import android.content.Context
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalralix.gameengine.format.DistanceFormatter
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.progress.model.WorkoutWeek
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository
import com.dalralix.zombies5ktraining.data.RunRecord
import com.dalralix.zombies5ktraining.data.WorkoutRecord

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

import me.tatarka.bindingcollectionadapter2.ItemBinding

import dalralix.com.runengine2.utils.DistanceSpan

class ProgressReportViewModel @Inject
constructor(
    context: Context,
    private val runRepository: RunRepository,
    private val workoutRepository: WorkoutRepository,
    weekProgressProvider: Provider<ListItemWeekProgressViewModel>,
    private val distanceFormatter: DistanceFormatter
) : RxViewModel() {

    @JvmField
    val items: ObservableArrayList<ListItemWeekProgressViewModel> = ObservableArrayList()
    @JvmField
    val itemView: ItemBinding<ListItemWeekProgressViewModel>
    @JvmField
    var firstRunDate: ObservableField<String> = ObservableField()
    @JvmField
    var longestRun: ObservableField<String> = ObservableField()
    @JvmField
    var totalDistance: ObservableField<String> = ObservableField()
    @JvmField
    var maximumKilometresRun: ObservableField<Int> = ObservableField(0)
    // Runs parallel to items by index: index 0 is the induction week and index n is week n.
    // bindToWorkouts indexes this list directly by a record's week number.
    private val weeks: MutableList<WorkoutWeek> = mutableListOf()
    @JvmField
    val listLayoutManager: GridLayoutManager

    override fun getSubscriptions(): Array<Disposable> = arrayOf(
            bindToWorkouts(),
            bindToLongestRun(),
            bindToFirstRun()
        )

    init {
        listLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)

        itemView = ItemBinding.of(BR.progressWeekViewModel, R.layout.list_item_progress_report_week)

        val progressReportWeekFormat = context.getString(R.string.progress_report_week_format)

        var weekIndex = 0
        // Nine entries make 0 to 8 the valid week indexes.
        while (weekIndex < 9) {
            val workoutWeek = WorkoutWeek()
            if (weekIndex == 0) {
                workoutWeek.setIsInductionWeek(true)
                workoutWeek.title = context.getString(R.string.progress_report_induction_week)
            } else {
                // Numbered weeks fill the format string with their index, so index 3 gets the week
                // 3 title.
                workoutWeek.title = String.format(Locale.getDefault(), progressReportWeekFormat, weekIndex)
            }

            val itemViewModel = weekProgressProvider.get()
            itemViewModel.item = workoutWeek

            weeks.add(weekIndex, workoutWeek)
            items.add(itemViewModel)

            weekIndex++
        }
    }

    private fun bindToFirstRun(): Disposable {
        // The list is sorted newest first, so lastOrNull gives the oldest run. An empty list
        // clears the date.
        return runRepository.allSortedNewestFirst
            .subscribe({ runs ->
                runs.lastOrNull()?.let { run ->
                    val dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.DEFAULT)
                    firstRunDate.set(dateFormat.format(run.startTime))
                } ?: firstRunDate.set(null)
            }, { throwable -> Log.e(TAG, "error getting first run: " + throwable.message) })
    }

    private fun bindToLongestRun(): Disposable {
        // Each source contributes only its first value and falls back to a default when empty: a
        // placeholder record with version "JUNK" and a total of 0.0. The zip therefore emits
        // exactly once, and these fields are not updated after that.
        return Single.zip<RunRecord, Double, Pair<RunRecord, Double>>(
            runRepository.longestRun.first(RunRecord(version = "JUNK")),
            runRepository.sumTotalDistances.first(0.0),
            BiFunction { run, distance -> Pair(run, distance) })
            .subscribe({ (run, totalDistance) ->

                // do we have a run?
                if (run.version != "JUNK") {
                    val distance = run.totalDistance
                    // A longest run with no total distance leaves the previous texts and kilometre
                    // value unchanged.
                    if (distance != null) {
                        val formattedDistance = distanceFormatter.format(distance)
                        // toInt truncates, so a 4.8 km run sets maximumKilometresRun to 4.
                        val totalDistanceInKilometres = distance.distanceUnit.toKilometers(distance.value)
                        // The formatter's two parts are joined with a space, and the second part
                        // is lowercased in the default locale.
                        longestRun.set(String.format(Locale.getDefault(), "%s %s", formattedDistance.first, formattedDistance.second?.lowercase(Locale.getDefault())))
                        maximumKilometresRun.set(totalDistanceInKilometres.toInt())
                    }
                } else {
                    longestRun.set(null)
                    maximumKilometresRun.set(0)
                }

                // set total distance
                if (totalDistance > 0.0) {
                    // The summed total is wrapped in DistanceSpan's default unit before it is
                    // formatted.
                    val distance = DistanceSpan(
                        DistanceSpan.getDefaultUnit(),
                        totalDistance)
                    val formattedDistance = distanceFormatter.format(distance)
                    this.totalDistance.set(String.format(Locale.getDefault(), "%s %s", formattedDistance.first, formattedDistance.second?.lowercase(Locale.getDefault())))
                } else {
                    this.totalDistance.set(null)
                }
            },
                { throwable -> Log.e(TAG, "error getting longest run and sums: " + throwable.message) })
    }

    private fun bindToWorkouts(): Disposable {
        return workoutRepository
            .all
            .subscribe({ workouts ->
                for (record in workouts) {
                    // Records for week 1 and later are routed by workout number. A record for week
                    // 0 or below only sets workout 2 of the induction week.
                    if (record.week > 0) {
                        setProgress(weeks[record.week], record)
                    } else {
                        weeks[0].isWorkout2Completed = record.completed
                    }
                }

                // Runs after all records are applied, re-setting each item's week to the same
                // shared object it was given in init.
                for (index in weeks.indices) {
                    items[index]?.item = weeks[index]
                }
            }, { throwable -> Log.e(TAG, "error getting workouts: " + throwable.message) })
    }

    private fun setProgress(week: WorkoutWeek, record: WorkoutRecord) {
        // Workout numbers other than 1, 2 and 3 change nothing.
        if (record.workout == 1) {
            week.isWorkout1Completed = record.completed
        } else if (record.workout == 2) {
            week.isWorkout2Completed = record.completed
        } else if (record.workout == 3) {
            week.isWorkout3Completed = record.completed
        }
    }

    companion object {
        private const val TAG = "ProgressReportViewModel"
    }
}
