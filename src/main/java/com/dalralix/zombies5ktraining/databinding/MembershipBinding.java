/*
 * Abstract binding for the membership layout. It holds final, non-null references to the layout's
 * id-bearing views and one bindable MembershipViewModel. Those views include the pager and its tab
 * dots, the walk and 5k description blocks, the benefits section, and the restore, sign-in and
 * purchase controls. The static inflate and bind factories all resolve to R.layout.membership
 * through ViewDataBinding, and the concrete subclass supplies the views to the constructor and
 * implements setViewModel.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel;
import com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewPager;

/**
 * Callers reach the views directly through the public final fields below, and each field is
 * assigned exactly once, in the constructor.
 */
public abstract class MembershipBinding extends ViewDataBinding {
  @NonNull
  public final View benefitsBackgroundLine;

  @NonNull
  public final TextView benefitsRefund;

  @NonNull
  public final TextView benefitsText;

  @NonNull
  public final TextView benefitsTitle;

  @NonNull
  public final ImageView gridBackground;

  @NonNull
  public final AppCompatImageView icon5k;

  @NonNull
  public final AppCompatImageView iconWalk;

  @NonNull
  public final TextView included;

  @NonNull
  public final ConstraintLayout layoutWalk;

  @NonNull
  public final ConstraintLayout layoutZr;

  @NonNull
  public final TextView legacyInstallText;

  @NonNull
  public final TextView message5k;

  @NonNull
  public final TextView messageWalk;

  @NonNull
  public final LinearLayout purchaseButtonContainer;

  @NonNull
  public final Button restoreButton;

  @NonNull
  public final ConstraintLayout restoreTextContainer;

  /**
   * Holds the NestedScrollView argument named root. getRoot() instead returns the _root view given
   * to the superclass constructor, and the two are stored separately.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final Button signinButton;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView title5k;

  @NonNull
  public final TextView titleWalk;

  /**
   * Typed as MembershipViewPager, so that class's own methods can be called on it without a cast.
   */
  @NonNull
  public final MembershipViewPager viewPager;

  @NonNull
  public final ConstraintLayout vipBenefitsLayout;

  @NonNull
  public final FrameLayout vipPurchaseButtonFrame;

  @Bindable
  protected MembershipViewModel mViewModel;

  /**
   * The 24 view parameters are positional and in alphabetical order of field name, matching the
   * field declarations. A new view must therefore go into the same position here and in the
   * subclass's super call, or views will be assigned to the wrong fields.
   */
  protected MembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View benefitsBackgroundLine, TextView benefitsRefund, TextView benefitsText,
      TextView benefitsTitle, ImageView gridBackground, AppCompatImageView icon5k,
      AppCompatImageView iconWalk, TextView included, ConstraintLayout layoutWalk,
      ConstraintLayout layoutZr, TextView legacyInstallText, TextView message5k,
      TextView messageWalk, LinearLayout purchaseButtonContainer, Button restoreButton,
      ConstraintLayout restoreTextContainer, NestedScrollView root, Button signinButton,
      TabLayout tabDots, TextView title5k, TextView titleWalk, MembershipViewPager viewPager,
      ConstraintLayout vipBenefitsLayout, FrameLayout vipPurchaseButtonFrame) {
    // _localFieldCount sizes the superclass's table of observed objects; the views passed here are
    // only stored, not observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsBackgroundLine = benefitsBackgroundLine;
    this.benefitsRefund = benefitsRefund;
    this.benefitsText = benefitsText;
    this.benefitsTitle = benefitsTitle;
    this.gridBackground = gridBackground;
    this.icon5k = icon5k;
    this.iconWalk = iconWalk;
    this.included = included;
    this.layoutWalk = layoutWalk;
    this.layoutZr = layoutZr;
    this.legacyInstallText = legacyInstallText;
    this.message5k = message5k;
    this.messageWalk = messageWalk;
    this.purchaseButtonContainer = purchaseButtonContainer;
    this.restoreButton = restoreButton;
    this.restoreTextContainer = restoreTextContainer;
    this.root = root;
    this.signinButton = signinButton;
    this.tabDots = tabDots;
    this.title5k = title5k;
    this.titleWalk = titleWalk;
    this.viewPager = viewPager;
    this.vipBenefitsLayout = vipBenefitsLayout;
    this.vipPurchaseButtonFrame = vipPurchaseButtonFrame;
  }

  public abstract void setViewModel(@Nullable MembershipViewModel viewModel);

  @Nullable
  public MembershipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default DataBindingComponent, which is null unless the app installed one through
   * DataBindingUtil.
   */
  @NonNull
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MembershipBinding>inflateInternal(inflater, R.layout.membership, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipBinding>inflateInternal(inflater, R.layout.membership, null, false, component);
  }

  /**
   * Works on a view already inflated from R.layout.membership and returns the binding
   * DataBindingUtil produces for that view, using the default component.
   */
  public static MembershipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MembershipBinding bind(@NonNull View view, @Nullable Object component) {
    return (MembershipBinding)bind(component, view, R.layout.membership);
  }
}
