/*
 * Exposes the graduate card's views (its background image, button, content table and title) as
 * final fields. It keeps the bound ListItemGraduateViewModel under the name
 * listItemGraduateViewModel. A subclass decides through the abstract setter how a new model
 * reaches those views. Each inflate and bind overload resolves R.layout.workout_list_graduate
 * through ViewDataBinding and uses DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemGraduateViewModel;

public abstract class WorkoutListGraduateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final Button graduateButton;

  @NonNull
  public final TableLayout graduateContentLayout;

  @NonNull
  public final TextView workoutGraduateTitleTextview;

  @Bindable
  protected ListItemGraduateViewModel mListItemGraduateViewModel;

  /**
   * The four views come already resolved from the inflated hierarchy. The count fixes how many
   * observable slots a subclass may register.
   */
  protected WorkoutListGraduateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardBackground, Button graduateButton, TableLayout graduateContentLayout,
      TextView workoutGraduateTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.graduateButton = graduateButton;
    this.graduateContentLayout = graduateContentLayout;
    this.workoutGraduateTitleTextview = workoutGraduateTitleTextview;
  }

  /**
   * Declared abstract so the concrete binding decides which views and registrations a new model
   * affects.
   */
  public abstract void setListItemGraduateViewModel(@Nullable ListItemGraduateViewModel listItemGraduateViewModel);

  @Nullable
  public ListItemGraduateViewModel getListItemGraduateViewModel() {
    return mListItemGraduateViewModel;
  }

  @NonNull
  public static WorkoutListGraduateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is the usual entry point when inflating under a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutListGraduateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkoutListGraduateBinding>inflateInternal(inflater, R.layout.workout_list_graduate, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutListGraduateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutListGraduateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back detached and has no layout params
    // from a container.
    return ViewDataBinding.<WorkoutListGraduateBinding>inflateInternal(inflater, R.layout.workout_list_graduate, null, false, component);
  }

  public static WorkoutListGraduateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutListGraduateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view must be the root of a
    // workout_list_graduate layout.
    return (WorkoutListGraduateBinding)bind(component, view, R.layout.workout_list_graduate);
  }
}
