/*
 * Abstract binding for R.layout.tutorial_item that holds the bound TutorialItemViewModel and
 * offers static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Every factory resolves through inflateInternal or bind
 * with the tutorial_item layout id and casts the resulting binding to this type.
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

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel;

public abstract class TutorialItemBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel and returned by getViewModel. It is null until a
     * view model is set.
     */
    @Bindable protected TutorialItemViewModel mViewModel;

    protected TutorialItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel ViewModel);
    @Nullable
    public com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
      @Deprecated
    public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot means the same as in LayoutInflater: when true, the inflated view is added
        // to root.
        return (TutorialItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_item, root, attachToRoot, component);
    }

    @NonNull
    public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
      @Deprecated
    public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attach set to false, the view is not added anywhere, so the caller
        // must place it.
        return (TutorialItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_item, null, false, component);
    }
    @NonNull
    public static TutorialItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
      @Deprecated
    public static TutorialItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated tutorial_item layout, or the result will not be a
        // TutorialItemBinding.
        return (TutorialItemBinding)bind(component, view, R.layout.tutorial_item);
    }
}
