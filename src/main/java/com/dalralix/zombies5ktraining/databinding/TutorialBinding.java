/*
 * Typed binding for the tutorial layout, exposing a dot container, two image views and a
 * RecyclerView, plus a TutorialViewModel slot. The static inflate and bind overloads fill in the
 * default binding component and pass the tutorial layout id to the ViewDataBinding helpers, which
 * construct the concrete subclass. setViewModel is abstract, so the subclass decides how
 * mViewModel is stored and observed.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialViewModel;

public abstract class TutorialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final ImageView imageEven;

  @NonNull
  public final ImageView imageOdd;

  @NonNull
  public final RecyclerView tutorialRecyclerView;

  @Bindable
  protected TutorialViewModel mViewModel;

  protected TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dotLayout, ImageView imageEven, ImageView imageOdd,
      RecyclerView tutorialRecyclerView) {
    // The super call must come first; the view fields are then assigned from views the subclass
    // has already mapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotLayout = dotLayout;
    this.imageEven = imageEven;
    this.imageOdd = imageOdd;
    this.tutorialRecyclerView = tutorialRecyclerView;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TutorialBinding>inflateInternal(inflater, R.layout.tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree is inflated detached.
    return ViewDataBinding.<TutorialBinding>inflateInternal(inflater, R.layout.tutorial, null, false, component);
  }

  public static TutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for the tutorial layout id, so view should be that layout's root.
    return (TutorialBinding)bind(component, view, R.layout.tutorial);
  }
}
