/*
 * Typed binding for the support_menu_itemview layout, giving direct access to its icon ImageView
 * and title TextView and holding one MenuItemViewModel. The inflate and bind overloads supply the
 * default binding component and the layout id to the ViewDataBinding helpers, which create the
 * concrete subclass. That subclass supplies setViewModel, the only shown writer of mViewModel.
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
import com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel;

public abstract class SupportMenuItemviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rowIcon;

  @NonNull
  public final TextView rowTitle;

  @Bindable
  protected MenuItemViewModel mViewModel;

  protected SupportMenuItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rowIcon, TextView rowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);

  @Nullable
  public MenuItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportMenuItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportMenuItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a list parent given, the row takes the parent's layout
    // parameters without being added to it.
    return ViewDataBinding.<SupportMenuItemviewBinding>inflateInternal(inflater, R.layout.support_menu_itemview, root, attachToRoot, component);
  }

  @NonNull
  public static SupportMenuItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportMenuItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SupportMenuItemviewBinding>inflateInternal(inflater, R.layout.support_menu_itemview, null, false, component);
  }

  public static SupportMenuItemviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportMenuItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this layout id, so view is expected to be the root of a row of
    // this layout.
    return (SupportMenuItemviewBinding)bind(component, view, R.layout.support_menu_itemview);
  }
}
