/*
 * Exposes the list layout's RecyclerView as a final field and keeps the bound
 * WorkoutListViewModel, while a subclass decides through the abstract setter how the list reacts
 * to it. Each inflate and bind overload resolves R.layout.workout_list through ViewDataBinding and
 * supplies the default component when none is given. Callers obtain the binding and then set the
 * view model.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListViewModel;

public abstract class WorkoutListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView workoutListRecyclerView;

  @Bindable
  protected WorkoutListViewModel mViewModel;

  /**
   * The RecyclerView comes from the inflated hierarchy, and the count fixes how many observable
   * slots a subclass may register.
   */
  protected WorkoutListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView workoutListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workoutListRecyclerView = workoutListRecyclerView;
  }

  public abstract void setViewModel(@Nullable WorkoutListViewModel viewModel);

  @Nullable
  public WorkoutListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WorkoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkoutListBinding>inflateInternal(inflater, R.layout.workout_list, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root comes back detached, for the caller to attach.
    return ViewDataBinding.<WorkoutListBinding>inflateInternal(inflater, R.layout.workout_list, null, false, component);
  }

  public static WorkoutListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view must be the root of a workout_list
    // layout.
    return (WorkoutListBinding)bind(component, view, R.layout.workout_list);
  }
}
