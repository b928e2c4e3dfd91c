/*
 * Sizes a full-screen list card once, at construction, from the display metrics, and opens the
 * store page on click. The layout binds height and cardHeight, and no Rx subscriptions are held.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.databinding.ObservableField
import com.dalralix.mvvm.RxItemViewModel
import com.dalralix.zombies5ktraining.app.Navigator
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.math.roundToInt

class ListItemGraduateViewModel @Inject constructor(context: Context, private val navigator: Navigator) : RxItemViewModel<Int>() {

    override fun getSubscriptions(): Array<Disposable> = arrayOf()

    //region Public ObservableFields

    var height = ObservableField<Int>(0)
    var cardHeight = ObservableField<Int>(0)
    var paddingTop = ObservableField<Int>(0)

    //endregion

    init {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // For example, 1920 px at density 2.0 gives 960 dp, which is capped to 440 dp, so
        // cardHeight becomes 880 px.
        val screenHeightDp = screenHeight / density
        // Cap the card height at MAX_CARD_HEIGHT_DP.
        val cardHeightDp = if (screenHeightDp > MAX_CARD_HEIGHT_DP) MAX_CARD_HEIGHT_DP else screenHeightDp
        // height is the whole screen height in pixels, taken from the system metrics rather than
        // the context's.
        height.set(screenHeight)
        cardHeight.set((cardHeightDp * density).roundToInt())
    }

    override fun onItemClicked(view: View) {
        // The click ignores the item's value.
        navigator.goToZombiesRunStorePage()
    }

    companion object {
        private const val MAX_CARD_HEIGHT_DP = 440.0f
    }
}
