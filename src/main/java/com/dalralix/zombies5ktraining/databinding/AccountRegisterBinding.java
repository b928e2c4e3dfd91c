/*
 * Abstract data-binding class for the account_register layout. It holds final references to the
 * logo image, RecyclerView, skip button and signup frame, together with the bound
 * AccountRegisterViewModel. Static factories inflate the layout or wrap an existing view; the
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * twins. Those twins call inflateInternal or bind with R.layout.account_register. The model is
 * stored through the abstract setViewModel and read back through getViewModel.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel;

public abstract class AccountRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button registerSkipButton;

  @NonNull
  public final FrameLayout signUpLayout;

  @Bindable
  protected AccountRegisterViewModel mViewModel;

  /**
   * A subclass passes the views it looked up and the number of objects it will observe, which
   * sizes the superclass's observer table.
   */
  protected AccountRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, RecyclerView recyclerView, Button registerSkipButton,
      FrameLayout signUpLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.recyclerView = recyclerView;
    this.registerSkipButton = registerSkipButton;
    this.signUpLayout = signUpLayout;
  }

  /**
   * Each concrete subclass decides how storing the model updates the views.
   */
  public abstract void setViewModel(@Nullable AccountRegisterViewModel viewModel);

  @Nullable
  public AccountRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the new view is added to root; the default binding component
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountRegisterBinding>inflateInternal(inflater, R.layout.account_register, root, attachToRoot, component);
  }

  @NonNull
  public static AccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is always created detached and without a parent, so the caller has to add the root
    // view itself.
    return ViewDataBinding.<AccountRegisterBinding>inflateInternal(inflater, R.layout.account_register, null, false, component);
  }

  public static AccountRegisterBinding bind(@NonNull View view) {
    // Builds the binding for a view that was already inflated from account_register instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AccountRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass finds the binding by layout id, so this cast holds only if the view came from
    // account_register.
    return (AccountRegisterBinding)bind(component, view, R.layout.account_register);
  }
}
