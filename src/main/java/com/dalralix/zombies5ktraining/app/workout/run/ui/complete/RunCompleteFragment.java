/*
 * Shows a finished run's summary: a map of the run, with a bottom sheet over it holding the events
 * and splits lists. onCreateView gets a RunCompleteViewModel from the app's dependency provider
 * and hands it the run id from the fragment arguments. It then inflates the binding, sizes the
 * sheet, and links the view model's fixedView flag to the sheet behaviour and the map's async
 * ready callback to setMap. MapView needs its lifecycle passed on by hand, so each lifecycle
 * override forwards the matching call whenever mapView is set.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.complete;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalralix.mvvm.BaseFragment;
import com.dalralix.zombies5ktraining.databinding.RunCompleteFragmentBinding;

/**
 * The {@link BaseFragment} used to display run summary information to the user. Shown when a run is
 * complete.
 *
 * <p>This is not used as a BottomSheetDialogFragment. It is used as a regular fragment with a
 * bottom sheet behavior.
 */
public class RunCompleteFragment extends BaseFragment<RunCompleteViewModel> {

  private RecyclerView eventsView;
  private RecyclerView splitsView;
  private MapView mapView;
  private Toolbar toolbar;

  /**
   * Creates an instance of {@link RunCompleteFragment} with given arguments.
   *
   * @param arguments Arguments to pass to the fragment.
   * @return A new instance of {@link RunCompleteFragment} with arguments set.
   */
  public static RunCompleteFragment createInstance(Bundle arguments) {
    // The bundle should carry the run id under one of the two keys read in onCreateView; otherwise
    // the view model receives a null id.
    RunCompleteFragment fragment = new RunCompleteFragment();
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public String getScreenName() {
    return "RunCompleteFragment";
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    RunCompleteViewModel model =
        getApp().getDependencyProvider().getRunCompleteViewModel().get();
    setViewModel(model);

    String id = null;

    Bundle arguments = getArguments();
    if (arguments != null) {
      // The fragment-argument key is tried first and the intent-extra key second. With no
      // arguments at all, id stays null.
      id = arguments.getString("arg_run_local_id");
      if (id == null) {
        // Couldn't find ID - see if we used an Intent extra instead.
        id = arguments.getString("com.dalralix.gameengine.run.EXTRA_RUN_ID");
      }
    }

    // null if bundle isn't set-up
    model.setRunLocalId(id);

    RunCompleteFragmentBinding binding = RunCompleteFragmentBinding.inflate(inflater, container, false);
    binding.setViewModel(model);

    // Size the bottom sheet to 80% of the screen height.
    int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    LinearLayout linearLayout = binding.scroll;

    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
    // Uses the full display height from system resources, not the window height. For example, a
    // 2000 px display gives a 1600 px sheet.
    layoutParams.height = (int) (screenHeight * 0.8);

    linearLayout.setLayoutParams(layoutParams);

    // Get initial Bottom Sheet properties.
    BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.scroll);
    // These three values are captured once, before any callback fires, so the callback below can
    // put the sheet back exactly as the layout defined it.
    int initialState = behavior.getState();
    int initialPeekHeight = behavior.getPeekHeight();
    boolean initialHideable = behavior.isHideable();

    // Keep the bottom sheet expanded while fixedView is true; otherwise restore its initial state.
    model.fixedView.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable observable, int i) {
            RunCompleteViewModel model = getViewModelReference().get();
            if (model != null) {
              // A null field, an unset value or false all count as not fixed and restore the
              // captured state. Only true locks the sheet: it is made non-hideable, its peek
              // height is set to its current full height, and it is expanded.
              if (model.fixedView == null
                  || model.fixedView.get() == null
                  || !model.fixedView.get()) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.scroll);

                behavior.setHideable(initialHideable);
                behavior.setPeekHeight(initialPeekHeight);
                behavior.setState(initialState);
              } else {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.scroll);

                behavior.setHideable(false);
                behavior.setPeekHeight(binding.scroll.getHeight());
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
              }
            }
          }
        });

    binding.collapsingMapFragment.getMapAsync(
        new OnMapReadyCallback() {
          @Override
          public void onMapReady(GoogleMap googleMap) {
            // The map can become ready after the fragment has left its activity, so both are
            // checked again here. setMap is skipped when either is missing or the host is not an
            // AppCompatActivity.
            RunCompleteViewModel model = getViewModel();
            FragmentActivity activity = getActivity();

            if (model != null && activity instanceof AppCompatActivity) {
              AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
              model.setMap(appCompatActivity, googleMap);
            }
          }
        });

    // MapView needs onCreate with the saved state before its other lifecycle calls. Storing it in
    // mapView is what turns on the forwarding in the overrides below.
    binding.collapsingMapFragment.onCreate(savedInstanceState);
    mapView = binding.collapsingMapFragment;
    // The toolbar is kept so that onResume can install it as the support action bar again. The
    // host activity must be an AppCompatActivity with a support action bar, or the casts below
    // throw.
    toolbar = binding.toolbar;

    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Disable nested scrolling on the lists.
    ViewCompat.setNestedScrollingEnabled(binding.eventsList, false);
    // Both lists have nested scrolling switched off, so they don't scroll on their own inside the
    // sheet.
    ViewCompat.setNestedScrollingEnabled(binding.splitsList, false);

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
    // The toolbar is installed again on every resume, so the host's action bar refers to this
    // fragment's toolbar each time the fragment returns to the foreground.
    super.onResume();

    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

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
    // The map is destroyed along with the view, and the field is cleared before super. This way
    // onDestroy finds null and does not destroy the same MapView twice.
    if (mapView != null) {
      mapView.onDestroy();
      mapView = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This only acts when onDestroyView did not already destroy and clear the map.
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mapView != null) {
      // The map's own state is written into the same bundle that onCreateView later passes to
      // MapView.onCreate.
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
}
