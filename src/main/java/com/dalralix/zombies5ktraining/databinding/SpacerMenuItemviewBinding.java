/*
 * Provides a data binding for the spacer_menu_itemview layout that carries one MenuItemViewModel
 * variable. Callers get an instance from the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with that layout id, or from bind when the view is already
 * inflated. The concrete subclass supplies setViewModel and the update logic.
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
import com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel;

public abstract class SpacerMenuItemviewBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field as stored, so it stays null until setViewModel puts a model in
   * it.
   */
  @Bindable
  protected MenuItemViewModel mViewModel;

  protected SpacerMenuItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);

  @Nullable
  public MenuItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SpacerMenuItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpacerMenuItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only lends layout parameters unless attachToRoot is true, in which case the
    // inflated tree is also added to it.
    return ViewDataBinding.<SpacerMenuItemviewBinding>inflateInternal(inflater, R.layout.spacer_menu_itemview, root, attachToRoot, component);
  }

  @NonNull
  public static SpacerMenuItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpacerMenuItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<SpacerMenuItemviewBinding>inflateInternal(inflater, R.layout.spacer_menu_itemview, null, false, component);
  }

  public static SpacerMenuItemviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpacerMenuItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the untyped result of ViewDataBinding.bind, which matches the view against this layout
    // id.
    return (SpacerMenuItemviewBinding)bind(component, view, R.layout.spacer_menu_itemview);
  }
}
