/*
 * Shows the licences screen by reusing the help page's layout and view model. onCreateView
 * inflates that binding, takes a help view model from the dependency provider, points its fileUrl
 * at licenses.md and binds it. Under a BottomNavActivity host it also sets the navigation UI with
 * the licences title; under any other host, or with no host, that step is skipped.
 */
package com.dalralix.zombies5ktraining.app.support.licenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.app.support.help.HelpViewModel
import com.dalralix.zombies5ktraining.databinding.SupportHelpFragmentBinding

/**
 * The open-source licences, as Markdown from assets/licenses.md on the help page's layout.
 */
class LicensesFragment : BaseFragment<HelpViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SupportHelpFragmentBinding.inflate(inflater, container, false)

        val viewModel = app.dependencyProvider.helpViewModel.get()
        viewModel.fileUrl.set("licenses.md")
        this.viewModel = viewModel
        binding.viewModel = viewModel

        (activity as? BottomNavActivity)?.let {
            it.setNavigationUi(true, true, R.string.title_help_support_licenses)
        }

        return binding.root
    }

    override fun getScreenName() = "LicensesFragment"
}
