/*
 * Builds the Zombielink account settings screen by reading the account settings view model's
 * isAuthenticated flag once, when the view is created. If it is true, the logged-in layout is
 * inflated and bound to that view model; if false, the login view model is fetched and the
 * logged-out layout is used instead. The chosen view model is wrapped in a CompositeRxViewModel
 * for the base fragment and given the host activity. In the logged-out case, its
 * isAccessingNetwork flag also drives the action bar's up button.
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
import com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBinding
import com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedOutBinding

class AccountSettingsFragment : BaseFragment<CompositeRxViewModel>()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Runs before any view model is fetched, and only changes the navigation UI when the host
        // is a BottomNavActivity.
        setActionBar()

        // Throws if the provider yields null.
        val loggedInViewModel = app?.dependencyProvider?.accountSettingsViewModel?.get()!!
        // The account settings view model is fetched in both branches, but only the logged-in
        // branch binds it; the logged-out branch uses it just for this check.
        when {
            loggedInViewModel.isAuthenticated -> {
                val binding = ZombielinkLoggedInBinding.inflate(inflater, container, false)
                binding.viewModel = loggedInViewModel
                setViewModel(CompositeRxViewModel(listOf(loggedInViewModel)))

                (activity as? AppCompatActivity)?.apply {
                    // Skipped when the host is not an AppCompatActivity, so the view model then
                    // gets no activity.
                    loggedInViewModel.setActivity(this)
                }
                return binding.root
            }

            else ->
            {
                // Also throws if the provider yields null.
                val loginViewModel = app?.dependencyProvider?.accountSettingsLoginViewModel?.get()!!
                setViewModel( CompositeRxViewModel(listOf(loginViewModel)))
                val binding = ZombielinkLoggedOutBinding.inflate(inflater, container, false)
                binding.viewModel = loginViewModel
                (activity as? AppCompatActivity)?.apply {
                    loginViewModel.setActivity(this)
                }

                // hide the back button while a network request is running
                loginViewModel.isAccessingNetwork
                    .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                        // Rereads the flag rather than using sender; null counts as false, so true
                        // hides the up button and false or null shows it.
                        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                            val activity = activity
                            if (activity is AppCompatActivity) {
                                activity.supportActionBar?.setDisplayHomeAsUpEnabled(
                                    !(
                                            loginViewModel.isAccessingNetwork.get() ?: false
                                            )
                                )
                            }
                        }
                    })

                return binding.root
            }
        }
    }

    /**
     * Shows the action bar and bottom navigation with the Zombielink title; does nothing under any
     * other host.
     */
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
