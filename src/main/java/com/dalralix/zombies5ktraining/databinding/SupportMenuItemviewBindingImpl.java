/*
 * Shows a MenuItemViewModel as a row with an icon, a title and a click target. Three observables
 * are tracked by local id: 0 is the icon drawable id field, 1 the view model and 2 the title
 * field, each owning dirty bit 1 shifted left by its id, with 0x8 as the full-refresh bit. Setters
 * and change callbacks only set bits and request a rebind. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose masks intersect them, and clicks on the
 * row root go through a reused OnClickListenerImpl that forwards to the current view model.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel;

public class SupportMenuItemviewBindingImpl extends SupportMenuItemviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public SupportMenuItemviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the ConstraintLayout root at index 0, the icon at 1 and the
        // title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SupportMenuItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowIcon.setTag(null);
        this.rowTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the icon, title and click listener are all applied on the
        // first pass, even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so replacing pending bits with it
                // still refreshes every view.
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
            setViewModel((MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MenuItemViewModel ViewModel) {
        // Id 1 watches the view model object; null drops the old registration without adding one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in all three masks, so a new view model refreshes the icon, the title and
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids follow the updateRegistration calls: 0 and 2 are registered in
                // executeBindings, 1 in setViewModel.
                return onChangeViewModelIconDrawableId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((MenuItemViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconDrawableId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconDrawableId, int fieldId) {
        // Only BR._all marks the binding dirty. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MenuItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Title changes set bit 0x4, which only the 0xe mask includes, so the icon and the
        // listener are left alone.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step keeps changes that arrive mid-pass for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIconDrawableId = null;
        java.lang.Integer viewModelIconDrawableIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelIconDrawableIdGetViewGetContextGetDrawableViewModelIconDrawableIdGetId = 0;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        // 0xb is bits 0x1, 0x2 and 0x8, so the icon reloads for an icon change, a new view model
        // or a full refresh; e.g. a title change alone gives 0x4 & 0xb = 0 and skips this block.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.iconDrawableId
                    viewModelIconDrawableId = viewModel.getIconDrawableId();
                }
                // Re-registering on each pass follows a replaced icon field; a null field
                // unregisters id 0.
                updateRegistration(0, viewModelIconDrawableId);


                if (viewModelIconDrawableId != null) {
                    // read viewModel.iconDrawableId.get()
                    viewModelIconDrawableIdGet = viewModelIconDrawableId.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iconDrawableId.get())
                viewModelIconDrawableIdGetViewGetContextGetDrawableViewModelIconDrawableIdGetId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconDrawableIdGet);
        }
        // 0xe is bits 0x2, 0x4 and 0x8, covering a new view model, a title change or a full
        // refresh.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // 0xa is bits 0x2 and 0x8 only, so icon or title changes leave the current listener in
        // place.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read (viewModel::onItemClicked)
                    viewModelOnItemClickedAndroidViewViewOnClickListener = (((mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageCompatResource(this.rowIcon, viewModelIconDrawableIdGetViewGetContextGetDrawableViewModelIconDrawableIdGetId);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelTitleGet is null when the view model or its title field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowTitle, viewModelTitleGet);
        }
    }
    /**
     * Bridges View.OnClickListener to the view model's onItemClicked; one instance is kept per
     * binding and retargeted on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the click listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on setValue having stored a non-null view model before this listener was
            // installed on the row.
            this.value.onItemClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconDrawableId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): null
    flag mapping end*/
}
