/*
 * Shows the credits screen by inflating its data-binding layout and binding a CreditsViewModel
 * from the app's dependency provider. When the host is a BottomNavActivity, it sets the navigation
 * UI with the credits title.
 */
package com.dalralix.zombies5ktraining.app.support.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.SupportCreditsFragmentBinding

class CreditsFragment : BaseFragment<CreditsViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SupportCreditsFragmentBinding.inflate(inflater, container, false)

        val viewModel = app.dependencyProvider.creditsViewModel.get()
        this.viewModel = viewModel
        binding.viewModel = viewModel

        (activity as? BottomNavActivity)?.let {
            it.setNavigationUi(true, true, R.string.title_credits)
        }

        return binding.root
    }

    override fun getScreenName() = "CreditsFragment"
}
