/*
 * Shows the support menu. It inflates the bound layout and attaches the MenuViewModel from the
 * app's dependency provider to both the fragment and the binding. It then styles the list dividers
 * and sets the bottom navigation title when hosted by a BottomNavActivity.
 */
package com.dalralix.zombies5ktraining.app.support.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.SupportMenuFragmentBinding

class SupportMenuFragment : BaseFragment<MenuViewModel>() {

    override fun getScreenName(): String {
        return "SupportMenuFragment"
    }

    //create the view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = SupportMenuFragmentBinding.inflate(inflater, container, false)

        val model = app.dependencyProvider.supportMenuViewModel.get()
        viewModel = model
        binding.viewModel = model

        val dividerItemDecoration = DividerItemDecoration(inflater.context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        ContextCompat.getDrawable(inflater.context, R.drawable.list_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        (activity as? BottomNavActivity)?.setNavigationUi(true, true, R.string.title_help_support)

        return binding.root
    }
}
