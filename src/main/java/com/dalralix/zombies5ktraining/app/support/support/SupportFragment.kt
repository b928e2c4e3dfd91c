/*
 * Shows the support details screen by inflating its bound layout and attaching a SupportViewModel
 * from the app's dependency provider to the fragment and the binding. It also sets the bottom
 * navigation title when the host is a BottomNavActivity.
 */
package com.dalralix.zombies5ktraining.app.support.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.SupportFragmentBinding

class SupportFragment : BaseFragment<SupportViewModel>() {

    override fun getScreenName(): String {
        return "SupportFragment"
    }

    //create the view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container; the fragment manager adds the returned root.
        val binding = SupportFragmentBinding.inflate(inflater, container, false)

        val model = app.dependencyProvider.supportViewModel.get()
        viewModel = model
        binding.viewModel = model

        (activity as? BottomNavActivity)?.setNavigationUi(true, true, R.string.title_support)

        return binding.root
    }
}
