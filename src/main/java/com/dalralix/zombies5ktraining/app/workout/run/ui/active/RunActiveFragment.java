/*
 * Shows a run in progress. onCreateView takes a run-active view model from the dependency provider
 * and gives it the host activity, whose action bar becomes the binding's toolbar. It also gives
 * the view model the audio-events list, then binds it. The embedded MapView is created here and
 * hands its map to the view model once ready. Each fragment lifecycle callback is forwarded to the
 * MapView while it exists, as the Maps library requires for a MapView used outside a MapFragment.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.active;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.dalralix.mvvm.BaseFragment;
import com.dalralix.zombies5ktraining.databinding.RunActiveFragmentBinding;

/**
 * The screen of a run in progress; the view model binds the run service and fills it.
 */
public class RunActiveFragment extends BaseFragment<RunActiveViewModel> {

	/**
	 * Set in onCreateView and cleared in onDestroyView, so every forwarding callback checks it for
	 * null first.
	 */
	private MapView mapView;

	public static RunActiveFragment createInstance(Bundle extras) {
		RunActiveFragment fragment = new RunActiveFragment();
		fragment.setArguments(extras);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		RunActiveFragmentBinding binding = RunActiveFragmentBinding.inflate(inflater, container, false);
		RunActiveViewModel viewModel = getApp().getDependencyProvider().getRunActiveViewModel().get();
		setViewModel(viewModel);

		if (getActivity() instanceof AppCompatActivity) {
			AppCompatActivity activity = (AppCompatActivity) getActivity();
			viewModel.setActivity(activity);
			activity.setSupportActionBar(binding.toolbar);
			// The action bar is non-null here because setSupportActionBar was just given the
			// toolbar; the empty title leaves the toolbar without text.
			activity.getSupportActionBar().setTitle("");
		}
		viewModel.setRecyclerView(binding.runAudioEventsRecycler);
		binding.setViewModel(viewModel);

		mapView = binding.mapFragmentLayout;
		// Receives the state saved through onSaveInstanceState below, so the map can restore it.
		mapView.onCreate(savedInstanceState);
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				// If no view model is set when the map arrives, the map is not handed on.
				RunActiveViewModel model = getViewModel();
				if (model != null) {
					model.setMap(googleMap);
				}
			}
		});

		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (mapView != null) {
			mapView.onStart();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mapView != null) {
			mapView.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mapView != null) {
			mapView.onPause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mapView != null) {
			mapView.onStop();
		}
	}

	@Override
	public void onDestroyView() {
		// The map is destroyed together with the view and the field is cleared, so the later
		// onDestroy finds null and does not destroy it twice.
		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	@Override
	public String getScreenName() {
		return "Run active fragment";
	}
}
