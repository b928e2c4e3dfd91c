/*
 * Abstract holder for the more_fragment layout: one RecyclerView field plus the MoreViewModel
 * bound to it. A subclass supplies the view and implements setViewModel. The static inflate and
 * bind factories all go through ViewDataBinding with the more_fragment layout id and cast the
 * result to this type.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.more.MoreViewModel;

public abstract class MoreFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected MoreViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass watches, and it is passed to the base
     * class unchanged.
     */
    protected MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The subclass decides how a new model reaches the RecyclerView.
     */
    public abstract void setViewModel(@Nullable MoreViewModel viewModel);
    @Nullable
    public MoreViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MoreFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, and attaches to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MoreFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MoreFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.more_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static MoreFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MoreFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root params are not resolved against any container.
        return (MoreFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.more_fragment, null, false, component);
    }
    public static MoreFragmentBinding bind(@NonNull android.view.View view) {
        // Binds a view that has already been inflated from more_fragment, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MoreFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MoreFragmentBinding)bind(component, view, R.layout.more_fragment);
    }
}
