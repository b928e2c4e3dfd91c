/*
 * Holds the observable values that one row of a workout's instruction list binds to, and fills
 * them through one of three setters depending on what the row shows. setExercise picks the label,
 * colour and circle image from whether the exercise is a run, a walk or something else, then works
 * out the duration and its unit. setRepetitions and setRunExercise each change only part of the
 * row. `type` records which setter ran last.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.detail

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.data.ExerciseNew
import java.util.Locale

class DetailListItemViewModel {

    var text: ObservableField<String> = ObservableField()
    var textColor: ObservableField<Int> = ObservableField(0)
    var duration: ObservableField<String> = ObservableField()
    var durationUnit: ObservableField<String> = ObservableField()
    var durationImage: ObservableField<Int> = ObservableField(0)
    var type: Type = Type.NONE

    enum class Type {
        NONE,
        EXERCISE,
        REPETITION,
        RUN
    }

    /**
     * Timed example: 90 seconds is over 60, so it becomes 90 / 60 = 1 (integer division drops the
     * remainder) with the minutes unit, while exactly 60 stays 60 with the seconds unit; an
     * untimed exercise shows durationInSeconds as a count with the reps unit.
     */
    fun setExercise(item: ExerciseNew, context: Context) {
        type = Type.EXERCISE
        var duration = item.durationInSeconds
        when {
            // isRun is checked before isWalk, so an item flagged as both is shown as a run.
            item.isRun -> {
                text.set(context.getString(R.string.exercise_list_run))
                textColor.set(ContextCompat.getColor(context, R.color.exercise_run))
                durationImage.set(R.drawable.circle_red)
            }
            item.isWalk -> {
                text.set(context.getString(R.string.exercise_list_walk))
                textColor.set(ContextCompat.getColor(context, R.color.exercise_walk))
                durationImage.set(R.drawable.circle_green)
            }
            else -> {
                // A null title sets the text to null.
                text.set(item.title?.uppercase(Locale.getDefault()))
                textColor.set(ContextCompat.getColor(context, R.color.exercise_other))
                durationImage.set(R.drawable.circle_blue)
            }
        }
        if (item.isTimed) {
            if (duration > 60) {
                duration /= 60
                durationUnit.set(context.getString(R.string.exercise_list_duration_mins))
            } else {
                durationUnit.set(context.getString(R.string.exercise_list_duration_secs))
            }
        } else {
            durationUnit.set(context.getString(R.string.exercise_list_duration_reps))
        }
        this.duration.set(duration.toString())
    }

    /**
     * Only the type and text change here, so the duration fields keep whatever an earlier setter
     * put in them.
     */
    fun setRepetitions(reps: Int, context: Context) {
        type = Type.REPETITION
        text.set(String.format(Locale.getDefault(), context.getString(R.string.exercise_list_repitition_format), reps))
    }

    fun setRunExercise(run: ExerciseNew) {
        type = Type.RUN
        // Integer division by 1000 with a "K" suffix, so 5000 gives "5K" and 2500 gives "2K"; the
        // text, colour and image are left unchanged.
        this.duration.set("${run.durationInSeconds/1000}K")
    }

}
