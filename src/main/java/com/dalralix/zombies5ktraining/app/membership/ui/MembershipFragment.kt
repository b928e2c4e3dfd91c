/*
 * Assembles the membership screen from a view model taken from the app's dependency provider. It
 * hands the view model an adapter, the inflated binding and its pager so the view model can fill
 * the carousel, the purchase buttons and the benefits.
 */
package com.dalralix.zombies5ktraining.app.membership.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.MembershipBinding

class MembershipFragment : BaseFragment<MembershipViewModel>() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		setActionBar()

		val dependencyProvider = app.dependencyProvider
		val membershipViewModel = dependencyProvider.getMembershipViewModel().get()
		this.viewModel = membershipViewModel

		// Starts with no pages, so the pager shows nothing until the adapter's models are
		// replaced, for example through updateModels.
		val pagerAdapter = MembershipPagerAdapter(inflater, listOf())

		membershipViewModel.bindCarousel(pagerAdapter)

		val binding = MembershipBinding.inflate(inflater, container, false)
		val purchaseButtonContainer = binding.purchaseButtonContainer

		membershipViewModel.bindPurchaseButtons(purchaseButtonContainer, inflater)
		membershipViewModel.bindVipBenefits(binding, inflater)
		membershipViewModel.viewPagerAutoScroll(binding.viewPager, pagerAdapter)

		binding.viewModel = membershipViewModel
		binding.viewPager.adapter = pagerAdapter
		// Passing true makes the dots refresh whenever the adapter's content changes, so they stay
		// in step once the carousel models arrive.
		binding.tabDots.setupWithViewPager(binding.viewPager, true)

		return binding.root
	}

	override fun getScreenName(): String = "Membership"

	private fun setActionBar() {
		val activity = activity as? BottomNavActivity
		activity?.setNavigationUi(true, false, 0, true)
	}
}
