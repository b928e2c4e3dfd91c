/*
 * Inflates the More screen's list and takes its view model from the app's dependency provider. It
 * then sets the activity's navigation UI with the More title and adds a vertical divider between
 * list rows.
 */
package com.dalralix.zombies5ktraining.app.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.MoreFragmentBinding

class MoreFragment : BaseFragment<MoreViewModel>() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = MoreFragmentBinding.inflate(inflater, container, false)

		val dependencyProvider = app.dependencyProvider
		val moreViewModel = dependencyProvider.getMoreViewModel().get()
		this.viewModel = moreViewModel

		binding.viewModel = moreViewModel

		// The cast yields null outside BottomNavActivity, and the navigation setup is then
		// skipped.
		val bottomNavActivity = (activity as? BottomNavActivity)

		bottomNavActivity?.setNavigationUi(true, true, R.string.title_more)

		val dividerItemDecoration = DividerItemDecoration(inflater.context, DividerItemDecoration.VERTICAL)
		val dividerDrawable = ContextCompat.getDrawable(inflater.context, R.drawable.list_divider)

		// getDrawable can return null, and the decoration then keeps the divider it loaded from
		// the theme.
		dividerDrawable?.also { drawable ->
			dividerItemDecoration.setDrawable(drawable)
		}

		binding.recyclerView.addItemDecoration(dividerItemDecoration)

		return binding.root
	}

	override fun getScreenName(): String = "MoreFragment"
}
