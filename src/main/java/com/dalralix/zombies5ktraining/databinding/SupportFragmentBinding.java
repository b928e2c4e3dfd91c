/*
 * Declares the support screen binding for support_fragment: five TextViews that have ids, plus a
 * SupportViewModel variable. The constructor receives those views from the subclass, which finds
 * them through its id map. Callers create instances with the inflate overloads, which all end in
 * inflateInternal with this layout id, or with bind on an inflated view.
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
import com.dalralix.zombies5ktraining.app.support.support.SupportViewModel;

public abstract class SupportFragmentBinding extends ViewDataBinding {
  /**
   * These five fields are final and set once in the constructor, so callers can reach the views
   * directly without looking them up.
   */
  @NonNull
  public final TextView androidVersion;

  @NonNull
  public final TextView appVerison;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView subscritptionStatus;

  @NonNull
  public final TextView zombielinkUsername;

  /**
   * getViewModel returns this as stored, null until setViewModel assigns a model.
   */
  @Bindable
  protected SupportViewModel mViewModel;

  /**
   * The subclass must pass the views in this parameter order; since all share the TextView type,
   * swapping two would compile but attach fields to the wrong widgets.
   */
  protected SupportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView androidVersion, TextView appVerison, TextView device, TextView subscritptionStatus,
      TextView zombielinkUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.androidVersion = androidVersion;
    this.appVerison = appVerison;
    this.device = device;
    this.subscritptionStatus = subscritptionStatus;
    this.zombielinkUsername = zombielinkUsername;
  }

  public abstract void setViewModel(@Nullable SupportViewModel viewModel);

  @Nullable
  public SupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only lends layout parameters unless attachToRoot is true, in which case the
    // inflated tree is also added to it.
    return ViewDataBinding.<SupportFragmentBinding>inflateInternal(inflater, R.layout.support_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the returned root is detached.
    return ViewDataBinding.<SupportFragmentBinding>inflateInternal(inflater, R.layout.support_fragment, null, false, component);
  }

  public static SupportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the untyped result of ViewDataBinding.bind, which matches the view against this layout
    // id.
    return (SupportFragmentBinding)bind(component, view, R.layout.support_fragment);
  }
}
