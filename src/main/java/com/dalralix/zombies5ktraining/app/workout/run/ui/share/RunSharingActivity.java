/*
 * Hosts the run-sharing screen. onCreate shows the binding, points the Navigator at this activity,
 * and gives a run-share view model the activity, the run's local id from the intent and the layout
 * to render. The MapView hands its map to the view model when ready and reports its layout
 * changes. Every activity lifecycle callback is forwarded to the MapView, with the view model
 * subscribed between onStart and onStop. Back presses, activity results and permission results go
 * on to the Navigator.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.dalralix.mvvm.BaseActivity;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.databinding.ActivityRunSharingBinding;

/**
 * Builds the share image of one run, with its stats over a graphic, a photo or the run's map, and
 * hands it on through the view model.
 */
public class RunSharingActivity extends BaseActivity {

    /**
     * Intent extra holding the run's local id as a String; when it is absent, getStringExtra gives
     * null and that null is passed to setParameters.
     */
    public static final String EXTRA_RUN_LOCAL_ID = "arg_run_local_id";

    private Navigator navigator;
    private RunSharingViewModel viewModel;
    private MapView mapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRunSharingBinding binding = ActivityRunSharingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MainApplication application = (MainApplication) getApplication();
        navigator = application.getDependencyProvider().getNavigator();
        // Set again in onResume, so the navigator points back at this activity each time it
        // returns to the foreground.
        navigator.setActivity(this);

        viewModel = application.getDependencyProvider().getRunShareViewModel().get();
        viewModel.setParameters(this, getIntent().getStringExtra(EXTRA_RUN_LOCAL_ID), binding.shareImageLayout);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mapView = binding.runSharingMap;
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                viewModel.setMap(RunSharingActivity.this, googleMap);
            }
        });
        // The listener runs on each layout that changes the map's bounds, so onMapLayout can be
        // called more than once.
        mapView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                viewModel.onMapLayout();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
        // The view model subscribes after the map starts, and onStop unsubscribes before stopping
        // the map.
        viewModel.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigator.setActivity(this);
        mapView.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        // Pause and stop undo resume and start in reverse order: view model first, then the map,
        // then super.
        viewModel.onPause();
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        viewModel.unsubscribe();
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unlike in the fragment, this field stays set for the activity's whole life, so these
        // callbacks use it without a null check.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then goBack is called with false.
        navigator.goBack(this, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        navigator.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        navigator.onPermissionRequestResult(requestCode, permissions, grantResults);
    }
}
