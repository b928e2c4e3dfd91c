/*
 * Holds typed references to the views of the workout_locked layout and the WorkoutLockedViewModel
 * shown in them, and creates such bindings either by inflating that layout or by attaching to an
 * already inflated view. The non-deprecated inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads. Those in turn call into ViewDataBinding with
 * R.layout.workout_locked. The concrete subclass fills the view fields through the protected
 * constructor and keeps mViewModel current through setViewModel.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutLockedViewModel;

public abstract class WorkoutLockedBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Current model; only setViewModel in a subclass assigns it, and getViewModel returns it as is,
   * possibly null.
   */
  @Bindable
  protected WorkoutLockedViewModel mViewModel;

  protected WorkoutLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, NestedScrollView nestedScrollView, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.nestedScrollView = nestedScrollView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setViewModel(@Nullable WorkoutLockedViewModel viewModel);

  @Nullable
  public WorkoutLockedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WorkoutLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate() instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<WorkoutLockedBinding>inflateInternal(inflater, R.layout.workout_locked, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate() instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<WorkoutLockedBinding>inflateInternal(inflater, R.layout.workout_locked, null, false, component);
  }

  public static WorkoutLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind() instead.
   */
  @Deprecated
  public static WorkoutLockedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated workout_locked layout, because the result is cast
    // to this type.
    return (WorkoutLockedBinding)bind(component, view, R.layout.workout_locked);
  }
}
