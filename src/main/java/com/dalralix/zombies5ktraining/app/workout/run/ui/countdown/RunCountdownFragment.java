/*
 * Builds the run countdown screen. It inflates the data-bound layout, fetches a
 * RunCountdownViewModel from the app's dependency provider, hands it the hosting activity and
 * binds it to the layout. When the host is an AppCompatActivity, the layout's toolbar becomes the
 * action bar with an empty title.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.countdown;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.dalralix.mvvm.BaseFragment;
import com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBinding;

public class RunCountdownFragment extends BaseFragment<RunCountdownViewModel> {

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		RunCountdownFragmentBinding binding = RunCountdownFragmentBinding.inflate(inflater, container, false);
		RunCountdownViewModel viewModel = getApp().getDependencyProvider().getRunCountdownViewModel().get();
		// Must run before getViewModel() below, which reads back the instance stored here.
		setViewModel(viewModel);

		FragmentActivity activity = getActivity();
		if (activity instanceof AppCompatActivity) {
			// The view model binds to the run service through this activity, so without an
			// AppCompatActivity host it never binds.
			getViewModel().setActivity((AppCompatActivity) activity);
		}

		binding.setViewModel(viewModel);

		if (getActivity() instanceof AppCompatActivity) {
			((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
		}

		return binding.getRoot();
	}

	public static RunCountdownFragment createInstance(Bundle extras) {
		RunCountdownFragment fragment = new RunCountdownFragment();
		fragment.setArguments(extras);
		return fragment;
	}

	@Override
	public String getScreenName() {
		return "Run countdown fragment";
	}
}
