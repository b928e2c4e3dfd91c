/*
 * Binds one TutorialItemViewModel to a caption TextView. captionStringId supplies the text through
 * setText(int), and captionIsVisible switches the view between VISIBLE and INVISIBLE. The two
 * fields and the view model use listener slots 0, 1 and 2, which set dirty bits 0x1, 0x2 and 0x4,
 * while 0x8 marks a full invalidation. executeBindings takes and clears the bits, then re-reads
 * only the field whose mask matches before updating the TextView.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel;

public class TutorialItemBindingImpl extends TutorialItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 is the caption. Both its text and its visibility come from the item view model.
     */
    private final android.widget.TextView mboundView1;

    public TutorialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: index 0 is the root RelativeLayout and index 1 is the caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TutorialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 listener slots: 0 for captionStringId, 1 for captionIsVisible, 2 for the view model.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both masks 0xd and 0xe, so a full invalidation rewrites both the
                // text and the visibility.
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
            setViewModel((com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel ViewModel) {
        // Moves slot 2 from the previous item to the new one, so the old item's notifications stop
        // marking this binding dirty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in both masks, so a new item re-reads both caption fields and
            // re-registers slots 0 and 1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptionStringId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptionIsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: setting captionStringId notifies slot 0 and sets 0x1. In executeBindings only mask
     * 0xd matches, so setText runs and setVisibility does not.
     */
    private boolean onChangeViewModelCaptionStringId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCaptionStringId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptionIsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCaptionIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) re-reads both caption fields. Other property
        // ids from the item are ignored.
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
            // The flags are copied and zeroed under the lock. A change made during the pass sets
            // new bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialItemViewModel viewModel = mViewModel;
        int viewModelCaptionStringIdGetSafeUnbox = 0;
        int viewModelCaptionIsVisibleVisibility = 0;
        ObservableField<Integer> viewModelCaptionStringId = null;
        ObservableField<Boolean> viewModelCaptionIsVisible = null;
        boolean viewModelCaptionIsVisibleGetSafeUnbox = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is captionStringId's bit 0x1 plus the view-model and full-invalidation
            // bits. A visibility change alone leaves the text untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.captionStringId
                    viewModelCaptionStringId = viewModel.captionStringId;
                }
                // A null field still passes through here, which releases any listener left on a
                // previous item's field.
                updateRegistration(0, viewModelCaptionStringId);


                // read ViewModel.captionStringId.get()
                viewModelCaptionStringIdGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelCaptionStringId != null ? viewModelCaptionStringId.get() : null);
            }
            // Mask 0xe is captionIsVisible's bit 0x2 plus the view-model and full-invalidation
            // bits. A null field unboxes to false and gives INVISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.captionIsVisible
                    viewModelCaptionIsVisible = viewModel.captionIsVisible;
                }
                updateRegistration(1, viewModelCaptionIsVisible);


                // read ViewModel.captionIsVisible.get()
                viewModelCaptionIsVisibleGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelCaptionIsVisible != null ? viewModelCaptionIsVisible.get() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelCaptionIsVisibleGetSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewModel.captionIsVisible.get() ? View.VISIBLE : View.INVISIBLE
                viewModelCaptionIsVisibleVisibility = viewModelCaptionIsVisibleGetSafeUnbox ? View.VISIBLE : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText(int) treats the value as a string resource id, and 0 is what a null view
            // model or an unset captionStringId produces.
            this.mboundView1.setText(viewModelCaptionStringIdGetSafeUnbox);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // INVISIBLE hides the caption but keeps its space in the layout, so the item's size
            // does not change as captions appear.
            this.mboundView1.setVisibility(viewModelCaptionIsVisibleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
