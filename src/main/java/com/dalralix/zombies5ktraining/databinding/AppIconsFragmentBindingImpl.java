/*
 * Binds an AppIconsViewModel to the app_icons_fragment views by passing the model's item list and
 * item layout to the RecyclerView's adapter. Changes arrive through setViewModel or through
 * observer callbacks routed by onFieldChange: local field 0 watches the model and field 1 watches
 * its item list. Each path only sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and hands the current list to the
 * adapter.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

public class AppIconsFragmentBindingImpl extends AppIconsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only restart_warning is looked up by id, into slot 2 of the bindings array. Slot 0 is
        // the root and slot 1 the recyclerView.
        sViewsWithIds.put(R.id.restart_warning, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AppIconsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppIconsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, leaving only bit 0x4.
                // Because the 0x7 mask in executeBindings includes that bit, the next pass
                // rebuilds the adapter.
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
        // Any other id returns false so the caller knows nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.icons.AppIconsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.icons.AppIconsViewModel ViewModel) {
        // Moves observation at local field 0 to the new model, so a replaced model's callbacks
        // stop arriving here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x7 mask, so the next pass rereads itemView and itemList
            // from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.icons.AppIconsViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItemList((androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.icons.IconItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.icons.AppIconsViewModel ViewModel, int fieldId) {
        // Only a whole-object change notice marks the model dirty. A notice for a single property
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.icons.IconItemViewModel> ViewModelItemList, int fieldId) {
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
            // Snapshotting and zeroing under the lock means a change that arrives while the views
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralix.zombies5ktraining.app.icons.AppIconsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.icons.IconItemViewModel> viewModelItemList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.dalralix.zombies5ktraining.app.icons.IconItemViewModel> viewModelItemView = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no model, both values stay null and the adapter receives null for the item
                // layout and for the list.
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.itemList
                    viewModelItemList = viewModel.getItemList();
                }
                // Keeps field 1 on the list just read. Passing null drops the old list's observer.
                updateRegistration(1, viewModelItemList);

                // Only the item binding and the list are supplied. The adapter, item ids, view
                // holder factory and diff config are passed as null, leaving those to the
                // library's setAdapter.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemView), viewModelItemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    /**
     * Every bit starts set, so hasPendingBindings reports work before the first bind. The
     * constructor's invalidateAll then replaces this value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.itemList
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
