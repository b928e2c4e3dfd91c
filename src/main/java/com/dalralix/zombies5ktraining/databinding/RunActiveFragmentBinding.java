/*
 * Declares the view fields and the bound view model of the active-run screen, which has a map,
 * time, distance and pace readouts, pause, stop and volume controls, and a list of audio events.
 * The static inflate methods create an instance from R.layout.run_active_fragment, and the bind
 * methods attach one to a view already inflated from that layout. Both go through ViewDataBinding,
 * which builds the concrete subclass. That subclass supplies setViewModel and decides how the view
 * model's values reach these views.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel;

public abstract class RunActiveFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MapView mapFragmentLayout;

    @NonNull
    public final ImageView pauseRunButton;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final TextView racePaceLabel;

    @NonNull
    public final TextView racePaceValue;

    @NonNull
    public final FrameLayout runAudioEventsFrame;

    @NonNull
    public final RecyclerView runAudioEventsRecycler;

    @NonNull
    public final ImageView runBackground;

    @NonNull
    public final TextView runDistanceLabel;

    @NonNull
    public final TextView runDistanceValue;

    @NonNull
    public final ImageView runScreenArt;

    @NonNull
    public final LinearLayout runScreenControlVolume;

    @NonNull
    public final ConstraintLayout runStatsLayout;

    @NonNull
    public final TextView runTimeLabel;

    @NonNull
    public final TextView runTimeValue;

    @NonNull
    public final ImageView stopRunButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView volumeDownButton;

    @NonNull
    public final ImageView volumeUpButton;

    /**
     * Written by the subclass's setViewModel. It stays null until a view model is set, so
     * getViewModel can return null.
     */
    @Bindable
    protected RunActiveViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * uses. The views arrive already found in the inflated layout and are stored only once, in
     * final fields.
     */
    protected RunActiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppBarLayout appbar, MapView mapFragmentLayout, ImageView pauseRunButton,
                                       ProgressBar progressBar2, TextView racePaceLabel, TextView racePaceValue,
                                       FrameLayout runAudioEventsFrame, RecyclerView runAudioEventsRecycler,
                                       ImageView runBackground, TextView runDistanceLabel, TextView runDistanceValue,
                                       ImageView runScreenArt, LinearLayout runScreenControlVolume,
                                       ConstraintLayout runStatsLayout, TextView runTimeLabel,
                                       TextView runTimeValue, ImageView stopRunButton, Toolbar toolbar,
                                       ImageView volumeDownButton, ImageView volumeUpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.mapFragmentLayout = mapFragmentLayout;
        this.pauseRunButton = pauseRunButton;
        this.progressBar2 = progressBar2;
        this.racePaceLabel = racePaceLabel;
        this.racePaceValue = racePaceValue;
        this.runAudioEventsFrame = runAudioEventsFrame;
        this.runAudioEventsRecycler = runAudioEventsRecycler;
        this.runBackground = runBackground;
        this.runDistanceLabel = runDistanceLabel;
        this.runDistanceValue = runDistanceValue;
        this.runScreenArt = runScreenArt;
        this.runScreenControlVolume = runScreenControlVolume;
        this.runStatsLayout = runStatsLayout;
        this.runTimeLabel = runTimeLabel;
        this.runTimeValue = runTimeValue;
        this.stopRunButton = stopRunButton;
        this.toolbar = toolbar;
        this.volumeDownButton = volumeDownButton;
        this.volumeUpButton = volumeUpButton;
    }

    /**
     * Each subclass stores the view model and schedules the views to update from it.
     */
    public abstract void setViewModel(@Nullable RunActiveViewModel viewModel);

    @Nullable
    public RunActiveViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RunActiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent. When attachToRoot is true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RunActiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the run-active layout into root and returns its binding cast to this type.
        return ViewDataBinding.<RunActiveFragmentBinding>inflateInternal(inflater, R.layout.run_active_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static RunActiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RunActiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view is not attached anywhere, and the caller must add it
        // to a view tree.
        return ViewDataBinding.<RunActiveFragmentBinding>inflateInternal(inflater, R.layout.run_active_fragment, null, false, component);
    }
    /**
     * For a view that already exists, such as a fragment's inflated view, this uses the default
     * component.
     */
    public static RunActiveFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RunActiveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the library matches the view to this layout's binding. The
        // view must therefore come from run_active_fragment.
        return (RunActiveFragmentBinding)bind(component, view, R.layout.run_active_fragment);
    }
}
