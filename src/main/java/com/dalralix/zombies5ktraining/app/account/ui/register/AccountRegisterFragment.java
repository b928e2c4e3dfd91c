/*
 * Builds the registration screen. It inflates the data-bound layout, makes its horizontal list
 * snap one page at a time, and binds the layout to an AccountRegisterViewModel taken from the
 * app's dependency provider.
 */
package com.dalralix.zombies5ktraining.app.account.ui.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.dalralix.mvvm.BaseFragment;
import com.dalralix.zombies5ktraining.databinding.AccountRegisterBinding;

public class AccountRegisterFragment extends BaseFragment<AccountRegisterViewModel> {
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false for attachToRoot leaves adding the view to container to the fragment
		// machinery, which attaches the returned root itself.
		AccountRegisterBinding binding = AccountRegisterBinding.inflate(inflater, container, false);
		// PagerSnapHelper makes a fling stop with one page centered instead of scrolling freely.
		new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
		binding.recyclerView.setHasFixedSize(true);
		
		// The same instance goes to both the layout binding and BaseFragment, so the view and the
		// base class work on one view model.
		AccountRegisterViewModel viewModel = getApp().getDependencyProvider().getAccountRegisterViewModel().get();
		binding.setViewModel(viewModel);
		setViewModel(viewModel);
		
		return binding.getRoot();
	}
	
	@Override public String getScreenName() {
		return "Registration";
	}
}
