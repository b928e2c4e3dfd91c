/*
 * Abstract binding for the list_item_header layout. It exposes the left and right header TextViews
 * and a bindable header item that a subclass applies in setHeaderItem. The static inflate and bind
 * overloads create or attach the binding. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemHeaderViewModel;

public abstract class ListItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftHeaderItem;

  @NonNull
  public final TextView rightHeaderItem;

  /**
   * Written by the subclass's setHeaderItem. getHeaderItem returns it as is, which is null until
   * an item is set.
   */
  @Bindable
  protected ListItemHeaderViewModel mHeaderItem;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and must match the observables the
   * subclass registers.
   */
  protected ListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftHeaderItem, TextView rightHeaderItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftHeaderItem = leftHeaderItem;
    this.rightHeaderItem = rightHeaderItem;
  }

  public abstract void setHeaderItem(@Nullable ListItemHeaderViewModel headerItem);

  public ListItemHeaderViewModel getHeaderItem() {
    return mHeaderItem;
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal already yields a ListItemHeaderBinding, so no cast is
    // needed.
    return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, R.layout.list_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the header view is inflated without being attached.
    return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, R.layout.list_item_header, null, false, component);
  }

  /**
   * @param view The root view of the XML layout. Must not be null.
   */
  public static ListItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from list_item_header, and casts
    // it to this type.
    return (ListItemHeaderBinding)bind(component, view, R.layout.list_item_header);
  }
}
