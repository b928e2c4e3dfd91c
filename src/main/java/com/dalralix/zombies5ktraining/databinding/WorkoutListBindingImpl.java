/*
 * Observes both the view model and its items list, and in executeBindings gives the RecyclerView a
 * layout manager and an adapter built from the model's adapter, item view and items. setViewModel,
 * invalidateAll and the two change callbacks record bits in mDirtyFlags. Each rebind takes the
 * whole mask under the lock. The layout manager is reapplied only for the model bit or a full
 * invalidation, while the adapter step runs for any bit, including a change to the items list.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;

public class WorkoutListBindingImpl extends WorkoutListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WorkoutListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes and no id-only views, so the single slot holds the root, which is the
        // RecyclerView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WorkoutListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 holds the view model and 1 holds its items list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.workoutListRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 layout-manager check and the 0x7 adapter check in
                // executeBindings.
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
            setViewModel((com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListViewModel ViewModel) {
        // Registering the model in slot 0 routes its change notifications to onChangeViewModel.
        // Passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 passes both the 0x5 and 0x7 checks, so a new model reapplies the layout manager
            // and the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateRegistration calls: 0 in setViewModel and 1 in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListViewModel ViewModel, int fieldId) {
        // Only a BR._all notification marks the model dirty. A change with a specific property id
        // returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        // Structural changes to the observed list arrive with BR._all and set 0x2. An add or
        // remove therefore reruns the adapter step but leaves the layout manager alone.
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
            // Swapping the mask to zero under the lock keeps changes made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemView = null;
        androidx.databinding.ObservableArrayList viewModelItems = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelListLayoutManager = null;

        // For example, an items-only change gives 0x2. 0x2 & 0x7 is nonzero, so adapter, item view
        // and items are re-read, but 0x2 & 0x5 is zero, so the layout manager is neither read nor
        // reset.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves slot 1 to whatever list the model now returns, or clears it when that list
                // is null.
                updateRegistration(1, viewModelItems);

            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listLayoutManager
                    viewModelListLayoutManager = viewModel.getListLayoutManager();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.workoutListRecyclerView.setLayoutManager(viewModelListLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps the model's OnItemBind for setAdapter. Item ids, view holder
            // factory and diff config are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.workoutListRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemView), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): null
    flag mapping end*/
}
