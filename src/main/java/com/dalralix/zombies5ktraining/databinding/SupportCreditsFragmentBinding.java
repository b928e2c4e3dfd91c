/*
 * Provides a data binding for the support_credits_fragment layout that carries one
 * CreditsViewModel variable. Callers get an instance from the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with that layout id, or from bind on an inflated view. The
 * concrete subclass supplies setViewModel and the update logic.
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
import com.dalralix.zombies5ktraining.app.support.credits.CreditsViewModel;

public abstract class SupportCreditsFragmentBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field as stored, so it is null until setViewModel assigns a model.
   */
  @Bindable
  protected CreditsViewModel mViewModel;

  protected SupportCreditsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CreditsViewModel viewModel);

  @Nullable
  public CreditsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportCreditsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportCreditsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only lends layout parameters unless attachToRoot is true, in which case the
    // inflated tree is also added to it.
    return ViewDataBinding.<SupportCreditsFragmentBinding>inflateInternal(inflater, R.layout.support_credits_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SupportCreditsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportCreditsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<SupportCreditsFragmentBinding>inflateInternal(inflater, R.layout.support_credits_fragment, null, false, component);
  }

  public static SupportCreditsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportCreditsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the untyped result of ViewDataBinding.bind, which matches the view against this layout
    // id.
    return (SupportCreditsFragmentBinding)bind(component, view, R.layout.support_credits_fragment);
  }
}
