/*
 * Backs one card in the workout list by turning a WorkoutRecord into observable fields for data
 * binding. The constructor reads the title strings, the screen height and two card dimensions
 * once. setItem then fills the title, summary, lock state and top padding for a record.
 * setColorRandom picks the card background, the pin colour and the pin's horizontal offset from
 * one number. onItemClicked sends the user to the membership screen or to the workout detail,
 * using the same lock rule as setItem.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.databinding.ObservableField
import com.dalralix.mvvm.RxItemViewModel
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.data.WorkoutRecord
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

open class ListItemWorkoutViewModel @Inject constructor(context: Context, navigator: Navigator) : RxItemViewModel<WorkoutRecord>() {

    private val weekFormatString: String
    private val introWeekString: String
    protected var navigator: Navigator = navigator

    override fun getSubscriptions() = emptyArray<Disposable>()

    var height: ObservableField<Int> = ObservableField(0)
    var width: ObservableField<Int> = ObservableField(0)
    var paddingTop: ObservableField<Int> = ObservableField(0)
    var title: ObservableField<String> = ObservableField()
    var summary: ObservableField<String> = ObservableField()
    var visible: ObservableField<Boolean> = ObservableField(true)
    var locked: ObservableField<Boolean> = ObservableField(true)
    var backgroundImage: ObservableField<Int> = ObservableField(0)
    var pinColorResId: ObservableField<Int> = ObservableField(0)
    var marginRight: ObservableField<Int> = ObservableField(0)

    private val marginSize : Float
    private val cardSize: Float

    init {
        weekFormatString = context.getString(R.string.workout_list_title_format_string)
        introWeekString = context.getString(R.string.workout_list_title_introduction_week)
        // Resources.getSystem() reports the whole display, so each card is half the physical
        // screen height whatever the window size.
        val halfScreenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat() / 2
        this.height.set(halfScreenHeight.toInt())

        marginSize = context.getResources().getDimension(R.dimen.workout_list_card_pin_margin)
        cardSize = context.getResources().getDimension(R.dimen.workout_list_card_width)
        // Default pin offset, which setColorRandom overwrites.
        this.marginRight.set(marginSize.toInt())
    }

    /**
     * A null item hides the card and clears locked; paddingTop is applied in both cases.
     */
    open fun setItem(item: WorkoutRecord?, verticalPadding : Int, position: Int){
        super.item = item
        if (item != null) {

            this.visible.set(true)
            this.summary.set(item.summary)

            // A week of zero or below shows the introduction title in place of the formatted
            // week/workout title.
            if(item.week > 0){
                this.title.set(String.format(Locale.getDefault(), weekFormatString, item.week, item.workout))
            } else {
                this.title.set(introWeekString)
            }

            // A card is locked only while the record is locked and purchased is not true, so a
            // null purchased still counts as unpurchased.
            this.locked.set(item.isLocked && item.purchased != true)
        } else {
            this.visible.set(false)
            this.locked.set(false)
        }
        this.paddingTop.set(verticalPadding)
    }

    fun setColorRandom(colorRand: Int){
        // The order of tests matters: multiples of 3 (0, 3, 6) are green, the remaining even
        // numbers (2, 4) are blue, and every other value is creme.
        if(colorRand % 3 == 0){
            this.backgroundImage.set(R.drawable.workout_list_card_green)
        } else if(colorRand % 2 == 0) {
            this.backgroundImage.set(R.drawable.workout_list_card_blue)
        } else {
            this.backgroundImage.set(R.drawable.workout_list_card_creme)
        }

        // The offset steps evenly across the card: with cardSize 300 and marginSize 20, the step
        // is (300 - 40) / 7 ≈ 37.1, so 0 gives 20 and 7 gives 280. Values outside 0..7 are not
        // clamped.
        marginRight.set(((cardSize - 2 * marginSize) / 7 * colorRand + marginSize).toInt())

        when(colorRand){
            0 -> this.pinColorResId.set(R.color.pin_color_1)
            1 -> this.pinColorResId.set(R.color.pin_color_2)
            2 -> this.pinColorResId.set(R.color.pin_color_3)
            3 -> this.pinColorResId.set(R.color.pin_color_4)
            4 -> this.pinColorResId.set(R.color.pin_color_5)
            5 -> this.pinColorResId.set(R.color.pin_color_6)
            6 -> this.pinColorResId.set(R.color.pin_color_7)
            else -> this.pinColorResId.set(R.color.pin_color_1)
        }
    }

    override fun onItemClicked(view: View) {
        val item = this.item
        if(item != null) {
            if (item.isLocked == true && item.purchased != true) {
                navigator.goToMembership()
            } else {
                navigator.goToWorkoutDetail(item.id)
            }
        }
    }
}
