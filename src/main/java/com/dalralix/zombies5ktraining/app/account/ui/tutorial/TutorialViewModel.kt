/*
 * Runs a horizontally scrolled tutorial. Subscribing builds seven page rows and listens for page
 * changes. setCurrentPage pushes the last visible position into a BehaviorProcessor. Each new
 * position updates page and loads the matching image into either the even or the odd image slot,
 * then crossfades between the two slots. Reaching the final blank page, or an error, leaves the
 * tutorial. Leaving clears the window flag set in setActivity, then either finishes the activity
 * when opened from the menu or records that the tutorial was shown and navigates to registration.
 * The activity and image views are held only weakly.
 */
package com.dalralix.zombies5ktraining.app.account.ui.tutorial

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalralix.mvvm.RxItemViewModel
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind

class TutorialViewModel @Inject constructor(
        private val tutorialItemProvider: Provider<TutorialItemViewModel>,
        private val settingsRepository: AppSettingsRepository,
        private val navigator: Navigator,
        context: Context
) : RxViewModel() {

    companion object
    {
        private const val TAG = "TutorialViewModel"

        // There are six images, one per captioned page; bindPage exits at position 6, so it reads
        // at most index 5.
        private val tutorialImages = intArrayOf(
            R.drawable.zr5ktutorial_1,
            R.drawable.zr5ktutorial_2,
            R.drawable.zr5ktutorial_3,
            R.drawable.zr5ktutorial_4,
            R.drawable.zr5ktutorial_5,
            R.drawable.zr5ktutorial_6
        )

        // This array has seven entries; the trailing label_empty entry is a blank page, and
        // scrolling onto it ends the tutorial.
        private val tutorialText = intArrayOf(
            R.string.tut_page_1,
            R.string.tut_page_2,
            R.string.tut_page_3,
            R.string.tut_page_4,
            R.string.tut_page_5,
            R.string.tut_page_6,
            R.string.label_empty
        )
    }

    private var fromMenu = false

    val items = ObservableArrayList<TutorialItemViewModel>()
    val itemView = OnItemBind<RxItemViewModel<*>> { itemBinding, _, _ -> itemBinding.set(BR.viewModel, R.layout.tutorial_item) }
    val adapter = BindingRecyclerViewAdapter<TutorialItemViewModel>()
    val layoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Starts at 0; distinctUntilChanged drops repeated positions, so scroll callbacks that report
     * the same page do not restart the crossfade.
     */
    private val pageProcessor = BehaviorProcessor.createDefault<Int>(0)

    /**
     * Two image slots alternate by page parity; page 0 starts in the even slot and page 1's image
     * is preloaded into the odd slot.
     */
    val drawableIdEven = ObservableField<Int>(tutorialImages[0])
    val drawableIdOdd = ObservableField<Int>(tutorialImages[1])

    val page = ObservableField(0)
    val bottomNavBarSize = ObservableField(0)

    /**
     * Set from outside; while either reference is empty, crossfade simply skips that view.
     */
    var imageViewEvenRef = WeakReference<ImageView?>(null)
    var imageViewOddRef = WeakReference<ImageView?>(null)

    private var activityRef = WeakReference<AppCompatActivity?>(null)

    @Suppress( "UNCHECKED_CAST" )
    public override fun getSubscriptions(): Array<Disposable> {
        return arrayOf(
                bindViews(),
                bindPage()
        )
    }

    fun setActivity(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)
        // FLAG_LAYOUT_NO_LIMITS lets the window draw beneath the system bars; clearTransparentNav
        // removes it again.
        activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // The platform dimen is looked up by name; an identifier of 0 means it was not found, so
        // no bottom inset is applied.
        val navBarHeightIdentifier = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navBarHeight = if (navBarHeightIdentifier > 0)
        {
            activity.resources.getDimensionPixelSize(navBarHeightIdentifier)
        }
        else
        {
            0
        }

        bottomNavBarSize.set(navBarHeight)
    }

    fun setFromMenu(fromMenu: Boolean) {
        this.fromMenu = fromMenu
    }

    private fun bindViews(): Disposable {
        // Observable.range emits 0 to 6 at once, so all seven rows are added when subscribed; the
        // blank row's caption is hidden.
        return Observable.range(0, tutorialText.size)
                .subscribe { i ->
                    val viewModel = tutorialItemProvider.get()

                    viewModel.captionStringId.set(tutorialText[i])

                    if( tutorialText[i] == R.string.label_empty )
                    {
                        viewModel.captionIsVisible.set(false)
                    }

                    items.add(viewModel)
                }
    }

    fun setCurrentPage() {
        // The last visible position includes partly visible rows, so the blank page 6 ends the
        // tutorial as soon as it starts to scroll into view.
        pageProcessor.onNext(layoutManager.findLastVisibleItemPosition())
    }

    fun onDotClicked(page: Int) {
        layoutManager.scrollToPosition(page)
    }

    private fun bindPage(): Disposable {
        return pageProcessor.distinctUntilChanged()
                .subscribe({
                    // tutorialText.size - 1 is 6, which is the blank page.
                    if( it >= tutorialText.size - 1)
                    {
                        leaveTutorial()
                        return@subscribe
                    }
                    page.set(it)

                    // Example: page 3 is odd, so drawableIdOdd becomes tutorialImages[3], the odd
                    // view fades in and the even view fades out.
                    if (it % 2 == 0) {
                        drawableIdEven.set(tutorialImages[it])
                        crossfade(imageViewEvenRef.get(), imageViewOddRef.get())
                    } else {
                        drawableIdOdd.set(tutorialImages[it])
                        crossfade(imageViewOddRef.get(), imageViewEvenRef.get())
                    }
                }, {
                    leaveTutorial()
                })
    }

    private fun crossfade(fadeIn: View?, fadeOut: View?) {
        if (fadeIn != null) {
            // Alpha is reset before the view is made visible so that the fade always starts from
            // transparent, even for a hidden view.
            fadeIn.alpha = 0f
            fadeIn.visibility = View.VISIBLE
            fadeIn.animate()
                    .alpha(1.0f)
                    .setDuration(300)
        }

        if (fadeOut != null)
            // The fade-out only animates alpha to 0; visibility is left as it is.
            fadeOut.animate()
                    .alpha(0.0f)
                    .setDuration(300)
    }

    private fun clearTransparentNav()
    {
        // If the activity has already been collected, only the bottom inset is reset.
        activityRef.get()?.window?.clearFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS )
        bottomNavBarSize.set(0)
    }

    private fun leaveTutorial()
    {
        clearTransparentNav()

        // From the menu, the activity just closes; on first run, the shown flag and the current
        // time as the login nag date are stored before moving to registration.
        if( fromMenu )
        {
            activityRef.get()?.finish()
        }
        else
        {
            settingsRepository.setTutorialHasBeenShown(true)
            settingsRepository.setLoginNagShownDate(System.currentTimeMillis())

            navigator.goToRegistration()
        }
    }

    override fun onBackPressed(): Boolean {
        // Window flags are restored before the base class handles back.
        clearTransparentNav()
        return super.onBackPressed()
    }
}
