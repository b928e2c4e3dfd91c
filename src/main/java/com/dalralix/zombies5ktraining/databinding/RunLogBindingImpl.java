/*
 * Binds the run_log layout to a RunLogViewModel. A TextView is shown only while isEmpty is true,
 * and the RecyclerView gets an adapter built from the view model's items list and its item-binding
 * callback. setViewModel and the observers in slots 0 to 2 set dirty bits under a lock;
 * executeBindings takes a copy of the mask, clears it and updates each view whose mask has a set
 * bit. Flags 4 and 5 are set only in the local copy, to record which branch of the visibility
 * choice was taken.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.dalralix.zombies5ktraining.BR;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class RunLogBindingImpl extends RunLogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so the bindings array holds just the three
        // bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RunLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root FrameLayout at 0, the TextView at 1 and the RecyclerView
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RunLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: isEmpty in 0, the view model in 1 and items in 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.runLogList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xb and 0xe, so it forces the visibility and the
                // adapter to be rebound.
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
            setViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogViewModel ViewModel) {
        // Observes the new view model in slot 1; null stops observing.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of both 0xb and 0xe, so a new view model updates the visibility and the
            // adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 appears only in mask 0xb, so only the empty-text visibility is
                    // recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Changes to the items list arrive with BR._all and mark the adapter for
                    // rebinding.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear share one lock, so bits set during this pass cause another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelIsEmptyViewVISIBLEViewGONE = 0;
        ObservableArrayList viewModelItems = null;
        boolean ViewModelIsEmptyGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmpty = null;
        com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogViewModel viewModel = mViewModel;
        OnItemBind viewModelItemView = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xe covers the view model, the items list and full invalidation; itemView and
            // items are read together because the adapter needs both.
            if ((dirtyFlags & 0xeL) != 0) {




                    // read viewModel.itemView
                    viewModelItemView = viewModel != null ? viewModel.itemView : null;
                    // read viewModel.items
                    viewModelItems = viewModel != null ? viewModel.items : null;
                    // Observing the list in slot 2 means a change to its contents comes back
                    // through onFieldChange.
                    updateRegistration(2, viewModelItems);
            }
            // Mask 0xb covers isEmpty, the view model and full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel != null ? viewModel.isEmpty : null;
                    updateRegistration(0, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.get()
                        ViewModelIsEmptyGet = ViewDataBinding.safeUnbox(viewModelIsEmpty.get());
                    }
                // These bits go only into the local snapshot; mDirtyFlags is not touched.
                if((dirtyFlags & 0xbL) != 0) {
                    if(ViewModelIsEmptyGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModelIsEmpty ? View.VISIBLE : View.GONE
                    ViewModelIsEmptyViewVISIBLEViewGONE = ((ViewModelIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs under the same 0xb test that computed the visibility above.
            this.mboundView1.setVisibility(ViewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The OnItemBind callback is wrapped as an item binding, and null is passed for the
            // optional adapter, item ids, view holder factory and differ config; with no view
            // model both the callback and the list are null.
            BindingRecyclerViewAdapters.setAdapter(this.runLogList, BindingCollectionAdapters.toItemBinding(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isEmpty ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
