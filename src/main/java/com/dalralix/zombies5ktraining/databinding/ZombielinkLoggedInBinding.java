/*
 * Holds typed references to the views of the zombielink_logged_in layout and the
 * AccountSettingsLogoutViewModel bound to them, and creates such bindings by inflating that layout
 * or attaching to an already inflated view. Each inflate or bind overload without a component
 * argument supplies DataBindingUtil's default component to the matching deprecated overload. That
 * overload calls into ViewDataBinding with R.layout.zombielink_logged_in. A concrete subclass
 * supplies the view fields through the protected constructor and keeps mViewModel current through
 * setViewModel.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel;

/**
 * The three buttons, the icon, the text view and the email layout are fixed at construction and
 * never reassigned.
 */
public abstract class ZombielinkLoggedInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton zombielinkEmailButton;

  @NonNull
  public final ImageView zombielinkEmailIcon;

  @NonNull
  public final View zombielinkEmailLayout;

  @NonNull
  public final AppCompatButton zombielinkLogOutButton;

  @NonNull
  public final AppCompatButton zombielinkSynchroniseButton;

  @NonNull
  public final TextView zombielinkUser;

  /**
   * Current model; only setViewModel in a subclass assigns it, and getViewModel may return null
   * before one is set.
   */
  @Bindable
  protected AccountSettingsLogoutViewModel mViewModel;

  protected ZombielinkLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton zombielinkEmailButton, ImageView zombielinkEmailIcon,
      View zombielinkEmailLayout, AppCompatButton zombielinkLogOutButton,
      AppCompatButton zombielinkSynchroniseButton, TextView zombielinkUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zombielinkEmailButton = zombielinkEmailButton;
    this.zombielinkEmailIcon = zombielinkEmailIcon;
    this.zombielinkEmailLayout = zombielinkEmailLayout;
    this.zombielinkLogOutButton = zombielinkLogOutButton;
    this.zombielinkSynchroniseButton = zombielinkSynchroniseButton;
    this.zombielinkUser = zombielinkUser;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setViewModel(@Nullable AccountSettingsLogoutViewModel viewModel);

  @Nullable
  public AccountSettingsLogoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZombielinkLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate() instead.
   */
  @NonNull
  @Deprecated
  public static ZombielinkLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ZombielinkLoggedInBinding>inflateInternal(inflater, R.layout.zombielink_logged_in, root, attachToRoot, component);
  }

  @NonNull
  public static ZombielinkLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate() instead.
   */
  @NonNull
  @Deprecated
  public static ZombielinkLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ZombielinkLoggedInBinding>inflateInternal(inflater, R.layout.zombielink_logged_in, null, false, component);
  }

  public static ZombielinkLoggedInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind() instead.
   */
  @Deprecated
  public static ZombielinkLoggedInBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated zombielink_logged_in layout, because the result is
    // cast to this type.
    return (ZombielinkLoggedInBinding)bind(component, view, R.layout.zombielink_logged_in);
  }
}
