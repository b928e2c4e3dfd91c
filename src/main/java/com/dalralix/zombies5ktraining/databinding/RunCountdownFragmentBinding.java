/*
 * Declares the run countdown layout's binding: its views as final fields and the bound
 * RunCountdownViewModel, plus static inflate and bind entry points that tie it to
 * R.layout.run_countdown_fragment. Subclasses supply setViewModel; getViewModel returns whatever
 * was stored in mViewModel.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel;

public abstract class RunCountdownFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button countdownQuit;

  @NonNull
  public final Button countdownSkip;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RunCountdownViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this layout.
   */
  protected RunCountdownFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button countdownQuit, Button countdownSkip, TextView countdownText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.countdownQuit = countdownQuit;
    this.countdownSkip = countdownSkip;
    this.countdownText = countdownText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RunCountdownViewModel viewModel);

  @Nullable
  public RunCountdownViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RunCountdownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunCountdownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<RunCountdownFragmentBinding>inflateInternal(inflater, R.layout.run_countdown_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RunCountdownFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunCountdownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<RunCountdownFragmentBinding>inflateInternal(inflater, R.layout.run_countdown_fragment, null, false, component);
  }

  public static RunCountdownFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RunCountdownFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // run_countdown_fragment.
    return (RunCountdownFragmentBinding)bind(component, view, R.layout.run_countdown_fragment);
  }
}
