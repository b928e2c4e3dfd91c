/*
 * Builds the workout detail screen by inflating its binding, getting a view model from the app's
 * dependency provider and handing it the workout id from the arguments. While the view exists it
 * also subscribes to a background snapshot from HomeActivity and shows that bitmap behind the
 * content. It toggles the completed section by moving one constraint each time the view model's
 * expandCompletedSection flag changes. The instruction list takes its adapter from the view model,
 * and the summary text is made clickable only when its layout runs below the logo.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.detail

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.Observable
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.app.home.HomeActivity
import com.dalralix.zombies5ktraining.databinding.WorkoutDetailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class WorkoutDetailFragment : BaseFragment<WorkoutDetailViewModel>() {

    companion object {
        const val EXTRA_WORKOUT_ID = "workout_id"
    }

    private var constraintLayout: ConstraintLayout? = null
    private var logoImageView: ImageView? = null
    private var barrier: Barrier? = null
    private var summaryTextView: TextView? = null

    override fun getScreenName(): String = "Workout detail"

    private var imageDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = WorkoutDetailBinding.inflate(inflater, container, false)
        val model = app.dependencyProvider.workoutDetailViewModel.get()
        viewModel = model
        // A missing argument is passed on as an empty id.
        val workoutId = arguments?.getString(EXTRA_WORKOUT_ID) ?: ""
        (activity as? AppCompatActivity)?.let { model.setData(workoutId, it) }

        // Disposing first means a recreated view never keeps an old subscription alive, and that
        // subscription holds the previous binding's root. Bitmaps are observed on the main thread
        // because the callback sets a view background.
        imageDisposable?.dispose()
        imageDisposable = (activity as? HomeActivity)?.tempBackgroundSnapshot
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { bitmap: Bitmap ->
                binding.root.background = BitmapDrawable(resources, bitmap)
            }

        binding.viewModel = model
        constraintLayout = binding.workoutSummary
        logoImageView = binding.imageView4
        summaryTextView = binding.workoutDetailCompletedSummaryDetail

        // The summary is only clickable when its text extends below the image
        constraintLayout?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val imageBottom = logoImageView?.bottom ?: 0
            val textBottom = summaryTextView?.bottom ?: 0
            summaryTextView?.isClickable = textBottom > imageBottom
        }
        model.expandCompletedSection.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // A null or false value collapses the section, and only true expands it.
                if (model.expandCompletedSection.get() == true) {
                    animateWorkout(true)
                } else {
                    animateWorkout(false)
                }
            }
        })

        // The slide-up animation is attached to the content view and started right away, so the
        // content animates in as the screen is created.
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        binding.workoutDetailContent.animation = animation
        animation.start()

        binding.workoutDetailsInstructionsList.adapter = model.adapter
        binding.workoutDetailsInstructionsList.setHasFixedSize(true)
        // With nested scrolling turned off, the list does not take scroll gestures itself and
        // leaves scrolling to its parent.
        binding.workoutDetailsInstructionsList.isNestedScrollingEnabled = false

        return binding.root
    }

    override fun onDestroyView() {
        // Stops background snapshots from reaching a binding whose view is being torn down.
        imageDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        // The navigation UI is set only when the host is a BottomNavActivity, and it happens
        // before super.onResume.
        if (activity is BottomNavActivity) {
            (activity as BottomNavActivity).setNavigationUi(true, false, 0)
        }
        super.onResume()
    }

    /**
     * beginDelayedTransition must run before applyTo so the constraint change animates as a 300 ms
     * bounds change. Cloning keeps every other current constraint and re-anchors only the top of
     * workout_detail, to the barrier when expanding or to the logo image when collapsing. It
     * relies on onCreateView having set constraintLayout.
     */
    fun animateWorkout(expand: Boolean) {
        val transitionSet = TransitionSet().addTransition(ChangeBounds().setDuration(300).setStartDelay(0))
        TransitionManager.beginDelayedTransition(constraintLayout as ViewGroup, transitionSet)
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(R.id.workout_detail, ConstraintSet.TOP, if (expand) R.id.barrier else R.id.imageView4, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(constraintLayout)
    }

}
