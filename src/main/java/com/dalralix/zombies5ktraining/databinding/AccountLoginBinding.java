/*
 * Abstract data-binding class for the account_login layout. It holds final references to the
 * layout's named views and the bound AccountLoginViewModel, and offers static factories that
 * inflate the layout or wrap an existing view. Each factory without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.account_login. The concrete subclass
 * AccountLoginBindingImpl passes the located views to the constructor and implements setViewModel,
 * and getViewModel returns whatever that method last stored.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.login.AccountLoginViewModel;

public abstract class AccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loginSubscriptionSignup;

  @NonNull
  public final LinearLayout loginTextEntry;

  @NonNull
  public final AppCompatImageView regIconEmail;

  @NonNull
  public final AppCompatImageView regIconPassword;

  @NonNull
  public final AppCompatImageView regIconUsername;

  @NonNull
  public final EditText regTxtEmail;

  @NonNull
  public final EditText regTxtPassword;

  @NonNull
  public final EditText regTxtUsername;

  @NonNull
  public final SwitchCompat rowSwitch;

  @Bindable
  protected AccountLoginViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount sizes
   * the superclass's table of observed objects, and AccountLoginBindingImpl passes 8 for its ids 0
   * to 7.
   */
  protected AccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loginSubscriptionSignup, LinearLayout loginTextEntry,
      AppCompatImageView regIconEmail, AppCompatImageView regIconPassword,
      AppCompatImageView regIconUsername, EditText regTxtEmail, EditText regTxtPassword,
      EditText regTxtUsername, SwitchCompat rowSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginSubscriptionSignup = loginSubscriptionSignup;
    this.loginTextEntry = loginTextEntry;
    this.regIconEmail = regIconEmail;
    this.regIconPassword = regIconPassword;
    this.regIconUsername = regIconUsername;
    this.regTxtEmail = regTxtEmail;
    this.regTxtPassword = regTxtPassword;
    this.regTxtUsername = regTxtUsername;
    this.rowSwitch = rowSwitch;
  }

  /**
   * Implemented by AccountLoginBindingImpl, which stores the model, starts observing it and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AccountLoginViewModel viewModel);

  @Nullable
  public AccountLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated root view is added to root; with a null root the
   * view is created without a parent.
   */
  @NonNull
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.account_login and returns the binding built for that
    // layout, typed by the generic argument.
    return ViewDataBinding.<AccountLoginBinding>inflateInternal(inflater, R.layout.account_login, root, attachToRoot, component);
  }

  @NonNull
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false creates the root view detached, so the caller must add it to a parent
    // itself.
    return ViewDataBinding.<AccountLoginBinding>inflateInternal(inflater, R.layout.account_login, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static AccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding looked up by layout id, so this cast
    // holds only if the view really came from account_login.
    return (AccountLoginBinding)bind(component, view, R.layout.account_login);
  }
}
