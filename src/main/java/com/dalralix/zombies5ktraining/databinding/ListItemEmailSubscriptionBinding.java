/*
 * Abstract binding for the list_item_email_subscription layout. It holds the row container, its
 * switch and title views, and a bindable view model that a subclass applies in setViewModel. The
 * static inflate and bind overloads create or attach an instance for that layout. The overloads
 * without a component delegate to DataBindingUtil's default component.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel;

public abstract class ListItemEmailSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout eventRow;

    @NonNull
    public final SwitchCompat rowSwitch;

    @NonNull
    public final TextView rowTitle;

    /**
     * Written by the subclass's setViewModel. getViewModel only reads it and returns null until a
     * model is set.
     */
    @Bindable
    protected ListItemEmailSubViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass registers. It goes straight to
     * ViewDataBinding, which needs it before any registration.
     */
    protected ListItemEmailSubscriptionBinding(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               ConstraintLayout eventRow,
                                               SwitchCompat rowSwitch,
                                               TextView rowTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventRow = eventRow;
        this.rowSwitch = rowSwitch;
        this.rowTitle = rowTitle;
    }

    public abstract void setViewModel(@Nullable ListItemEmailSubViewModel viewModel);

    public ListItemEmailSubViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListItemEmailSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemEmailSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding for the new view.
        return (ListItemEmailSubscriptionBinding) ViewDataBinding.<ListItemEmailSubscriptionBinding>inflateInternal(inflater, R.layout.list_item_email_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemEmailSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemEmailSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated without being attached anywhere.
        return (ListItemEmailSubscriptionBinding) ViewDataBinding.<ListItemEmailSubscriptionBinding>inflateInternal(inflater, R.layout.list_item_email_subscription, null, false, component);
    }

    /**
     * @param view The root view of the XML layout. Must not be null.
     */
    public static ListItemEmailSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemEmailSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from this layout. The cast
        // narrows the result to this type.
        return (ListItemEmailSubscriptionBinding) bind(component, view, R.layout.list_item_email_subscription);
    }

}
