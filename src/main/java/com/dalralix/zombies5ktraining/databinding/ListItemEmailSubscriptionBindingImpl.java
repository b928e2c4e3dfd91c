/*
 * Binds one email-subscription row. The switch shows and toggles the item's isSubscribed flag, and
 * the title shows its name. setViewModel and the onChange handlers OR bits into mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock and updates only the views they
 * touch. Local fields 0 to 2 observe isSubscribed, name and the view model itself, and
 * onFieldChange routes their BR._all notifications to the matching bit.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;

public class ListItemEmailSubscriptionBindingImpl extends ListItemEmailSubscriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private OnClickListenerImpl mViewModelOnSubscriptionToggledAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1L;

    public ListItemEmailSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemEmailSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow mapBindings order: 0 is the root ConstraintLayout, 1 the title and 2 the
        // switch. The superclass parameter order lists the switch before the title, hence indexes
        // 2 then 1.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.eventRow.setTag(null);
        this.rowSwitch.setTag(null);
        this.rowTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass fills the switch, listener and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 sits inside every tested mask (0xf, 0xd, 0xc, 0xe), so all bindings
                // rerun.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel ViewModel) {
        // Moves the observer for local field 2 to the new item, so its BR._all notifications reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in 0xd, 0xc and 0xe, so a new item refreshes the checked state, the
            // listener and the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubscribed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSubscribed, int fieldId) {
        // Only BR._all marks the binding dirty. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only inside mask 0xe, since 0x2 & 0xd and 0x2 & 0xc are both 0. A name change
     * therefore updates only the title.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps changes that arrive mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSubscribed = null;
        com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        java.lang.Boolean viewModelIsSubscribedGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers bits 0, 2 and 3. For example, if only isSubscribed changed, the flags are
            // 0x1. Then 0x1 & 0xd is nonzero, but 0x1 & 0xc and 0x1 & 0xe are zero, so only
            // setChecked runs.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelIsSubscribed = viewModel.isSubscribed();
                }
                updateRegistration(0, viewModelIsSubscribed);
                if (viewModelIsSubscribed != null) {
                    viewModelIsSubscribedGet = viewModelIsSubscribed.get();
                }
                // A null Boolean, from no item or an unset field, becomes false, leaving the
                // switch unchecked.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubscribedGet);
            }
            // 0xc covers bits 2 and 3. The listener depends only on which item is set.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // reuse the cached listener, pointed at the current view model
                    androidViewViewOnClickListener = (((mViewModelOnSubscriptionToggledAndroidViewViewOnClickListener == null) ? (mViewModelOnSubscriptionToggledAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSubscriptionToggledAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                // Registers local field 1 on the current name field, even when it is null, so
                // later set() calls raise bit 0x2.
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rowSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no item the listener is null, which removes any earlier listener from the
            // switch.
            this.rowSwitch.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // viewModelNameGet stays null when there is no item or the field is unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowTitle, viewModelNameGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel value;
        /**
         * Returns null for a null item so no listener is installed. Otherwise it returns this,
         * reusing one instance across items.
         */
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubscriptionToggled(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubscribed
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
