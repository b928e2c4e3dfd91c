/*
 * Gives typed access to four views of the workout_detail_exercise_item layout and holds the
 * DetailListItemViewModel bound to them. The subclass implements the setter, and the getter
 * returns the protected field. The static inflate and bind overloads all reach the library with
 * R.layout.workout_detail_exercise_item, using the global default component when none is given.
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

public abstract class WorkoutDetailExerciseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView exerciseItemDuration;

  @NonNull
  public final TextView exerciseItemTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView3;

  /**
   * The repetition row binding keeps a field of the same model type under another name, so one
   * model class can feed either row layout.
   */
  @Bindable
  protected DetailListItemViewModel mListItemExerciseViewModel;

  protected WorkoutDetailExerciseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView exerciseItemDuration, TextView exerciseItemTitle,
      ImageView imageView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseItemDuration = exerciseItemDuration;
    this.exerciseItemTitle = exerciseItemTitle;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
  }

  public abstract void setListItemExerciseViewModel(
      @Nullable DetailListItemViewModel listItemExerciseViewModel);

  @Nullable
  public DetailListItemViewModel getListItemExerciseViewModel() {
    return mListItemExerciseViewModel;
  }

  /**
   * root lends layout params. Pass attachToRoot false when something else adds the view to its
   * parent later.
   */
  @NonNull
  public static WorkoutDetailExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutDetailExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkoutDetailExerciseItemBinding>inflateInternal(inflater, R.layout.workout_detail_exercise_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutDetailExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutDetailExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkoutDetailExerciseItemBinding>inflateInternal(inflater, R.layout.workout_detail_exercise_item, null, false, component);
  }

  /**
   * Expects the root view of workout_detail_exercise_item.
   */
  public static WorkoutDetailExerciseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutDetailExerciseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WorkoutDetailExerciseItemBinding)bind(component, view, R.layout.workout_detail_exercise_item);
  }
}
