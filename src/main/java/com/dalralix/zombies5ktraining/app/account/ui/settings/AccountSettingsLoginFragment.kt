/*
 * Shows the logged-in Zombielink settings layout without checking authentication, bound to the
 * account settings view model. That view model is wrapped in a CompositeRxViewModel for the base
 * fragment and handed the host activity when it is an AppCompatActivity, matching the logged-in
 * branch of AccountSettingsFragment.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalralix.mvvm.BaseFragment
import com.dalralix.mvvm.CompositeRxViewModel
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBinding

class AccountSettingsLoginFragment : BaseFragment<CompositeRxViewModel>()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setActionBar()

        // Throws if the provider yields null.
        val viewModel = app?.dependencyProvider?.accountSettingsViewModel?.get()!!

        val binding = ZombielinkLoggedInBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setViewModel( CompositeRxViewModel(listOf(viewModel) ) )

        (activity as? AppCompatActivity)?.apply {
            viewModel.setActivity(this)
        }

        return binding.root
    }

    private fun setActionBar() {
        (activity as? BottomNavActivity)?.apply {
            // Only a BottomNavActivity host gets the action bar, bottom navigation and Zombielink
            // title.
            setNavigationUi(
                showActionBar = true,
                showBottomNav = true,
                actionBarTitle = R.string.zombielink_title
            )
        }
    }

    override fun getScreenName() = "Zombielink"
}
