/*
 * Binds an email-subscriptions screen's view model to its views. A switch shows and toggles a
 * "subscribed to all" flag, and a RecyclerView shows the view model's item list. setViewModel,
 * invalidateAll and the onChange handlers record changes as bits in mDirtyFlags. executeBindings
 * later takes and clears those bits under the lock and pushes only the affected values to the
 * views. Local field ids 0, 1 and 2 observe the isSubscribedAll field, the view model and the item
 * list, and onFieldChange routes their notifications to the matching bit.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

public class EmailSubscriptionsFragmentBindingImpl extends EmailSubscriptionsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.event_row, 3);
        sViewsWithIds.put(R.id.row_title, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnSubscribedAllToggledAndroidViewViewOnClickListener;

    /**
     * Starts at -1L, every bit set, so the binding reports pending work from the start. The
     * meaning of each bit is listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public EmailSubscriptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots from the root's hierarchy. Indexes 0 to 2 hold the
        // bound views, and indexes 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmailSubscriptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching the three observable registrations with ids 0, 1
        // and 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.rowSwitch.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings pass runs every binding and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies inside every mask executeBindings tests
                // (0xf, 0xb, 0xa, 0xe), so all views are refreshed.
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
        // Only viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel ViewModel) {
        // Moves the observer for local field 1 to the new view model, so its BR._all notifications
        // reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0xb, 0xa and 0xe, so a new view model refreshes the switch
            // state, the click listener and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Ids outside 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubscribedAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelItemList((androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the binding dirty. Other ids return false and leave the flags as they
     * are.
     */
    private boolean onChangeViewModelIsSubscribedAll(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSubscribedAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel> ViewModelItemList, int fieldId) {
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
        // Copying and clearing the flags inside the lock means changes that arrive during this
        // pass set fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSubscribedAll = null;
        androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel> viewModelItemList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribedAllGet = false;
        com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        java.lang.Boolean viewModelIsSubscribedAllGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb covers bits 0, 1 and 3: the field itself, the view model, or invalidateAll. For
            // example, if only isSubscribedAll changed, the flags are 0x1. Then 0x1 & 0xb is
            // nonzero while 0x1 & 0xa and 0x1 & 0xe are zero, so only setChecked runs.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelIsSubscribedAll = viewModel.isSubscribedAll();
                }
                // Re-registers local field 0 on whatever field is current, even null, so later
                // set() calls on that field raise bit 0x1.
                updateRegistration(0, viewModelIsSubscribedAll);
                if (viewModelIsSubscribedAll != null) {
                    viewModelIsSubscribedAllGet = viewModelIsSubscribedAll.get();
                }
                // safeUnbox turns a null Boolean into false, so with no view model or an unset
                // field the switch shows unchecked.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribedAllGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubscribedAllGet);
            }
            // 0xa covers bits 1 and 3. The listener depends only on which view model is set, not
            // on any field value.
            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // reuse the cached listener, pointed at the current view model
                    androidViewViewOnClickListener = (((mViewModelOnSubscribedAllToggledAndroidViewViewOnClickListener == null) ? (mViewModelOnSubscribedAllToggledAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSubscribedAllToggledAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // 0xe covers bits 1, 2 and 3, so the list is rebound when the list, the view model, or
            // everything changes.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelItemList = viewModel.getItemList();
                }
                updateRegistration(2, viewModelItemList);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model, both the item binding and the list are null here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelItemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rowSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSubscribedAllGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no view model the listener stays null, which removes any earlier listener from
            // the switch.
            this.rowSwitch.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel value;
        /**
         * Returns null for a null view model, so no listener gets installed. Otherwise it returns
         * this, letting one cached instance be re-pointed at each new view model.
         */
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubscribedAllToggled(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubscribedAll
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.itemList
        flag 3 (0x8L): null
    flag mapping end*/
}
