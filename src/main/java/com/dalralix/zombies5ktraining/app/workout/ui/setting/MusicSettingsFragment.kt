/*
 * Builds the music settings screen. onCreateView gets a MusicSettingsViewModel from the app's
 * dependency provider and gives it the host activity when that is an AppCompatActivity. It then
 * binds the view model to the inflated layout, so the layout's controls call into it. onResume
 * sets the bottom-navigation title whenever the host is a BottomNavActivity.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.SettingsMusicFragmentBinding

/**
 * The UI for the music settings screen.
 */
class MusicSettingsFragment : BaseFragment<MusicSettingsViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is assigned before inflation so that binding.viewModel receives it rather
        // than null.
        viewModel = app.dependencyProvider.musicSettingsViewModel.get()
        val activity = activity
        if (activity is AppCompatActivity) {
            // Without this call the view model has no activity, so its playlist dialog and toasts
            // are silently skipped.
            viewModel?.setActivity(activity)
        }

        val binding = SettingsMusicFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is BottomNavActivity) {
            // This runs on every resume, so the title is applied again each time the screen
            // returns to the front.
            activity.setNavigationUi(true, true, R.string.settings_music_title)
        }
    }

    override fun getScreenName(): String = "Music Settings Fragment"
}
