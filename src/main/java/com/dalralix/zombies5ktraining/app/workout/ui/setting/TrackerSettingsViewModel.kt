/*
 * Keeps the tracker-mode, constant-pace and stride-length settings in step between
 * SettingsRepository and the data-binding fields a settings screen reads and edits. The three
 * subscriptions from getSubscriptions push each repository emission into the ObservableFields, and
 * the callbacks registered in init turn field edits back into setConstantSpeed and setStrideLength
 * calls. Mode buttons call setTrackerMode directly. timeSpan, distanceSpan and strideLength hold
 * the last values the subscriptions delivered, and edits rebuild them. Pace-time and stride edits
 * do nothing until the matching subscription has delivered a value.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.setting

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToLong
import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.DistanceUnit
import dalralix.com.runengine2.utils.TimeSpan

class TrackerSettingsViewModel @Inject constructor(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val analyticsManager: AnalyticsManager) : RxViewModel() {

    /**
     * Starts at 0 and is replaced by each mode the repository emits.
     */
    var trackerType: ObservableField<Int> = ObservableField(0)

    var paceUnits = ObservableField<String>()
    var paceMinutes = ObservableField<String>()
    var paceSeconds = ObservableField<String>()
    var stepMinorUnits = ObservableField<String>()
    var stepMajorUnits = ObservableField<String>()
    var stepsUnits = ObservableField<String>()
    var stepsMajor = ObservableField<String>()
    var stepsMinor = ObservableField<String>()
    var stepsMajorValues = ObservableField<Array<String>>()
    var stepsMinorValues = ObservableField<Array<String>>()

    var debugTrackerIsVisible = ObservableField<Boolean>(false)

    /**
     * Together with distanceSpan this is the constant pace, a time per one unit of distance
     * (distanceSpan is always 1.0 mile or 1.0 km when built here).
     */
    private var timeSpan: TimeSpan? = null
    private var distanceSpan: DistanceSpan? = null
    private var strideLength: DistanceSpan? = null

    /**
     * Compared case-insensitively by position: index 1 of paceUnitsStrings means miles and
     * anything else kilometres, while index 0 of strideUnitsStrings means feet and anything else
     * metres.
     */
    internal var paceUnitsStrings: Array<String> = context.resources.getStringArray(R.array.pace_units)
    internal var strideUnitsStrings: Array<String> = context.resources.getStringArray(R.array.step_units)

    init {
        debugTrackerIsVisible.set(false)

        // Calling set() from a loader also fires these callbacks, so repository values can flow
        // straight back into the repository; the loaders skip set() when the text already matches
        // to keep that from happening needlessly.
        stepsMajor.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                stepsMajor.get()?.let { onStepsMajorChanged(it) }
            }

        })

        stepsMinor.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                stepsMinor.get()?.let { onStepsMinorChanged(it) }
            }
        })

        stepsUnits.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                stepsUnits.get()?.let { onStepsUnitsChanged(it) }
            }
        })

        paceMinutes.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                paceTimeChanged()
            }
        })

        paceSeconds.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                paceTimeChanged()
            }
        })

        paceUnits.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                paceUnits.get()?.let { onPaceUnitsChanged(it) }
            }
        })
    }

    /**
     * One disposable per repository stream; the base class owns their lifetime.
     */
    override fun getSubscriptions(): Array<Disposable> {
        return arrayOf(loadTrackerMode(), loadPace(), loadStepsDistance())
    }

    fun onGpsClicked(view: View) {
        // trackerType receives the same mode codes back from the repository.
        saveTracker(SettingsRepository.TRACKER_MODE_GPS)
        analyticsManager.setPropertyTracker("gps")
    }

    fun onStepsClicked(view: View) {
        saveTracker(SettingsRepository.TRACKER_MODE_STEP)
        analyticsManager.setPropertyTracker("steps")
    }

    fun onConstantClicked(view: View) {
        saveTracker(SettingsRepository.TRACKER_MODE_CONSTANT)
        analyticsManager.setPropertyTracker("constant")
    }

    /**
     * The debug button stores GPS mode and reports "gps" to analytics.
     */
    fun onDebugClicked(view: View) {
        onGpsClicked(view)
    }

    /**
     * Blank fields count as 0, but non-numeric text makes toInt throw; e.g. "7" and "30" give 450
     * seconds, which is saved only if it differs from the loaded timeSpan.
     */
    private fun paceTimeChanged() {
        val seconds = paceSeconds.get()?.toInt() ?: 0
        val minutes = paceMinutes.get()?.toInt() ?: 0
        val totalSeconds = seconds + minutes * 60

        // A null timeSpan means no pace has loaded yet, so the edit is dropped rather than saved
        // without a time.
        this.timeSpan?.let {
            if (it.timeUnit.toSeconds(it.value) != totalSeconds.toLong()) {
                this.timeSpan = TimeSpan(TimeUnit.SECONDS, totalSeconds.toLong())
                settingsRepository.setConstantSpeed(Pair.create(distanceSpan, timeSpan))
            }
        }
    }

    fun onPaceUnitsChanged(value: String) {
        // Rebuilds the distance as one whole unit and saves it even if timeSpan is still null.
        distanceSpan = if (paceUnitsStrings[1].equals(value, ignoreCase = true)) {
            DistanceSpan(DistanceUnit.MILES, 1.0)
        } else {
            DistanceSpan(DistanceUnit.KILOMETERS, 1.0)
        }

        settingsRepository.setConstantSpeed(Pair.create(distanceSpan, timeSpan))
    }

    private fun loadTrackerMode(): Disposable {
        return settingsRepository.trackerModeObservable.subscribe { t -> trackerType.set(t) }
    }

    private fun loadStepsDistance(): Disposable {
        // Splits the stride into whole major units plus a minor remainder for the two pickers,
        // switching picker arrays and symbols to the stride's unit first.
        return settingsRepository.strideLengthObservable.subscribe {
            strideLength = it

            val strideUnits = context.resources.getStringArray(R.array.step_units)

            val primaryUnitValue: Int
            val secondaryUnitValue: Int

            if (it.distanceUnit == DistanceUnit.METERS) {
                // Setting stepsUnits here fires onStepsUnitsChanged, which converts and saves the
                // stride in that unit.
                if (!strideUnits[1].equals(stepsUnits.get().orEmpty(), ignoreCase = true)) {
                    stepsUnits.set(strideUnits[1])
                }

                stepsMajorValues.set(context.resources.getStringArray(R.array.step_metres))
                stepsMinorValues.set(context.resources.getStringArray(R.array.step_centimetres))

                stepMajorUnits.set(context.getString(R.string.step_unit_symbol_metre))
                stepMinorUnits.set(context.getString(R.string.step_unit_symbol_centimetre))

                primaryUnitValue = it.distanceUnit.toMeters(it.value).toInt()
                // Centimetres are floored, then odd values are bumped up by one: 0.75 m gives 0
                // and 76, and 0.7599 m floors to 75 and also becomes 76.
                var secondary = Math.floor((it.value - primaryUnitValue) * 100).toInt()

                if (secondary % 2 != 0) secondary++

                secondaryUnitValue = secondary
            } else {
                if (!strideUnits[0].equals(stepsUnits.get().orEmpty(), ignoreCase = true)) {
                    stepsUnits.set(strideUnits[0])
                }

                stepsMajorValues.set(context.resources.getStringArray(R.array.step_feet))
                stepsMinorValues.set(context.resources.getStringArray(R.array.step_inches))

                stepMajorUnits.set(context.getString(R.string.step_unit_symbol_feet))
                stepMinorUnits.set(context.getString(R.string.step_unit_symbol_inches))

                primaryUnitValue = it.distanceUnit.toFeet(it.value).toInt()
                // Inches are floored from the fraction: 2.5 ft gives 2 and floor(0.5 × 12) = 6.
                var secondary = Math.floor((it.value - primaryUnitValue) * 12).toInt()

                secondaryUnitValue = secondary
            }

            // Setting these fires onStepsMajorChanged or onStepsMinorChanged, which rebuild and
            // save the stride.
            val primaryUnits = "" + primaryUnitValue
            if (!primaryUnits.equals(stepsMajor.get().orEmpty(), ignoreCase = true)) {
                stepsMajor.set(primaryUnits)
            }

            val secondaryUnits = "" + secondaryUnitValue
            if (!secondaryUnits.equals(stepsMinor.get().orEmpty(), ignoreCase = true)) {
                stepsMinor.set(secondaryUnits)
            }
        }
    }

    private fun loadPace(): Disposable {
        return settingsRepository.constantSpeedObservable.subscribe { speed ->
            val paceDistance = speed.first
            val paceTime = speed.second

            // A pair with either side null skips the whole emission, leaving fields and spans
            // unchanged.
            if (paceDistance == null || paceTime == null) {
                return@subscribe
            }

            distanceSpan = paceDistance
            timeSpan = paceTime

            // Set the pace
            val paceString = if (paceDistance.distanceUnit == DistanceUnit.MILES) {
                paceUnitsStrings[1]
            } else {
                paceUnitsStrings[0]
            }

            if (!paceString.equals(paceUnits.get().orEmpty(), ignoreCase = true)) {
                paceUnits.set(paceString)
            }

            // toMinutes truncates, and the remainder is the seconds: TimeSpan(SECONDS, 452) gives
            // 7 and 32.
            val minutes = paceTime.timeUnit.toMinutes(paceTime.value)
            val seconds = paceTime.timeUnit.toSeconds(paceTime.value) - minutes * 60
            // 32 / 5 = 6.4 rounds to 6, giving 30; 33 rounds to 35; 58 gives 11.6 → 12 → 60, shown
            // beside the same minute value.
            var roundedSeconds = (seconds / 5.0f).roundToLong() * 5 //round to nearest 5

            val minuteString = "" + minutes
            val secondString = "" + roundedSeconds

            // When the rounded seconds differ from the stored time, the callback fired by these
            // sets saves the rounded total.
            if (!minuteString.equals(paceMinutes.get().orEmpty(), ignoreCase = true)) {
                paceMinutes.set(minuteString)
            }

            if (!secondString.equals(paceSeconds.get().orEmpty(), ignoreCase = true)) {
                paceSeconds.set(secondString)
            }
        }
    }

    private fun saveTracker(tracker_mode: Int) {
        settingsRepository.setTrackerMode(tracker_mode)
    }

    /**
     * Converts the current stride into the chosen unit, e.g. 0.76 m becomes about 2.49 ft, then
     * saves it; with no stride loaded, the null strideLength is passed on unchanged.
     */
    private fun onStepsUnitsChanged(unitString: String) {
        if (strideLength != null) {
            var unit: DistanceUnit
            var distance: Double

            if (strideUnitsStrings[0].equals(unitString, ignoreCase = true)) {
                unit = DistanceUnit.FEET
                distance = strideLength!!.distanceUnit.toFeet(strideLength!!.value)
            } else {
                unit = DistanceUnit.METERS
                distance = strideLength!!.distanceUnit.toMeters(strideLength!!.value)
            }

            strideLength = DistanceSpan(unit, distance)
        }

        settingsRepository.setStrideLength(strideLength)
    }

    /**
     * Replaces the whole part and keeps the fraction: a 2.5 stride with major "3" becomes 3.5 in
     * the same unit; non-numeric text makes toInt throw.
     */
    private fun onStepsMajorChanged(majorValue: String) {
        strideLength?.let {
            val unitEntered = strideLength!!.value
            val strideIntValue = unitEntered.toInt()
            val strideDecimalValue = unitEntered - strideIntValue

            val majorInt = majorValue.toInt()
            val strideStepsValue = majorInt.toDouble() + strideDecimalValue

            strideLength = DistanceSpan(strideLength!!.distanceUnit, strideStepsValue)
            settingsRepository.setStrideLength(strideLength)
        }
    }

    /**
     * Replaces the fraction and keeps the whole part: minor 6 on a feet stride gives 2 + 6/12 =
     * 2.5, and minor 76 on a metres stride gives 0 + 0.76.
     */
    private fun onStepsMinorChanged(minorStr: String) {
        strideLength?.let {
            val minorValue = minorStr.toInt()
            val strideIntValue = strideLength!!.value.toInt()

            val secondaryStrideUnits: Double
            secondaryStrideUnits = if (strideLength!!.distanceUnit == DistanceUnit.METERS) {
                minorValue / 100.0
            } else {
                minorValue / 12.0
            }

            strideLength = DistanceSpan(strideLength!!.distanceUnit, strideIntValue.toDouble() + secondaryStrideUnits)
            settingsRepository.setStrideLength(strideLength)
        }
    }
}
