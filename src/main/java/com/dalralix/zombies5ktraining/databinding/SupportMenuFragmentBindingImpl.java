/*
 * Drives the fragment's RecyclerView from a MenuViewModel. setViewModel and the change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings then swaps the flags to zero under
 * the lock, reads the item binding and item list from the current view model, registers on that
 * list, and installs both with BindingRecyclerViewAdapters.setAdapter. Local observable id 0 is
 * the view model and id 1 its item list, matching bits 0x1 and 0x2, and 0x4 marks a full refresh.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel;
import com.dalralix.zombies5ktraining.app.support.menu.MenuViewModel;

public class SupportMenuFragmentBindingImpl extends SupportMenuFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SupportMenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped from the layout: the RecyclerView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SupportMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved here, one more than the mapped views, because
        // both the view model and its item list are tracked.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the adapter binding runs once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any variable other than viewModel is reported as not applied by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MenuViewModel ViewModel) {
        // Registration at id 0 moves the listener from any old view model to this one; null only
        // removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read itemView and itemList.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MenuViewModel) object, fieldId);
            case 1 :
                // Local id 1 is the item list registered in executeBindings, not a property of the
                // view model.
                return onChangeViewModelItemList((androidx.databinding.ObservableList<MenuItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MenuViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableList<MenuItemViewModel> ViewModelItemList, int fieldId) {
        // Sets bit 0x2 only when the list reports BR._all; nothing is read from the list here, and
        // the list is re-read in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a change arriving during this pass
            // schedules a fresh one instead of being dropped.
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel> viewModelItemView = null;
        com.dalralix.zombies5ktraining.app.support.menu.MenuViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel> viewModelItemList = null;

        // 0x7 spans every flag, so any change rebuilds the adapter input; e.g. a list change alone
        // gives 0x2 & 0x7 = 2, and setAdapter runs again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.itemList
                    viewModelItemList = viewModel.getItemList();
                }
                // Re-registering on each pass follows a replaced list object, and a null view
                // model unregisters id 1.
                updateRegistration(1, viewModelItemList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The item binding and list go in together, with adapter, item ids, view holder
            // factory and diff config left null, so each pass hands the RecyclerView both current
            // inputs.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemView), viewModelItemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.itemList
        flag 2 (0x4L): null
    flag mapping end*/
}
