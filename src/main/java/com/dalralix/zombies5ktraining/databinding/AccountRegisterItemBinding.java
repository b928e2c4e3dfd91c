/*
 * Declares the binding type for the account register item layout. It holds the bindable item view
 * model and provides static factories that inflate or bind R.layout.account_register_item. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the Object-typed
 * overloads, which call ViewDataBinding with the layout id, and a concrete subclass supplies
 * setViewModel.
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
import com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterItemViewModel;

public abstract class AccountRegisterItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected AccountRegisterItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass registers; the item
   * implementation passes 3.
   */
  protected AccountRegisterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AccountRegisterItemViewModel viewModel);

  @Nullable
  public AccountRegisterItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated layout under root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountRegisterItemBinding>inflateInternal(inflater, R.layout.account_register_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccountRegisterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AccountRegisterItemBinding>inflateInternal(inflater, R.layout.account_register_item, null, false, component);
  }

  @NonNull
  public static AccountRegisterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountRegisterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under the item layout id and casts it to
    // this type.
    return (AccountRegisterItemBinding)bind(component, view, R.layout.account_register_item);
  }
}
