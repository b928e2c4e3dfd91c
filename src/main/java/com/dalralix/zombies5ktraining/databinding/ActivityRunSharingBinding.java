/*
 * Declares the binding type for the run sharing activity layout. It exposes views of
 * R.layout.activity_run_sharing as final fields, among them the map, the toolbar, the action
 * button and the text and image views of the share card, and holds the bindable
 * RunSharingViewModel. The constructor only stores views a subclass has already found. The static
 * inflate and bind overloads supply the default component and defer to ViewDataBinding with the
 * layout id, while a subclass supplies setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel;

public abstract class ActivityRunSharingBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * A Google Maps MapView needs the host's lifecycle calls forwarded to it; this binding only
   * keeps the reference.
   */
  @NonNull
  public final MapView runSharingMap;

  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final ConstraintLayout shareContentLayout;

  @NonNull
  public final TextView shareDistance;

  @NonNull
  public final TextView shareDistanceUnit;

  @NonNull
  public final ConstraintLayout shareImageLayout;

  @NonNull
  public final TextView sharePace;

  @NonNull
  public final ImageView shareRunGraphic;

  @NonNull
  public final ImageView shareRunImage;

  @NonNull
  public final ImageView shareRunLogo;

  @NonNull
  public final TextView shareRunTitle;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected RunSharingViewModel mViewModel;

  /**
   * The views arrive in the order the subclass reads them from its bindings array. Many parameters
   * share a type, such as the TextViews, so swapping two would still compile but bind the wrong
   * views to the fields.
   */
  protected ActivityRunSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionButton, CoordinatorLayout mainContent, MapView runSharingMap,
      LinearLayout scroll, ConstraintLayout shareContentLayout, TextView shareDistance,
      TextView shareDistanceUnit, ConstraintLayout shareImageLayout, TextView sharePace,
      ImageView shareRunGraphic, ImageView shareRunImage, ImageView shareRunLogo,
      TextView shareRunTitle, TextView shareTime, TextView textView, TextView textView10,
      TextView textView9, Toolbar toolbar) {
    // _localFieldCount tells the superclass how many observed slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.mainContent = mainContent;
    this.runSharingMap = runSharingMap;
    this.scroll = scroll;
    this.shareContentLayout = shareContentLayout;
    this.shareDistance = shareDistance;
    this.shareDistanceUnit = shareDistanceUnit;
    this.shareImageLayout = shareImageLayout;
    this.sharePace = sharePace;
    this.shareRunGraphic = shareRunGraphic;
    this.shareRunImage = shareRunImage;
    this.shareRunLogo = shareRunLogo;
    this.shareRunTitle = shareRunTitle;
    this.shareTime = shareTime;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RunSharingViewModel viewModel);

  @Nullable
  public RunSharingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRunSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the layout under root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRunSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRunSharingBinding>inflateInternal(inflater, R.layout.activity_run_sharing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRunSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRunSharingBinding>inflateInternal(inflater, R.layout.activity_run_sharing, null, false, component);
  }

  @NonNull
  public static ActivityRunSharingBinding bind(@NonNull View view) {
    // Finds the binding for a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRunSharingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_run_sharing layout id, and the result is cast to this
    // type, so the view must come from that layout.
    return (ActivityRunSharingBinding)bind(component, view, R.layout.activity_run_sharing);
  }
}
