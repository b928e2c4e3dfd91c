/*
 * Gives typed access to the views of the workout_detail layout and holds the
 * WorkoutDetailViewModel bound to it. Callers either inflate the layout through one of the static
 * inflate methods or wrap a root that is already inflated with bind. Both routes end in the
 * data-binding library, which builds a concrete subclass and passes every view to the constructor.
 * After that, the subclass's setViewModel receives the model, and getViewModel reads the protected
 * field back.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel;

public abstract class WorkoutDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final, assigned once in the constructor and marked non-null, so callers can
   * use it without checks for as long as the binding lives.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final Group visibilityGroup;

  @NonNull
  public final LinearLayout workoutDetail;

  @NonNull
  public final TextView workoutDetailCompletedDateLabel;

  @NonNull
  public final TextView workoutDetailCompletedDateValue;

  @NonNull
  public final TextView workoutDetailCompletedDistanceLabel;

  @NonNull
  public final TextView workoutDetailCompletedDistanceValue;

  @NonNull
  public final TextView workoutDetailCompletedSummaryDetail;

  @NonNull
  public final TextView workoutDetailCompletedSummaryTitle;

  @NonNull
  public final TextView workoutDetailCompletedTimeLabel;

  @NonNull
  public final TextView workoutDetailCompletedTimeValue;

  @NonNull
  public final NestedScrollView workoutDetailContent;

  @NonNull
  public final RecyclerView workoutDetailsInstructionsList;

  @NonNull
  public final ConstraintLayout workoutSummary;

  /**
   * This is null until setViewModel stores a model, or after it stores null. getViewModel returns
   * it as is.
   */
  @Bindable
  protected WorkoutDetailViewModel mViewModel;

  /**
   * The library calls this with views it found in the inflated tree. _localFieldCount is the
   * number of observable slots the subclass tracks, and it goes straight to ViewDataBinding.
   */
  protected WorkoutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView imageView4, ImageView imageView5, Guideline leftGuideline,
      Guideline rightGuideLine, TextView textView2, View view, View view2, View view5, View view6,
      View view7, Group visibilityGroup, LinearLayout workoutDetail,
      TextView workoutDetailCompletedDateLabel, TextView workoutDetailCompletedDateValue,
      TextView workoutDetailCompletedDistanceLabel, TextView workoutDetailCompletedDistanceValue,
      TextView workoutDetailCompletedSummaryDetail, TextView workoutDetailCompletedSummaryTitle,
      TextView workoutDetailCompletedTimeLabel, TextView workoutDetailCompletedTimeValue,
      NestedScrollView workoutDetailContent, RecyclerView workoutDetailsInstructionsList,
      ConstraintLayout workoutSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.leftGuideline = leftGuideline;
    this.rightGuideLine = rightGuideLine;
    this.textView2 = textView2;
    this.view = view;
    this.view2 = view2;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.visibilityGroup = visibilityGroup;
    this.workoutDetail = workoutDetail;
    this.workoutDetailCompletedDateLabel = workoutDetailCompletedDateLabel;
    this.workoutDetailCompletedDateValue = workoutDetailCompletedDateValue;
    this.workoutDetailCompletedDistanceLabel = workoutDetailCompletedDistanceLabel;
    this.workoutDetailCompletedDistanceValue = workoutDetailCompletedDistanceValue;
    this.workoutDetailCompletedSummaryDetail = workoutDetailCompletedSummaryDetail;
    this.workoutDetailCompletedSummaryTitle = workoutDetailCompletedSummaryTitle;
    this.workoutDetailCompletedTimeLabel = workoutDetailCompletedTimeLabel;
    this.workoutDetailCompletedTimeValue = workoutDetailCompletedTimeValue;
    this.workoutDetailContent = workoutDetailContent;
    this.workoutDetailsInstructionsList = workoutDetailsInstructionsList;
    this.workoutSummary = workoutSummary;
  }

  /**
   * The concrete binding decides how a new model reaches the views. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable WorkoutDetailViewModel viewModel);

  @Nullable
  public WorkoutDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component, which is whatever DataBindingUtil holds globally and may
   * be null. root supplies layout params and, when attachToRoot is true, also becomes the parent
   * of the new view.
   */
  @NonNull
  public static WorkoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here or in the two-argument form. inflateInternal inflates
   * R.layout.workout_detail and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static WorkoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkoutDetailBinding>inflateInternal(inflater, R.layout.workout_detail, root, attachToRoot, component);
  }

  /**
   * Uses the default component and no parent, so the new view is not attached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static WorkoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkoutDetailBinding>inflateInternal(inflater, R.layout.workout_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from workout_detail, and expects that layout's root view.
   */
  public static WorkoutDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkoutDetailBinding)bind(component, view, R.layout.workout_detail);
  }
}
