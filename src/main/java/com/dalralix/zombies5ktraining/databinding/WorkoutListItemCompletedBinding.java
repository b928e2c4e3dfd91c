/*
 * Declares the views and the bindable view model of a completed-workout list row, and gives static
 * ways to obtain a binding. inflate creates the row from R.layout.workout_list_item_completed, and
 * bind wraps a row view that already exists. The abstract setListItemWorkoutCompletedViewModel has
 * to be supplied by a subclass, and the getter returns whatever is held in
 * mListItemWorkoutCompletedViewModel.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel;

public abstract class WorkoutListItemCompletedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout completedLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout workoutItemRoot;

  @NonNull
  public final ImageView workoutListBackground;

  @NonNull
  public final TextView workoutListCompleteDate;

  @NonNull
  public final ImageView workoutListCompleteItem;

  @NonNull
  public final TextView workoutListSummary;

  @NonNull
  public final LinearLayout workoutListTitle;

  @NonNull
  public final TextView workoutListTitleWeek;

  @NonNull
  public final TextView workoutListTitleWeekValue;

  @NonNull
  public final TextView workoutListTitleWorkout;

  @NonNull
  public final TextView workoutListTitleWorkoutValue;

  /**
   * Holds the bound model, which getListItemWorkoutCompletedViewModel returns. It is null until a
   * model has been set.
   */
  @Bindable
  protected ListItemWorkoutCompletedViewModel mListItemWorkoutCompletedViewModel;

  /**
   * Receives the row's views in a fixed order and stores each one in its final field.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected WorkoutListItemCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout completedLayout, FrameLayout frameLayout, ConstraintLayout workoutItemRoot,
      ImageView workoutListBackground, TextView workoutListCompleteDate,
      ImageView workoutListCompleteItem, TextView workoutListSummary, LinearLayout workoutListTitle,
      TextView workoutListTitleWeek, TextView workoutListTitleWeekValue,
      TextView workoutListTitleWorkout, TextView workoutListTitleWorkoutValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedLayout = completedLayout;
    this.frameLayout = frameLayout;
    this.workoutItemRoot = workoutItemRoot;
    this.workoutListBackground = workoutListBackground;
    this.workoutListCompleteDate = workoutListCompleteDate;
    this.workoutListCompleteItem = workoutListCompleteItem;
    this.workoutListSummary = workoutListSummary;
    this.workoutListTitle = workoutListTitle;
    this.workoutListTitleWeek = workoutListTitleWeek;
    this.workoutListTitleWeekValue = workoutListTitleWeekValue;
    this.workoutListTitleWorkout = workoutListTitleWorkout;
    this.workoutListTitleWorkoutValue = workoutListTitleWorkoutValue;
  }

  public abstract void setListItemWorkoutCompletedViewModel(
      @Nullable ListItemWorkoutCompletedViewModel listItemWorkoutCompletedViewModel);

  @Nullable
  public ListItemWorkoutCompletedViewModel getListItemWorkoutCompletedViewModel() {
    return mListItemWorkoutCompletedViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new row is added to root
   * or whether root only supplies layout parameters.
   */
  @NonNull
  public static WorkoutListItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed unchanged to inflateInternal together with the row's layout id.
   */
  @NonNull
  @Deprecated
  public static WorkoutListItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkoutListItemCompletedBinding>inflateInternal(inflater, R.layout.workout_list_item_completed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the row to a container
   * itself.
   */
  @NonNull
  public static WorkoutListItemCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutListItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkoutListItemCompletedBinding>inflateInternal(inflater, R.layout.workout_list_item_completed, null, false, component);
  }

  /**
   * Wraps an existing view inflated from workout_list_item_completed, using the default binding
   * component.
   */
  public static WorkoutListItemCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutListItemCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type, which relies on the view having come from
    // this row's layout.
    return (WorkoutListItemCompletedBinding)bind(component, view, R.layout.workout_list_item_completed);
  }
}
