/*
 * Builds the workout list screen as a two-row, sideways-scrolling staggered grid whose items are
 * rebuilt on every emission of the workout repository stream. Each emission maps workouts to
 * completed or pending item view models, adds two spacer items and a full-span graduate item, then
 * either fills the observable list or passes it to SmoothListUpdater. A second subscription on the
 * same stream counts completed workouts and, once setActivity has supplied an activity, asks
 * AppRatingDialogManager whether to show the rating dialog. Saved layout-manager state is held in
 * the companion, so scroll position carries across pause and resume, even into a new instance.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalralix.mvvm.RxItemViewModel
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository
import com.dalralix.zombies5ktraining.app.utils.AppRatingDialogManager
import com.dalralix.zombies5ktraining.app.utils.SmoothListUpdater
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.Random
import javax.inject.Inject
import javax.inject.Provider
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class WorkoutListViewModel @Inject constructor(
    context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val listItemProvider : Provider<ListItemWorkoutViewModel>,
    private val listItemCompletedProvider : Provider<ListItemWorkoutCompletedViewModel>,
    private val graduateItemProvider : Provider<ListItemGraduateViewModel>,
    private val workoutRepository : WorkoutRepository
) : RxViewModel() {

    companion object {
        private const val TAG = "WorkoutListViewModel"
        private const val RANDOM_SEED = 8682522807148012L
        /**
         * Lives in the companion, so it outlives any single view model, and any instance restores
         * the last non-null state saved by any instance.
         */
        private var lastParcelable : Parcelable? = null
    }

    /**
     * Each entry subscribes to workoutRepository.all on its own, so the list and the rating check
     * react to the same emissions independently.
     */
    override fun getSubscriptions() =
        arrayOf(bindToWorkouts(), showAppRatingDialog())

    //region parcelable state hack to maintain scroll position between view transition
    override fun onPause() {
        super.onPause()
        val parcelable = listLayoutManager.onSaveInstanceState()
        // A null state never overwrites an earlier one, so the last known scroll position is kept.
        if (parcelable != null){
            lastParcelable = parcelable
        }
    }

    override fun onResume() {
        super.onResume()
        if (lastParcelable != null) {
            listLayoutManager.onRestoreInstanceState(lastParcelable)
        }
    }
    //endregion

    private var activityWeakReference : WeakReference<Activity>? = null
    /**
     * Held weakly so this view model does not keep the activity alive; when it is unset or
     * collected, showAppRatingDialog emits false instead of showing anything.
     */
    fun setActivity(activity : Activity) {
        activityWeakReference = WeakReference(activity)
    }

    val items: ObservableArrayList<RxItemViewModel<*>> = ObservableArrayList()
    // binding variable ids differ per layout
    val itemView: OnItemBind<RxItemViewModel<*>> = OnItemBind { itemBinding: ItemBinding<Any?>,
                                                           position: Int,
                                                           item: RxItemViewModel<*> ->
        when(item){
            is ListItemWorkoutCompletedViewModel ->
                itemBinding.set(BR.listItemWorkoutCompletedViewModel, R.layout.workout_list_item_completed)
            is ListItemGraduateViewModel ->
                itemBinding.set(BR.listItemGraduateViewModel, R.layout.workout_list_graduate)
            else ->
                itemBinding.set(BR.listItemWorkoutViewModel, R.layout.workout_list_item)
        }
    }
    /**
     * Tilts each pending workout card and makes the graduate item span both rows.
     */
    val adapter: BindingRecyclerViewAdapter<RxItemViewModel<*>> = RotatedAdapter()

    /**
     * Reseeded at the start of every rebuild, so each list gets the same sequence of color
     * indices.
     */
    private val colorRandom = Random(RANDOM_SEED)
    /**
     * Two spans laid out horizontally give two rows that scroll sideways.
     */
    val listLayoutManager : RecyclerView.LayoutManager
        = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
    private val bottomRowWidthPixels =
        context.resources.getDimensionPixelSize(R.dimen.workout_list_card_width)

    class RotatedAdapter : BindingRecyclerViewAdapter<RxItemViewModel<*>>(){

        override fun onBindBinding(
            binding: ViewDataBinding,
            bindingVariable: Int,
            layoutId: Int,
            position: Int,
            item: RxItemViewModel<*>
        ) {
            super.onBindBinding(binding, bindingVariable, layoutId, position, item)

            if (item is ListItemWorkoutViewModel) {

                val view = binding.root.findViewById<View>(R.id.workout_item_root)
                view?.let {
                    // Centering the pivot makes the card turn about its middle rather than a
                    // corner.
                    it.pivotX = it.width / 2f
                    it.pivotY = it.height / 2f

                    val denominator = 5f
                    // Gives a magnitude from 1.0 to 1.8 degrees, then position % 3 picks flat,
                    // negative or positive; e.g. position 7: 7 rem 5 = 2, so 1 + 2/5 = 1.4, and 7
                    // % 3 = 1 gives -1.4; position 6 gives 0; position 8 gives 1.6.
                    var rotation = 1 + (position.rem(denominator)) / denominator
                    val remainder = position % 3
                    rotation = when (remainder) {
                        1 -> { -1f * rotation }
                        0 -> { 0f }
                        else -> rotation
                    }
                    it.rotation = rotation
                }
            }
            else if (item is ListItemGraduateViewModel){
                // Spans both rows, so the graduate card sits alone at the end of the grid.
                val layoutParams = binding.root.layoutParams
                (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }
        }

    }

    private fun bindToWorkouts() =
        workoutRepository
            .all
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ workouts ->
                val updatedItems = ArrayList<RxItemViewModel<*>>(workouts.size)
                // Workout numbering starts at 1 and advances only when an item is added; spacers
                // use 0.
                var position = 1

                //set seed to keep generated numbers the same
                colorRandom.setSeed(RANDOM_SEED)

                workouts.forEach { workout ->
                    val viewModel =
                        if (workout.completed || appSettingsRepository.debugCompleteWorkouts)
                            listItemCompletedProvider.get()
                        else
                            listItemProvider.get()

                    viewModel?.let { viewModel ->
                        viewModel.setItem(workout, 0, position)
                        // Index range is 0 to 6; this call and the two spacer calls below consume
                        // the seeded sequence in a fixed order.
                        viewModel.setColorRandom(colorRandom.nextInt(7))
                        viewModel.width.set(bottomRowWidthPixels)
                        updatedItems.add(viewModel)
                        position++
                    }
                }

                //offset first bottom size
                var spacerViewModel = listItemProvider.get()
                // A null workout with position 0 makes this a blank spacer card.
                spacerViewModel.setItem(null, 0, 0)
                spacerViewModel.setColorRandom(colorRandom.nextInt(7))
                // The two spacer widths add up to one card width; e.g. a 300 px card gives 96 px
                // here and 204 px for the end spacer.
                spacerViewModel.width.set((bottomRowWidthPixels * 0.32).toInt())
                // On an empty list (before the workout data is loaded) the spacer goes first.
                updatedItems.add(minOf(1, updatedItems.size), spacerViewModel)

                //fill end gap
                spacerViewModel = listItemProvider.get()
                spacerViewModel.setItem(null, 0, 0)
                spacerViewModel.setColorRandom(colorRandom.nextInt(7))
                spacerViewModel.width.set((bottomRowWidthPixels * 0.68).toInt())
                // Order after three workouts is: first workout, short spacer, second, third, long
                // spacer, graduate.
                updatedItems.add(spacerViewModel)

                //add graduation at end
                val graduateItemViewModel = graduateItemProvider.get()
                updatedItems.add(graduateItemViewModel)

                // The first emission fills the list directly; later ones are applied through
                // SmoothListUpdater so existing items update in place rather than all at once.
                if (items.isEmpty())
                {
                    items.addAll(updatedItems)
                }
                else {
                    SmoothListUpdater.update(items, updatedItems)
                }

            }, { throwable ->
                Log.e(TAG, "error loading workouts: " + throwable.message)
            })

    private fun showAppRatingDialog() =
        workoutRepository
            .all
            .observeOn(AndroidSchedulers.mainThread())
            .map { workouts ->
                workouts
                    .filter {
                        // Uses the same completion rule as bindToWorkouts, so the debug setting
                        // counts every workout as completed.
                        it.completed || appSettingsRepository.debugCompleteWorkouts }
                    .size
            }
            .flatMapSingle { numberCompleted ->
                activityWeakReference?.get()?.let { activity ->
                    val appRatingDialog = AppRatingDialogManager(activity)
                        // The Single's boolean result flows to the subscriber below and is only
                        // logged.
                        appRatingDialog.show(numberCompleted)
                }
                    ?: Single.just(false)
            }
            .subscribe({ didShow ->
                Log.d(TAG, "Show Google App Rating: $didShow")
            }, {
                Log.e(TAG, "Error showing Google App Rating", it)
            })
}
