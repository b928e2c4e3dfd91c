/*
 * Builds the tutorial screen by inflating the binding and taking a tutorial view model from the
 * app's dependency provider. Before binding, it hands that view model the from-menu flag, the
 * hosting activity and weak references to the two image views. A PagerSnapHelper makes the list
 * settle on one page at a time, and every scroll callback asks the view model to recompute its
 * current page. Each child of the dot layout sends its own index to the view model as a page
 * number when tapped.
 */
package com.dalralix.zombies5ktraining.app.account.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.mvvm.BaseFragment;
import com.dalralix.zombies5ktraining.databinding.TutorialBinding;

import java.lang.ref.WeakReference;

/**
 * The tutorial pages: a snapping horizontal list over two cross-fading images, with a dot per page.
 */
public class TutorialFragment extends BaseFragment<TutorialViewModel> {

	/**
	 * Bundle key for the from-menu flag; createInstance writes it and onCreateView reads it back.
	 */
	private static final String ARG_FROM_MENU = "arg_from_menu";

	/**
	 * From the menu, the tutorial only closes at its end instead of going on to registration.
	 */
	public static TutorialFragment createInstance(boolean fromMenu) {
		TutorialFragment fragment = new TutorialFragment();
		Bundle arguments = new Bundle();
		arguments.putBoolean(ARG_FROM_MENU, fromMenu);
		// The flag travels in the arguments bundle, which Android restores when it recreates the
		// fragment.
		fragment.setArguments(arguments);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		TutorialBinding binding = TutorialBinding.inflate(inflater, container, false);

		TutorialViewModel viewModel = getApp().getDependencyProvider().getTutorialViewModel().get();
		setViewModel(viewModel);

		Bundle arguments = getArguments();
		// Missing arguments and a missing key both count as not opened from the menu.
		viewModel.setFromMenu(arguments != null && arguments.getBoolean(ARG_FROM_MENU, false));
		if (getActivity() instanceof AppCompatActivity) {
			viewModel.setActivity((AppCompatActivity) getActivity());
		}
		// The view model only gets weak references, so holding them does not by itself keep these
		// image views reachable.
		viewModel.setImageViewEvenRef(new WeakReference<>(binding.imageEven));
		viewModel.setImageViewOddRef(new WeakReference<>(binding.imageOdd));
		binding.setViewModel(viewModel);

		new PagerSnapHelper().attachToRecyclerView(binding.tutorialRecyclerView);
		binding.tutorialRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				// The view model is looked up on every scroll callback, and the update is skipped
				// whenever getViewModel returns null.
				TutorialViewModel model = getViewModel();
				if (model != null) {
					model.setCurrentPage();
				}
			}
		});

		for (int i = 0; i < binding.dotLayout.getChildCount(); i++) {
			// Copied to a final local so each listener keeps its own index: the dot at child index
			// 2 sends page 2.
			final int page = i;
			binding.dotLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TutorialViewModel model = getViewModel();
					if (model != null) {
						model.onDotClicked(page);
					}
				}
			});
		}

		return binding.getRoot();
	}

	@Override
	public String getScreenName() {
		return "Tutorial";
	}
}
