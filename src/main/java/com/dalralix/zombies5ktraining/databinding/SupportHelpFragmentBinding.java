/*
 * Typed binding for the support_help_fragment layout, holding one HelpViewModel. The static
 * inflate and bind methods fill in the default binding component, then pass the layout id to the
 * ViewDataBinding helpers, which build an instance of the concrete subclass. That subclass
 * supplies setViewModel, the only writer of mViewModel, so getViewModel returns whatever was last
 * set and is null until then.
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
import com.dalralix.zombies5ktraining.app.support.help.HelpViewModel;

public abstract class SupportHelpFragmentBinding extends ViewDataBinding {
  @Bindable
  protected HelpViewModel mViewModel;

  protected SupportHelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SupportHelpFragmentBinding>inflateInternal(inflater, R.layout.support_help_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SupportHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view tree is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<SupportHelpFragmentBinding>inflateInternal(inflater, R.layout.support_help_fragment, null, false, component);
  }

  public static SupportHelpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportHelpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the support_help_fragment layout id and narrows it to this type, so
    // view is expected to be that layout's root.
    return (SupportHelpFragmentBinding)bind(component, view, R.layout.support_help_fragment);
  }
}
