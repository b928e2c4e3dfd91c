/*
 * Keeps a TextView inside a ScrollView in step with a HelpViewModel's fileUrl string. setViewModel
 * and the observable callbacks only record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, re-registers on
 * the current fileUrl field and passes its value to BindingAdapters.loadMarkdownFile. Local
 * observable id 0 is fileUrl and id 1 the view model itself, matching bits 0x1 and 0x2, while 0x4
 * marks a full refresh.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.app.support.help.HelpViewModel;

public class SupportHelpFragmentBindingImpl extends SupportHelpFragmentBinding {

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

    public SupportHelpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array by binding position, with 0 for
        // the ScrollView root and 1 for the TextView; 2 is the number of views to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SupportHelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass runs the text binding even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces pending bits, and nothing is lost because
                // 0x4 passes the mask in executeBindings.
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
        // Only the viewModel variable is known here; any other id returns false, so callers can
        // tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HelpViewModel ViewModel) {
        // Registering at local id 1 moves the change listener from the old view model to the new
        // one; null only drops the old registration.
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
                // Local ids are the ones given to updateRegistration: 0 is the fileUrl field
                // registered in executeBindings, 1 the view model registered in setViewModel.
                return onChangeViewModelFileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((HelpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelFileUrl, int fieldId) {
        // Only BR._all marks the binding dirty. Any other id returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(HelpViewModel ViewModel, int fieldId) {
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
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass schedules a new one instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelFileUrl = null;
        java.lang.String viewModelFileUrlGet = null;
        com.dalralix.zombies5ktraining.app.support.help.HelpViewModel viewModel = mViewModel;

        // 0x7 covers every flag, so any change re-reads the whole chain; e.g. after fileUrl.set
        // only 0x1 is set, 0x1 & 0x7 = 1, and the text is reloaded.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fileUrl
                    viewModelFileUrl = viewModel.fileUrl;
                }
                // Re-registering on each pass follows a replaced fileUrl object; with a null view
                // model this unregisters id 0.
                updateRegistration(0, viewModelFileUrl);


                if (viewModelFileUrl != null) {
                    // read viewModel.fileUrl.get()
                    viewModelFileUrlGet = viewModelFileUrl.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModelFileUrlGet stays null when the view model or its field is null, and that
            // null is passed on unchanged.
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
