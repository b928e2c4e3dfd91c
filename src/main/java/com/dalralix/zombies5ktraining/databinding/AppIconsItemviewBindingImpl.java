/*
 * Keeps one icon row in step with its IconItemViewModel. The model's isSelected flag picks the
 * button's background and padding, its iconDrawableId picks the image, and a click is passed back
 * to the model. Three observed values feed the binding through onFieldChange: local field 0 is
 * isSelected, 1 is iconDrawableId and 2 is the model itself. A change only ORs a bit into
 * mDirtyFlags. executeBindings then takes and clears those bits and, by masking, updates only the
 * view properties that depend on what changed.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.icons.IconItemViewModel;
import com.dalralix.zombies5ktraining.app.utils.BindingAdapters;

public class AppIconsItemviewBindingImpl extends AppIconsItemviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public AppIconsItemviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppIconsItemviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three values are observed (isSelected, iconDrawableId and the model), but only two views
        // are mapped: the root in slot 0 and rowIcon in slot 1.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which lies inside every mask in executeBindings (0xf, 0xc,
                // 0xd and 0xe). The next pass therefore sets the background, padding, click
                // listener and image.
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
            setViewModel((com.dalralix.zombies5ktraining.app.icons.IconItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.icons.IconItemViewModel ViewModel) {
        // Observation at field 2 moves to the new model. The two ObservableFields are registered
        // again only when executeBindings reads them from it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new model refreshes the listener, the
            // selection look and the image together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIconDrawableId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.icons.IconItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // Only a whole-value change notice counts. ObservableField.set reports its change that
        // way, so setting isSelected lands here and marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconDrawableId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconDrawableId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.icons.IconItemViewModel ViewModel, int fieldId) {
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
            // Clearing inside the lock lets changes that arrive during this pass set bits for a
            // later pass. Example: isSelected turning true leaves bit 0x1. Because 0x1 & 0xd is
            // nonzero, the background and padding are redone. Because 0x1 & 0xc and 0x1 & 0xe are
            // zero, the listener and image are left as they are.
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelIsSelected = null;
        ObservableField<Integer> viewModelIconDrawableId = null;
        boolean viewModelIsSelectedGet = false;
        int viewModelIconDrawableIdGet = 0;
        Drawable rowIconBackground = null;
        IconItemViewModel viewModel = mViewModel;
        float rowIconPadding = 0f;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The listener is rebuilt only on a model change or a full invalidate. With no model
            // the local stays null, so the button ends up with no click listener.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel::onItemClicked
                viewModelOnItemClickedAndroidViewViewOnClickListener = (((mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }
                // Registering on every pass keeps field 0 on the model's current isSelected field,
                // or drops the observer when there is none.
                updateRegistration(0, viewModelIsSelected);

                // safeUnbox turns a missing field or a null value into false, so a row with no
                // model shows the transparent background and no_padding.
                viewModelIsSelectedGet = ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.get() : null);

                if(viewModelIsSelectedGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }

                // The background and the padding both come from the same unboxed flag, so they
                // always switch together.
                rowIconBackground = AppCompatResources.getDrawable(rowIcon.getContext(), viewModelIsSelectedGet ? R.drawable.button_roundrect_selector : R.drawable.rectangle_transparent);
                // read viewModel.isSelected() ? @dimen/icon_selection_padding : @dimen/no_padding
                rowIconPadding = viewModelIsSelectedGet ? rowIcon.getResources().getDimension(R.dimen.icon_selection_padding) : rowIcon.getResources().getDimension(R.dimen.no_padding);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconDrawableId
                    viewModelIconDrawableId = viewModel.getIconDrawableId();
                }
                // Like field 0 above, field 1 follows whatever iconDrawableId field the current
                // model holds.
                updateRegistration(1, viewModelIconDrawableId);

                // A missing field or a null value unboxes to 0, and that 0 is what reaches
                // setImageCompatResource.
                viewModelIconDrawableIdGet = ViewDataBinding.safeUnbox(viewModelIconDrawableId != null ? viewModelIconDrawableId.get() : null);
            }
        }
        // Views are written only after all reads, and each write uses the same mask as the value
        // it depends on. A local left at its default is therefore applied only when its mask
        // matched.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.rowIcon, rowIconBackground);
            ViewBindingAdapter.setPadding(this.rowIcon, rowIconPadding);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rowIcon.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setImageCompatResource(this.rowIcon, viewModelIconDrawableIdGet);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private IconItemViewModel value;
        /**
         * Returning null for a null model makes the caller clear the button's listener instead of
         * installing one with nothing to call. The same instance is reused across rebinds.
         */
        public OnClickListenerImpl setValue(IconItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model stored by the last setValue.
            this.value.onItemClicked(arg0); 
        }
    }
    /**
     * Every bit is set at construction, and the constructor's invalidateAll immediately replaces
     * this value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel.iconDrawableId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.isSelected() ? @drawable/button_roundrect_selector : @drawable/rectangle_transparent
        flag 5 (0x20L): viewModel.isSelected() ? @drawable/button_roundrect_selector : @drawable/rectangle_transparent
        flag 6 (0x40L): viewModel.isSelected() ? @dimen/icon_selection_padding : @dimen/no_padding
        flag 7 (0x80L): viewModel.isSelected() ? @dimen/icon_selection_padding : @dimen/no_padding
    flag mapping end*/
}
