/*
 * Feeds MoreViewModel's item list into the RecyclerView through the bindingcollectionadapter2
 * library. The model is watched in observable slot 0 and its itemList in slot 1. onFieldChange
 * routes change callbacks to handlers that set dirty bits. executeBindings then rereads itemView
 * and itemList, moves the slot 1 registration to the current list, and passes both to
 * BindingRecyclerViewAdapters.setAdapter. All dirty bits live in mDirtyFlags under the object's
 * lock.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.app.more.MoreViewModel;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MoreFragmentBindingImpl extends MoreFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public MoreFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot, the root RecyclerView itself. No view is found by id because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MoreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for the model and 1 for its item list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and executeBindings tests it together with 0x1
                // and 0x2.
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
        if (BR.viewModel == variableId) {
            setViewModel((MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoreViewModel ViewModel) {
        // Registers the model in slot 0 before storing it. updateRegistration moves the listener
        // off any earlier model, so only the current model reaches onFieldChange; null just
        // removes the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MoreViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItemList((androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MoreViewModel ViewModel, int fieldId) {
        // BR._all signals a change to all properties. Other ids are ignored because no single
        // property of the model is bound here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel> ViewModelItemList, int fieldId) {
        // List changes arrive as BR._all, so any edit to the list marks 0x2.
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
            // Takes and clears the flags in one locked step, so a list edit during the pass sets
            // 0x2 again for a later pass.
            mDirtyFlags = 0;
        }
        OnItemBind<com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel> viewModelItemView = null;
        androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel> viewModelItemList = null;
        com.dalralix.zombies5ktraining.app.more.MoreViewModel viewModel = mViewModel;

        // 0x7 covers a new or changed model (0x1), a changed list (0x2) and a full invalidate
        // (0x4). Every case rereads both values.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.itemList
                    viewModelItemList = viewModel.getItemList();
                }
                // Moves slot 1's listener to the current list, or drops it when the model or list
                // is null, so edits to a replaced list no longer set 0x2.
                updateRegistration(1, viewModelItemList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps the model's OnItemBind, and the nulls pass no adapter, item ids,
            // view-holder factory or diff config of its own. Example: adding an item to itemList
            // sets 0x2, then the next pass rereads the same list and calls setAdapter again.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel>toItemBinding(viewModelItemView), viewModelItemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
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
