/*
 * Binds the list_item_run_event layout to a RunEventViewModel: it holds non-null references to the
 * row container, icon, title, caption and timestamp views. Its static inflate and bind factories
 * all end in ViewDataBinding for that one layout id. The abstract setViewModel leaves storing,
 * observing and rebinding to a concrete subclass, and getViewModel only reads the protected field
 * that setter fills.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.ui.RunEventViewModel;

public abstract class ListItemRunEventBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout eventRow;

  @NonNull
  public final TextView rowCaption;

  @NonNull
  public final ImageView rowIcon;

  @NonNull
  public final TextView rowTimestamp;

  @NonNull
  public final TextView rowTitle;

  @Bindable
  protected RunEventViewModel mViewModel;

  /**
   * Takes the five views the subclass has already located and stores each once; _localFieldCount
   * sizes the superclass's table of observed objects.
   */
  protected ListItemRunEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout eventRow, TextView rowCaption, ImageView rowIcon, TextView rowTimestamp,
      TextView rowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventRow = eventRow;
    this.rowCaption = rowCaption;
    this.rowIcon = rowIcon;
    this.rowTimestamp = rowTimestamp;
    this.rowTitle = rowTitle;
  }

  public abstract void setViewModel(@Nullable RunEventViewModel viewModel);

  @Nullable
  public RunEventViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default DataBindingComponent, which is null unless the app installed one through
   * DataBindingUtil.
   */
  @NonNull
  public static ListItemRunEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_run_event, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRunEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRunEventBinding>inflateInternal(inflater, R.layout.list_item_run_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRunEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_run_event, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRunEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRunEventBinding>inflateInternal(inflater, R.layout.list_item_run_event, null, false, component);
  }

  /**
   * Attaches a binding, with the default component, to a view that was inflated from
   * list_item_run_event without one.
   */
  public static ListItemRunEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemRunEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemRunEventBinding)bind(component, view, R.layout.list_item_run_event);
  }
}
