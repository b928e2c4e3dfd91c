/*
 * Holds the views of the membership purchase button layout and the PurchaseButtonModel shown on
 * them, leaving setViewModel and the binding logic to a concrete subclass. Every inflate overload
 * ends in inflateInternal with R.layout.membership_purchase_button. The shorter overloads fill in
 * the default component, and the parentless ones pass a null root and no attachment. bind wraps a
 * view already inflated from that layout.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel;

public abstract class MembershipPurchaseButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView accentText;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final LinearLayout coloredLayout;

  @NonNull
  public final TextView perSubunitText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitText;

  /**
   * Set by the subclass's setViewModel and returned as-is by getViewModel; it may be null before
   * the first set.
   */
  @Bindable
  protected MembershipViewModel.PurchaseButtonModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the views arrive
   * already looked up and are stored in final fields.
   */
  protected MembershipPurchaseButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accentText, ConstraintLayout buttonLayout,
      LinearLayout coloredLayout, TextView perSubunitText, TextView priceText, TextView title,
      TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accentText = accentText;
    this.buttonLayout = buttonLayout;
    this.coloredLayout = coloredLayout;
    this.perSubunitText = perSubunitText;
    this.priceText = priceText;
    this.title = title;
    this.unitText = unitText;
  }

  public abstract void setViewModel(@Nullable MembershipViewModel.PurchaseButtonModel viewModel);

  @Nullable
  public MembershipViewModel.PurchaseButtonModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MembershipPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MembershipPurchaseButtonBinding>inflateInternal(inflater, R.layout.membership_purchase_button, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is never attached and the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipPurchaseButtonBinding>inflateInternal(inflater, R.layout.membership_purchase_button, null, false, component);
  }

  public static MembershipPurchaseButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipPurchaseButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from membership_purchase_button.
    return (MembershipPurchaseButtonBinding)bind(component, view, R.layout.membership_purchase_button);
  }
}
