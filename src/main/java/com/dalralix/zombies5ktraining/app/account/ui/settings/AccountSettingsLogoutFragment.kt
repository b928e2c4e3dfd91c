/*
 * Shows the logged-out Zombielink settings layout without checking authentication, bound to the
 * login view model, matching the logged-out branch of AccountSettingsFragment. The view model goes
 * into a CompositeRxViewModel for the base fragment and gets the host activity if that is an
 * AppCompatActivity. A property callback on its isAccessingNetwork flag hides the action bar's up
 * button while the flag is true.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import com.dalralix.mvvm.BaseFragment
import com.dalralix.mvvm.CompositeRxViewModel
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedOutBinding

class AccountSettingsLogoutFragment : BaseFragment<CompositeRxViewModel>()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setActionBar()

        // Throws if the provider yields null.
        val viewModel = app?.dependencyProvider?.accountSettingsLoginViewModel?.get()!!

        setViewModel(CompositeRxViewModel(listOf(viewModel)))
        val binding = ZombielinkLoggedOutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        (activity as? AppCompatActivity)?.apply {
            viewModel.setActivity(this)
        }

        // hide the back button while a network request is running
        viewModel.isAccessingNetwork
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // The flag is reread here; a null value counts as false, so the up button stays
                // visible until the flag turns true.
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Captured once so the smart cast holds; a detached fragment has no activity
                    // and the callback then does nothing.
                    val activity = activity
                    if (activity is AppCompatActivity) {
                        activity.supportActionBar?.setDisplayHomeAsUpEnabled(
                            !(viewModel.isAccessingNetwork.get() ?: false)
                        )
                    }
                }
            })

        return binding.root
    }

    private fun setActionBar() {
        (activity as? BottomNavActivity)?.apply {
            setNavigationUi(
                showActionBar = true,
                showBottomNav = true,
                actionBarTitle = R.string.zombielink_title
            )
        }
    }

    override fun getScreenName() = "Zombielink"
}
