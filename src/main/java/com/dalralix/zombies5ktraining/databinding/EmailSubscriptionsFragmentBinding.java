/*
 * Gives typed access to the email_subscriptions_fragment layout: a row container eventRow, the
 * rowSwitch toggle and the rowTitle text, together with the EmailSubscriptionsViewModel bound to
 * them. The static inflate overloads build the view tree with ViewDataBinding.inflateInternal.
 * They either place it under a parent, with attachToRoot deciding whether it is added, or create
 * it with no parent at all. bind wraps a view already inflated from that layout. Overloads without
 * a component argument pass DataBindingUtil's default component. Concrete subclasses implement
 * setViewModel and keep the model in mViewModel so getViewModel can hand it back.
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
import com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel;

/**
 * Base class for the auto-generated bindings data classes.
 */
public abstract class EmailSubscriptionsFragmentBinding extends ViewDataBinding {

    /**
     * View references arrive already resolved from the subclass and are stored in final fields, so
     * they stay fixed for the binding's lifetime. localFieldCount sets how many observed values
     * the base class tracks.
     */
    protected EmailSubscriptionsFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout eventRow, SwitchCompat rowSwitch, TextView rowTitle) {
        super(bindingComponent, root, localFieldCount);
        this.eventRow = eventRow;
        this.rowSwitch = rowSwitch;
        this.rowTitle = rowTitle;
    }

    public abstract void setViewModel(@Nullable EmailSubscriptionsViewModel viewModel);

    @Nullable
    public EmailSubscriptionsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null until setViewModel is called, so reads through getViewModel must allow for that.
     */
    @Bindable
    protected EmailSubscriptionsViewModel mViewModel;
    public final ConstraintLayout eventRow;
    public final SwitchCompat rowSwitch;
    public final TextView rowTitle;

    @NonNull
    public static EmailSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmailSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Whether the new tree joins root at once depends on attachToRoot, following
        // LayoutInflater's rules.
        return ViewDataBinding.<EmailSubscriptionsFragmentBinding>inflateInternal(inflater, R.layout.email_subscriptions_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmailSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmailSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller must add the returned root view
        // itself.
        return ViewDataBinding.<EmailSubscriptionsFragmentBinding>inflateInternal(inflater, R.layout.email_subscriptions_fragment, null, false, bindingComponent);
    }

    public static EmailSubscriptionsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmailSubscriptionsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of an email_subscriptions_fragment layout.
        return (EmailSubscriptionsFragmentBinding)bind(bindingComponent, view, R.layout.email_subscriptions_fragment);
    }
}
