/*
 * Binds the credits screen: a ScrollView root and a TextView whose content comes from the view
 * model's fileUrl. setViewModel, and change callbacks on the model or on its fileUrl field, set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads fileUrl and passes the
 * string to BindingAdapters.loadMarkdownFile. Two observation slots are used: 0 for fileUrl and 1
 * for the view model.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;

public class SupportCreditsFragmentBindingImpl extends SupportCreditsFragmentBinding {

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
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public SupportCreditsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the ScrollView root and index 1 the TextView; no views are
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SupportCreditsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting 0x4 makes the first executeBindings pass its 0x7 test, so the adapter is called
        // even before any view model exists.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.support.credits.CreditsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.support.credits.CreditsViewModel ViewModel) {
        // Moves slot 1 onto the new model so its whole-object changes reach onChangeViewModel; the
        // 0x2 bit then forces fileUrl to be read again.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds an ObservableField<String>, the same object executeBindings
                // registers there.
                return onChangeViewModelFileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.support.credits.CreditsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelFileUrl, int fieldId) {
        // Only BR._all, which an ObservableField reports when its value is set, marks the fileUrl
        // path dirty; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.support.credits.CreditsViewModel ViewModel, int fieldId) {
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
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralix.zombies5ktraining.app.support.credits.CreditsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFileUrl = null;
        java.lang.String viewModelFileUrlGet = null;

        // 0x7 covers fileUrl, viewModel and the full-invalidate bit, so any pending change reloads
        // the text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fileUrl
                    viewModelFileUrl = viewModel.fileUrl;
                }
                // Registering even a null field moves slot 0 off a previous model's fileUrl; with
                // no view model the call receives null.
                updateRegistration(0, viewModelFileUrl);

                if (viewModelFileUrl != null) {
                    // read viewModel.fileUrl.get()
                    viewModelFileUrlGet = viewModelFileUrl.get();
                }

                // read com.dalralix.zombies5ktraining.app.utils.BindingAdapters.loadMarkdownFile(mboundView1, viewModelFileUrlGet)
                com.dalralix.zombies5ktraining.app.utils.BindingAdapters.loadMarkdownFile(this.mboundView1, viewModelFileUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fileUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
