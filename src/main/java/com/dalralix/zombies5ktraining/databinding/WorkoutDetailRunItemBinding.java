/*
 * Exposes the three views of the run-item layout as final fields and holds the bound
 * DetailListItemViewModel, while a subclass decides through the abstract setter how a new model
 * reaches the views. Each inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.workout_detail_run_item, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers inflate or bind first, then set the view model.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel;

public abstract class WorkoutDetailRunItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView exerciseItemDuration;

  @NonNull
  public final TextView exerciseItemTitle;

  @NonNull
  public final ImageView imageView2;

  @Bindable
  protected DetailListItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The views arrive already resolved from the inflated hierarchy.
   */
  protected WorkoutDetailRunItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exerciseItemDuration, TextView exerciseItemTitle, ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseItemDuration = exerciseItemDuration;
    this.exerciseItemTitle = exerciseItemTitle;
    this.imageView2 = imageView2;
  }

  public abstract void setViewModel(@Nullable DetailListItemViewModel viewModel);

  @Nullable
  public DetailListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WorkoutDetailRunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutDetailRunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkoutDetailRunItemBinding>inflateInternal(inflater, R.layout.workout_detail_run_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutDetailRunItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutDetailRunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back detached, and the caller must add it
    // to a container itself.
    return ViewDataBinding.<WorkoutDetailRunItemBinding>inflateInternal(inflater, R.layout.workout_detail_run_item, null, false, component);
  }

  public static WorkoutDetailRunItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutDetailRunItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view must be the root of a
    // workout_detail_run_item layout.
    return (WorkoutDetailRunItemBinding)bind(component, view, R.layout.workout_detail_run_item);
  }
}
