/*
 * Abstract base for the run_log_list_item layout binding: it exposes the checkbox, the image and
 * three text views as public final fields and holds the current ListItemRunViewModel. Static
 * factories inflate or bind R.layout.run_log_list_item. A subclass implements
 * setListItemRunViewModel and writes the views; this class only keeps the references its
 * constructor receives.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemRunViewModel;

public abstract class RunLogListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView runListDate;

  @NonNull
  public final TextView runListStats;

  @NonNull
  public final TextView runListTitle;

  @Bindable
  protected ListItemRunViewModel mListItemRunViewModel;

  /**
   * The subclass locates each view and passes it in; _localFieldCount is the number of observable
   * slots it tracks.
   */
  protected RunLogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView image, TextView runListDate, TextView runListStats,
      TextView runListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.image = image;
    this.runListDate = runListDate;
    this.runListStats = runListStats;
    this.runListTitle = runListTitle;
  }

  public abstract void setListItemRunViewModel(@Nullable ListItemRunViewModel listItemRunViewModel);

  @Nullable
  public ListItemRunViewModel getListItemRunViewModel() {
    return mListItemRunViewModel;
  }

  @NonNull
  public static RunLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.run_log_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RunLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the list item layout; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<RunLogListItemBinding>inflateInternal(inflater, R.layout.run_log_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RunLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.run_log_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RunLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the view is inflated without being attached.
    return ViewDataBinding.<RunLogListItemBinding>inflateInternal(inflater, R.layout.run_log_list_item, null, false, component);
  }

  public static RunLogListItemBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RunLogListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a run_log_list_item layout.
    return (RunLogListItemBinding)bind(component, view, R.layout.run_log_list_item);
  }
}
