/*
 * Typed binding for the support_menu_fragment layout, exposing its RecyclerView and a
 * MenuViewModel slot. The static inflate and bind methods fill in the default binding component
 * and pass the layout id to the ViewDataBinding helpers, which build the concrete subclass. That
 * subclass implements setViewModel and is the only shown code that writes mViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.support.menu.MenuViewModel;

public abstract class SupportMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MenuViewModel mViewModel;

  protected SupportMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MenuViewModel viewModel);

  @Nullable
  public MenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SupportMenuFragmentBinding>inflateInternal(inflater, R.layout.support_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SupportMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<SupportMenuFragmentBinding>inflateInternal(inflater, R.layout.support_menu_fragment, null, false, component);
  }

  public static SupportMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id and narrows it; view is expected to be this layout's
    // root.
    return (SupportMenuFragmentBinding)bind(component, view, R.layout.support_menu_fragment);
  }
}
