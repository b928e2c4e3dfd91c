/*
 * Abstract binding for list_item_split. It exposes two bindable variables, a
 * ListItemRunSplitViewModel and the app's R class, along with the inflate and bind factories for
 * that layout. It has no public view fields, so callers reach the split's views only through the
 * variables, and the concrete subclass keeps them private.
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
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel;

public abstract class ListItemSplitBinding extends ViewDataBinding {
  @Bindable
  protected ListItemRunSplitViewModel mViewModel;

  /**
   * Holds the generated resource class as a layout variable; getR returns whatever setR stored, or
   * null if it was never set.
   */
  @Bindable
  protected R mR;

  /**
   * Receives no views, because the subclass locates its own; _localFieldCount sizes the
   * superclass's table of observed objects.
   */
  protected ListItemSplitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ListItemRunSplitViewModel viewModel);

  @Nullable
  public ListItemRunSplitViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * setR is the only way to fill mR; the concrete setter stores the value without scheduling a
   * rebind.
   */
  public abstract void setR(@Nullable R r);

  @Nullable
  public R getR() {
    return mR;
  }

  @NonNull
  public static ListItemSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_split, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSplitBinding>inflateInternal(inflater, R.layout.list_item_split, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_split, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSplitBinding>inflateInternal(inflater, R.layout.list_item_split, null, false, component);
  }

  /**
   * Uses the default DataBindingComponent, which is null unless the app set one through
   * DataBindingUtil.
   */
  public static ListItemSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemSplitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemSplitBinding)bind(component, view, R.layout.list_item_split);
  }
}
