/*
 * Gives typed access to the app_icons_itemview layout, one row of the icon list, holding a single
 * rowIcon button and the IconItemViewModel bound to it. The static inflate overloads create the
 * row through ViewDataBinding.inflateInternal, either under a parent or standalone, and bind wraps
 * a view that is already inflated. Overloads without a component argument use DataBindingUtil's
 * default one. Subclasses implement setViewModel and keep the model in mViewModel, which
 * getViewModel returns.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.icons.IconItemViewModel;

/**
 * Base class for the auto-generated bindings data classes.
 */
public abstract class AppIconsItemviewBinding extends ViewDataBinding {

    /**
     * The button reference comes from the subclass and stays fixed for the life of the binding.
     */
    protected AppIconsItemviewBinding(Object bindingComponent, View root, int localFieldCount, ImageButton rowIcon) {
        super(bindingComponent, root, localFieldCount);
        this.rowIcon = rowIcon;
    }

    public abstract void setViewModel(@Nullable IconItemViewModel viewModel);

    @Nullable
    public IconItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null until setViewModel runs, and it may be set back to null.
     */
    @Bindable
    protected IconItemViewModel mViewModel;
    public final ImageButton rowIcon;

    @NonNull
    public static AppIconsItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppIconsItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AppIconsItemviewBinding>inflateInternal(inflater, R.layout.app_icons_itemview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppIconsItemviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppIconsItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, the caller must place the returned root view itself.
        return ViewDataBinding.<AppIconsItemviewBinding>inflateInternal(inflater, R.layout.app_icons_itemview, null, false, bindingComponent);
    }

    public static AppIconsItemviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppIconsItemviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for the root view of an app_icons_itemview layout.
        return (AppIconsItemviewBinding)bind(bindingComponent, view, R.layout.app_icons_itemview);
    }
}
