/*
 * Shows the email subscriptions screen. onCreateView inflates the data-binding layout, gets an
 * EmailSubscriptionsViewModel from the app's dependency provider and binds it to the layout.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.databinding.EmailSubscriptionsFragmentBinding

class EmailSubscriptionsFragment : BaseFragment<EmailSubscriptionsViewModel>() {

    override fun getScreenName(): String {
        return "EmailSubscriptionsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = EmailSubscriptionsFragmentBinding.inflate(inflater, container, false)

        val viewModel = app.dependencyProvider.emailSubscriptionsViewModel.get()
        binding.viewModel = viewModel

        // Hands the bound instance to BaseFragment as well, so the layout and the base class work
        // with the same view model.
        setViewModel(viewModel)

        return binding.root
    }
}
