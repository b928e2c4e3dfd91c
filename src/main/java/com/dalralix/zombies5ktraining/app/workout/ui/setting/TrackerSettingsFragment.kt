/*
 * Builds the tracker settings screen. onCreateView gets a TrackerSettingsViewModel from the app's
 * dependency provider and binds it to the inflated layout. onResume sets the bottom-navigation
 * title when the host is a BottomNavActivity. Unlike the music screen, it never passes the
 * activity to its view model.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.SettingsTrackerFragmentBinding

/**
 * The UI for the tracker settings screen.
 */
class TrackerSettingsFragment : BaseFragment<TrackerSettingsViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned before inflation so the binding receives the view model rather than null.
        viewModel = app.dependencyProvider.trackerSettingsViewModel.get()

        val binding = SettingsTrackerFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is BottomNavActivity) {
            // Applied on every resume, so the title is restored whenever this screen comes back to
            // the front.
            activity.setNavigationUi(true, true, R.string.title_settings_tracker)
        }
    }

    override fun getScreenName(): String = "Tracker Settings Fragment"
}
