/*
 * Binds one account register row. The view model's drawableId observable sets the ImageView, and
 * its captionStringId observable sets the TextView text as a string resource id. Three slots are
 * observed: the caption field, the drawable field and the view model itself. Each change ORs a bit
 * into mDirtyFlags and requests a rebind; executeBindings then reads and clears those bits and
 * refreshes only the affected view, following the bit mapping listed beside mDirtyFlags.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;

public class AccountRegisterItemBindingImpl extends AccountRegisterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no extra views with ids, mapBindings returns only the three bound views, indexed 0
        // to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AccountRegisterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccountRegisterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observed slot count: 0 for the caption field, 1 for the drawable field, 2
        // for the view model.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here; it lies inside both the 0xd and 0xe masks, so a full
                // invalidation refreshes both views.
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
            setViewModel((com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterItemViewModel ViewModel) {
        // Slot 2 observes the view model object, and bit 0x4 belongs to both 0xd and 0xe, so
        // replacing the view model rereads both fields.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; ObservableField reports a set() as
        // BR._all, which the field handlers below turn into bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptionStringId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDrawableId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptionStringId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCaptionStringId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawableId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDrawableId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterItemViewModel ViewModel, int fieldId) {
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCaptionStringId = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDrawableId = null;
        // Both ints default to 0, so a missing view model or field hands resource id 0 to the view
        // setters.
        int viewModelCaptionStringIdGet = 0;
        com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterItemViewModel viewModel = mViewModel;
        int viewModelDrawableGet = 0;

        // 0xf is every bit and serves as an outer gate; the inner masks decide which field is
        // reread.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined: the caption changed, the view model was replaced,
            // or everything was invalidated. For example, if only the drawable changes the flags
            // are 0x2, and 0x2 & 0xd is 0, so the caption is neither reread nor set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captionStringId
                        viewModelCaptionStringId = viewModel.captionStringId;
                    }
                    // Re-registering on each pass moves the observer to the current view model's
                    // caption field, or drops it when that field is null.
                    updateRegistration(0, viewModelCaptionStringId);

                    // unbox viewModel.captionStringId.get(), 0 when absent
                    viewModelCaptionStringIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCaptionStringId != null ? viewModelCaptionStringId.get() : null);
            }
            // 0xe is 0x2, 0x4 and 0x8 combined, the same split for the drawable.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawableId
                        viewModelDrawableId = viewModel.drawableId;
                    }
                    updateRegistration(1, viewModelDrawableId);

                    // unbox viewModel.drawableId.get(), 0 when absent
                    viewModelDrawableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDrawableId != null ? viewModelDrawableId.get() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the unboxed drawable id, 0 when absent, to the app's
            // BindingAdapters.setImageCompatResource.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageCompatResource(this.mboundView1, viewModelDrawableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText(int) looks the value up as a string resource, so captionStringId must hold a
            // resource id rather than text to show.
            this.mboundView2.setText(viewModelCaptionStringIdGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captionStringId
        flag 1 (0x2L): viewModel.drawableId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
