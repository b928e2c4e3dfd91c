/*
 * Presents one completed workout record in the list. setItem first runs the parent's own setup,
 * then fills the bound text fields from the record and picks a per-mission artwork with its
 * margins. A click routes either to the membership screen or to the workout's detail. Margins are
 * worked out in dp, turned into pixels with the system display density, and published through
 * ObservableFields that the layout binds to. The system display metrics are read once, when the
 * view model is built, and feed both the height set in init and every margin calculation.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.databinding.ObservableField
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.data.WorkoutRecord
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Builds on ListItemWorkoutViewModel, whose height, summary, item and navigator it uses; the
 * constructor just forwards its injected arguments.
 */
class ListItemWorkoutCompletedViewModel @Inject constructor(
        context: Context,
        navigator: Navigator)
    : ListItemWorkoutViewModel(context, navigator) {

    override fun getSubscriptions(): Array<Disposable> = arrayOf()

    //region Public ObservableFields

    var week = ObservableField<String>()
    /**
     * Workout number within the week, as text; it is written only when the record's week is above
     * zero.
     */
    var workout = ObservableField<String>()
    var completedDate = ObservableField<String>()
    /**
     * Drawable resource id of the mission artwork; it is 0 until a mission has been displayed.
     */
    var completedImageLeft = ObservableField<Int>(0)
    /**
     * String resource id for the week label, switched between R.string.week and the
     * introduction-week title.
     */
    var weekText = ObservableField<Int>(R.string.week)
    var isInduction = ObservableField<Boolean>(false)
    /**
     * Item margins are in pixels, already multiplied by the density and then by 1.2 in
     * setDisplayForMission.
     */
    var itemMarginTop = ObservableField<Int>(0)
    var itemMarginBottom = ObservableField<Int>(0)
    var itemMarginLeft = ObservableField<Int>(0)
    var itemMarginRight = ObservableField<Int>(0)
    /**
     * Completed-label margins are in pixels scaled by the density alone, without the 1.2 factor.
     */
    var completedMarginBottom = ObservableField<Int>(0)
    var completedMarginRight = ObservableField<Int>(0)


    //endregion

    private val metrics = Resources.getSystem().displayMetrics

    /**
     * Half of the system screen height in pixels. This relies on metrics being declared above this
     * block, because property initializers run in order.
     */
    init {
        height.set(metrics.heightPixels / 2)
    }


    /**
     * Runs the parent's setItem first so its state is in place before the fields below are set; a
     * null item leaves every field here as it was.
     */
    override fun setItem(item: WorkoutRecord?, verticalPadding: Int, position: Int) {
        super.setItem(item, verticalPadding, position)
        item?.let {
            summary.set(it.diary)

            // A week of 0 or below counts as the introduction week: the label switches and
            // isInduction turns true, while week and workout are not written.
            if (it.week > 0) {
                week.set("${it.week}")
                workout.set("${it.workout}")
                weekText.set(R.string.week)
                isInduction.set(false)
            } else {
                weekText.set(R.string.workout_list_title_introduction_week)
                isInduction.set(true)
            }

            // A record without a completed date shows the current date instead.
            val date = item.completedDate ?: Date()
            // Formats as weekday abbreviation, two-digit day and short month name in the device
            // locale; a new formatter is built on each call.
            val sdf = SimpleDateFormat("EEE dd MMM", Locale.getDefault())
            this@ListItemWorkoutCompletedViewModel.completedDate.set(sdf.format(date))
            setDisplayForMission(it.missionCode)
        }
    }

    override fun onItemClicked(view: View) {
        item?.let {
            // purchased is compared with true, so null counts as not purchased. A locked record
            // with purchased null or false goes to membership, and any other record opens its
            // detail by id. A null item ignores the click.
            if (it.isLocked && it.purchased != true) {
                navigator.goToMembership()
            } else {
                navigator.goToWorkoutDetail(it.id)
            }
        }
    }

    /**
     * Starts from default margins in dp, converted to pixels with the system density and truncated
     * by toInt. The matching mission branch then overrides some of them, and the result is
     * published. A branch changes only the values it names, so any value it leaves out keeps its
     * default.
     */
    private fun setDisplayForMission(missionCode: String) {
        var imageId = 0
        var topMargin = (30*metrics.density).toInt()
        var bottomMargin = (30*metrics.density).toInt()
        var rightMargin = (16*metrics.density).toInt()
        var leftMargin = 0
        var completedBottomMargin = (26*metrics.density).toInt()
        var completedRightMargin = (16*metrics.density).toInt()
        // Any code not listed here, including an unexpected value, takes the else branch.
        when (missionCode) {
            "B-E01" -> {
                imageId = R.drawable.item_z5k_b_e01

                // Worked example at density 2.0: top becomes 120 px and left 320 px, while bottom
                // and right keep their defaults of 60 and 32. After the 1.2 scale below, the item
                // margins are 144, 72, 384 and 38 (38.4 truncated).
                topMargin = (60*metrics.density).toInt()
                leftMargin = (160*metrics.density).toInt()

                completedRightMargin = (110*metrics.density).toInt()
                completedBottomMargin = (10*metrics.density).toInt()

            }

            "B-E02" -> {
                imageId = R.drawable.item_z5k_b_e02

                // A top margin of 0 stays 0 after scaling.
                topMargin = 0
                leftMargin = (160*metrics.density).toInt()

                completedBottomMargin = (15*metrics.density).toInt()
                completedRightMargin = (110*metrics.density).toInt()

            }

            "B-E03" -> {
                imageId = R.drawable.item_z5k_b_e03

                topMargin = (30*metrics.density).toInt()
                leftMargin = (160*metrics.density).toInt()

                completedBottomMargin = (20*metrics.density).toInt()
                completedRightMargin = (180*metrics.density).toInt()

            }

            "B-E04" -> {
                imageId = R.drawable.item_z5k_b_e04

                topMargin = (110*metrics.density).toInt()
                leftMargin = (12*metrics.density).toInt()
                rightMargin = (86*metrics.density).toInt()

                completedBottomMargin = (40*metrics.density).toInt()
                completedRightMargin = (35*metrics.density).toInt()

            }
            "B-E05" -> {
                imageId = R.drawable.item_z5k_b_e05

                topMargin = (30*metrics.density).toInt()
                leftMargin = (160*metrics.density).toInt()

                completedBottomMargin = (26*metrics.density).toInt()
                completedRightMargin = (120*metrics.density).toInt()

            }

            "B-E06" -> {
                imageId = R.drawable.item_z5k_b_e06

                topMargin = (96*metrics.density).toInt()
                leftMargin = (16*metrics.density).toInt()

                completedBottomMargin = (26*metrics.density).toInt()
                completedRightMargin = (25*metrics.density).toInt()

            }
            "B-E07" -> {
                imageId = R.drawable.item_z5k_b_e07

                topMargin = (80*metrics.density).toInt()
                leftMargin = (80*metrics.density).toInt()
                // rightMargin is cleared to 0 here instead of keeping the 16 dp default.
                rightMargin = 0

                completedBottomMargin = (30*metrics.density).toInt()
                completedRightMargin = (160*metrics.density).toInt()

            }
            "B-E08" -> {
                imageId = R.drawable.item_z5k_b_e08

                topMargin = (10*metrics.density).toInt()
                leftMargin = (160*metrics.density).toInt()

                completedBottomMargin = (15*metrics.density).toInt()
                completedRightMargin = (100*metrics.density).toInt()

            }
            "B-E09" -> {
                imageId = R.drawable.item_z5k_b_e09

                topMargin = (120*metrics.density).toInt()
                leftMargin = (2*metrics.density).toInt()
                rightMargin = (96*metrics.density).toInt()

                completedBottomMargin = (40*metrics.density).toInt()
                completedRightMargin = (40*metrics.density).toInt()

            }
            "B-E10" -> {
                imageId = R.drawable.item_z5k_b_e10

                // This branch also changes the bottom margin from its 30 dp default.
                bottomMargin = (12*metrics.density).toInt()
                topMargin = (60*metrics.density).toInt()
                leftMargin = (160*metrics.density).toInt()

                completedBottomMargin = (140*metrics.density).toInt()
                completedRightMargin = (30*metrics.density).toInt()

            }
            "B-E11" -> {
                imageId = R.drawable.item_z5k_b_e11

                topMargin = (10*metrics.density).toInt()
                leftMargin = (155*metrics.density).toInt()

                completedBottomMargin = (26*metrics.density).toInt()
                completedRightMargin = (100*metrics.density).toInt()

            }
            "B-E12" -> {
                imageId = R.drawable.item_z5k_b_e12

                topMargin = (80*metrics.density).toInt()
                leftMargin = (90*metrics.density).toInt()

                completedBottomMargin = (40*metrics.density).toInt()
                completedRightMargin = (190*metrics.density).toInt()

            }
            "B-E13" -> {
                imageId = R.drawable.item_z5k_b_e13

                topMargin = (110*metrics.density).toInt()
                leftMargin = 0
                rightMargin = (60*metrics.density).toInt()

                completedBottomMargin = (35*metrics.density).toInt()
                completedRightMargin = (30*metrics.density).toInt()

            }
            "B-E14" -> {
                imageId = R.drawable.item_z5k_b_e14

                topMargin = (110*metrics.density).toInt()
                leftMargin = 0
                rightMargin = (40*metrics.density).toInt()

                completedBottomMargin = (34*metrics.density).toInt()
                completedRightMargin = (30*metrics.density).toInt()

            }
            "B-E15" -> {
                imageId = R.drawable.item_z5k_b_e15

                topMargin = (50*metrics.density).toInt()
                leftMargin = (90*metrics.density).toInt()
                rightMargin = 0

                completedBottomMargin = (27*metrics.density).toInt()
                completedRightMargin = (130*metrics.density).toInt()

            }
            "B-E16" -> {
                imageId = R.drawable.item_z5k_b_e16

                topMargin = (60*metrics.density).toInt()
                leftMargin = (135*metrics.density).toInt()
                rightMargin = (12*metrics.density).toInt()

                // completedRightMargin is not set here, so it keeps its 16 dp default.
                completedBottomMargin = (15*metrics.density).toInt()

            }
            "B-E17" -> {
                // Neither completed margin is set here, so they stay at 26 dp for the bottom and
                // 16 dp for the right.
                imageId = R.drawable.item_z5k_b_e17

                topMargin = (125*metrics.density).toInt()
                leftMargin = 0
                rightMargin = (30*metrics.density).toInt()

            }
            "B-E18" -> {
                imageId = R.drawable.item_z5k_b_e18

                topMargin = (110*metrics.density).toInt()
                leftMargin = 0
                rightMargin = (30*metrics.density).toInt()


                completedBottomMargin = (130*metrics.density).toInt()
                completedRightMargin = (30*metrics.density).toInt()

            }
            "B-E19" -> {
                imageId = R.drawable.item_z5k_b_e19

                topMargin = (80*metrics.density).toInt()
                leftMargin = 0
                rightMargin = (60*metrics.density).toInt()

                completedBottomMargin = (40*metrics.density).toInt()
                completedRightMargin = (30*metrics.density).toInt()

            }
            "B-E20" -> {
                imageId = R.drawable.item_z5k_b_e20

                topMargin = (80*metrics.density).toInt()
                leftMargin = (100*metrics.density).toInt()

                completedBottomMargin = (15*metrics.density).toInt()
                completedRightMargin = (30*metrics.density).toInt()

            }
            "B-E21" -> {
                imageId = R.drawable.item_z5k_b_e21

                topMargin = (110*metrics.density).toInt()
                leftMargin = (110*metrics.density).toInt()

                completedBottomMargin = (20*metrics.density).toInt()
                completedRightMargin = (185*metrics.density).toInt()

            }
            "B-E22" -> {
                imageId = R.drawable.item_z5k_b_e22

                topMargin = (80*metrics.density).toInt()
                leftMargin = (130*metrics.density).toInt()

                completedBottomMargin = (30*metrics.density).toInt()
                completedRightMargin = (175*metrics.density).toInt()

            }
            "B-E23" -> {
                imageId = R.drawable.item_z5k_b_e23

                topMargin = (50*metrics.density).toInt()
                leftMargin = (130*metrics.density).toInt()
                rightMargin = 0

                completedBottomMargin = (40*metrics.density).toInt()
                completedRightMargin = (170*metrics.density).toInt()

            }
            "B-E24" -> {
                imageId = R.drawable.item_z5k_b_e24

                bottomMargin = (40*metrics.density).toInt()
                topMargin = (90*metrics.density).toInt()
                leftMargin = (12*metrics.density).toInt()
                rightMargin = (86*metrics.density).toInt()

                completedBottomMargin = (40*metrics.density).toInt()
                completedRightMargin = (40*metrics.density).toInt()

            }

            else -> {//B-E99
                // Fallback artwork and margins for any code not matched above.
                imageId = R.drawable.item_z5k_b_e99

                bottomMargin = (50*metrics.density).toInt()
                topMargin = (30*metrics.density).toInt()
                leftMargin = (185*metrics.density).toInt()

                completedBottomMargin = (15*metrics.density).toInt()
                completedRightMargin = (100*metrics.density).toInt()

            }
        }

        // Only a non-zero id replaces the bound image; otherwise completedImageLeft keeps its
        // previous value.
        if (imageId != 0) {
            completedImageLeft.set(imageId)
        }
        // The 1.2 factor is applied to pixels that are already density-scaled, so values are
        // truncated twice: at density 1.5 the default 16 dp right margin gives 24 px, then 28.8,
        // which is stored as 28.
        itemMarginTop.set((topMargin*1.2).toInt())
        itemMarginBottom.set((bottomMargin*1.2).toInt())
        itemMarginLeft.set((leftMargin*1.2).toInt())
        itemMarginRight.set((rightMargin*1.2).toInt())

        // Completed-label margins are published unscaled, in the pixels computed above.
        completedMarginBottom.set(completedBottomMargin)
        completedMarginRight.set(completedRightMargin)

    }
}
