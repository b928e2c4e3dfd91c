/*
 * Gives the workout_detail_repetition_item layout a binding that exposes no views as fields, only
 * a DetailListItemViewModel, so all it shows is driven through the model. The subclass implements
 * the abstract setter, and the getter reads the protected field. The inflate and bind overloads
 * pass R.layout.workout_detail_repetition_item to the library, using the global default component
 * when none is given.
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

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel;

public abstract class WorkoutDetailRepetitionItemBinding extends ViewDataBinding {
  /**
   * Null until the setter runs. It holds the same model type as the exercise row binding.
   */
  @Bindable
  protected DetailListItemViewModel mListItemRepetitionViewModel;

  /**
   * Takes no view parameters, since none of this layout's views are public fields.
   */
  protected WorkoutDetailRepetitionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListItemRepetitionViewModel(
      @Nullable DetailListItemViewModel listItemRepetitionViewModel);

  @Nullable
  public DetailListItemViewModel getListItemRepetitionViewModel() {
    return mListItemRepetitionViewModel;
  }

  @NonNull
  public static WorkoutDetailRepetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutDetailRepetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkoutDetailRepetitionItemBinding>inflateInternal(inflater, R.layout.workout_detail_repetition_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutDetailRepetitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutDetailRepetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkoutDetailRepetitionItemBinding>inflateInternal(inflater, R.layout.workout_detail_repetition_item, null, false, component);
  }

  /**
   * Expects the root view of workout_detail_repetition_item.
   */
  public static WorkoutDetailRepetitionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutDetailRepetitionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WorkoutDetailRepetitionItemBinding)bind(component, view, R.layout.workout_detail_repetition_item);
  }
}
