/*
 * Shows the locked screen for a workout. It reads the workout id from the fragment arguments,
 * hands it with the host activity to a view model from the dependency provider, and binds that
 * view model to the inflated layout.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.databinding.WorkoutLockedBinding

class WorkoutLockedFragment : BaseFragment<WorkoutLockedViewModel>() {

    companion object {
        internal const val ARG_WORKOUT_ID = "arg_workout_id"
        /**
         * Puts the id under ARG_WORKOUT_ID, which onCreateView reads back, so instances should
         * come from here.
         */
        fun createInstance(workoutId: String): BaseFragment<*> {
            val bundle = Bundle().apply {
                putString(ARG_WORKOUT_ID, workoutId)
            }
            return WorkoutLockedFragment().apply { arguments = bundle }
        }
    }

    override fun getScreenName(): String {
        return "Workout locked"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = WorkoutLockedBinding.inflate(inflater, container, false)
        val viewModel = app.dependencyProvider.workoutLockedViewModel.get()
        setViewModel(viewModel)
        // A missing key or missing arguments both become an empty id.
        val workoutId = arguments?.getString(ARG_WORKOUT_ID, "") ?: ""
        (activity as? AppCompatActivity)?.let { viewModel.setData(workoutId, it) }
        binding.viewModel = getViewModel()
        return binding.root
    }

}
