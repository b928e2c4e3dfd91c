/*
 * Gives the run-complete screen typed access to the views in its layout and a slot for a
 * RunCompleteViewModel. The static inflate overloads build the view tree from
 * R.layout.run_complete_fragment through ViewDataBinding.inflateInternal, while the bind overloads
 * wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component. How a view model is attached is left to a subclass through
 * setViewModel.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteViewModel;

/**
 * The class is abstract, so every object returned by the factories below is an instance of a
 * concrete subclass that implements setViewModel.
 */
public abstract class RunCompleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final TextView caloriesLabel;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final MapView collapsingMapFragment;

  @NonNull
  public final NestedScrollView detailScroll;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final TextView paceLabel;

  @NonNull
  public final TextView paceValue;

  @NonNull
  public final ImageView runImageview;

  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final RecyclerView splitsList;

  @NonNull
  public final LinearLayout statsSection;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RunCompleteViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the final field of the same name. The base
   * constructor receives the bindingComponent, the root view and _localFieldCount, the number of
   * observable local fields the binding must track.
   */
  protected RunCompleteFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, FloatingActionButton actionButton, TextView caloriesLabel,
      TextView caloriesValue, MapView collapsingMapFragment, NestedScrollView detailScroll,
      TextView distanceLabel, TextView distanceValue, RecyclerView eventsList, TextView paceLabel,
      TextView paceValue, ImageView runImageview, LinearLayout scroll, RecyclerView splitsList,
      LinearLayout statsSection, TextView timeLabel, TextView timeValue, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.caloriesLabel = caloriesLabel;
    this.caloriesValue = caloriesValue;
    this.collapsingMapFragment = collapsingMapFragment;
    this.detailScroll = detailScroll;
    this.distanceLabel = distanceLabel;
    this.distanceValue = distanceValue;
    this.eventsList = eventsList;
    this.paceLabel = paceLabel;
    this.paceValue = paceValue;
    this.runImageview = runImageview;
    this.scroll = scroll;
    this.splitsList = splitsList;
    this.statsSection = statsSection;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
    this.toolbar = toolbar;
  }

  /**
   * The subclass decides how the view model is stored and which bound views are refreshed; passing
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable RunCompleteViewModel viewModel);

  @Nullable
  public RunCompleteViewModel getViewModel() {
    // Returns null until something assigns mViewModel.
    return mViewModel;
  }

  @NonNull
  public static RunCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RunCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<RunCompleteFragmentBinding>inflateInternal(inflater, R.layout.run_complete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RunCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RunCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is detached and gets no layout params
    // from any parent.
    return ViewDataBinding.<RunCompleteFragmentBinding>inflateInternal(inflater, R.layout.run_complete_fragment, null, false, component);
  }

  public static RunCompleteFragmentBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RunCompleteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind, which is keyed by the layout id. The cast holds only
    // when view is the root of a run_complete_fragment layout.
    return (RunCompleteFragmentBinding)bind(component, view, R.layout.run_complete_fragment);
  }
}
