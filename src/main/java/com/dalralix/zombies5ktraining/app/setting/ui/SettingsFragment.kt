/*
 * Builds the settings screen from a data-binding layout and wires it to a SettingsViewModel from
 * the app's dependency provider. It also gives the layout AppSettingsRepository's companion so the
 * layout can reach the DEBUG_ constants. The host is passed to the view model only when it is an
 * AppCompatActivity, and the navigation UI is set only when it is a BottomNavActivity. Activity
 * results are forwarded to the view model.
 */
package com.dalralix.zombies5ktraining.app.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository
import com.dalralix.zombies5ktraining.databinding.SettingsFragmentBinding

class SettingsFragment : BaseFragment<SettingsViewModel>() {

    companion object {
        fun createInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SettingsFragmentBinding.inflate(inflater, container, false)

        val viewModel = app.dependencyProvider.settingsViewModel.get()
        // Fills the base-class field that onActivityResult uses; before onCreateView runs, the
        // safe call there forwards nothing.
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.appSettingsRepositoryCompanion = AppSettingsRepository.Companion

        val activity = this.activity
        if (activity is AppCompatActivity) {
            viewModel.setActivity(activity)
        }

        setActionBar()

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }

    private fun setActionBar() {
        val activity = activity
        if (activity is BottomNavActivity) {
            activity.setNavigationUi(true, true, R.string.settings_title)
        }
    }

    override fun getScreenName() = "SettingsFragment"
}
