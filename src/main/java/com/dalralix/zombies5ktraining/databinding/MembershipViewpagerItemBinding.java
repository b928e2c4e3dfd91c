/*
 * Abstract holder for the views of the membership_viewpager_item layout, plus the PagerModel bound
 * to them. A subclass supplies the nine views through the constructor and implements
 * setPagerModel. All of the static inflate and bind factories end in ViewDataBinding with that one
 * layout id and cast the result to this type. Callers use the views as public final fields, and
 * these are fixed once construction finishes.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;

public abstract class MembershipViewpagerItemBinding extends ViewDataBinding {

    /**
     * Each view field is final and marked non-null, and it is set once from the subclass's view
     * array. Nothing in this class changes it afterwards.
     */
    @NonNull
    public final androidx.cardview.widget.CardView appCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout carouselPageLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconApp;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutApp;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.TextView messageApp;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleApp;
    @Bindable
    protected com.dalralix.zombies5ktraining.app.membership.ui.MembershipPagerAdapter.PagerModel mPagerModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The views arrive
     * in this parameter order, so a subclass's casts must line up with it.
     */
    protected MembershipViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView appCard
        , androidx.constraintlayout.widget.ConstraintLayout carouselPageLayout
        , androidx.appcompat.widget.AppCompatImageView iconApp
        , android.widget.ImageView image
        , androidx.constraintlayout.widget.ConstraintLayout layoutApp
        , android.widget.TextView message
        , android.widget.TextView messageApp
        , android.widget.TextView title
        , android.widget.TextView titleApp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCard = appCard;
        this.carouselPageLayout = carouselPageLayout;
        this.iconApp = iconApp;
        this.image = image;
        this.layoutApp = layoutApp;
        this.message = message;
        this.messageApp = messageApp;
        this.title = title;
        this.titleApp = titleApp;
    }

    /**
     * Implemented by the subclass, which decides whether storing a model changes any view.
     */
    public abstract void setPagerModel(@Nullable com.dalralix.zombies5ktraining.app.membership.ui.MembershipPagerAdapter.PagerModel pagerModel);
    @Nullable
    public com.dalralix.zombies5ktraining.app.membership.ui.MembershipPagerAdapter.PagerModel getPagerModel() {
        return mPagerModel;
    }

    @NonNull
    public static MembershipViewpagerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil. When attachToRoot is true, the
        // inflated view is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipViewpagerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the membership_viewpager_item layout id produces a binding of
        // this type.
        return (MembershipViewpagerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.membership_viewpager_item, root, attachToRoot, component);
    }
    @NonNull
    public static MembershipViewpagerItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root params are not resolved against any
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MembershipViewpagerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (MembershipViewpagerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.membership_viewpager_item, null, false, component);
    }
    public static MembershipViewpagerItemBinding bind(@NonNull android.view.View view) {
        // Binds a view that has already been inflated from this layout, using the default
        // component, instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MembershipViewpagerItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed so the binding is built for membership_viewpager_item
        // specifically.
        return (MembershipViewpagerItemBinding)bind(component, view, R.layout.membership_viewpager_item);
    }
}
