/*
 * Gives typed access to the views of the app_icons_fragment layout, the recyclerView list and the
 * restartWarning text, plus the AppIconsViewModel bound to them. Callers get an instance from a
 * static factory. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil's default component. Subclasses supply
 * setViewModel, which must store the model in mViewModel so that getViewModel returns it.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.icons.AppIconsViewModel;

/**
 * Base class for the auto-generated bindings data classes.
 */
public abstract class AppIconsFragmentBinding extends ViewDataBinding {

    /**
     * Receives view references that a subclass has already looked up, so the public view fields
     * are set once and never change. localFieldCount tells the base class how many observed values
     * to track.
     */
    protected AppIconsFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, AppCompatTextView restartWarning) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.restartWarning = restartWarning;
    }

    public abstract void setViewModel(@Nullable AppIconsViewModel viewModel);

    @Nullable
    public AppIconsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Written by the subclass's setViewModel and null until a model is set, so getViewModel can
     * return null.
     */
    @Bindable
    protected AppIconsViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final AppCompatTextView restartWarning;

    @NonNull
    public static AppIconsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppIconsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root straight away, following
        // LayoutInflater's rules.
        return ViewDataBinding.<AppIconsFragmentBinding>inflateInternal(inflater, R.layout.app_icons_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppIconsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppIconsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view where it needs it.
        return ViewDataBinding.<AppIconsFragmentBinding>inflateInternal(inflater, R.layout.app_icons_fragment, null, false, bindingComponent);
    }

    public static AppIconsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppIconsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of an app_icons_fragment layout.
        return (AppIconsFragmentBinding)bind(bindingComponent, view, R.layout.app_icons_fragment);
    }
}
