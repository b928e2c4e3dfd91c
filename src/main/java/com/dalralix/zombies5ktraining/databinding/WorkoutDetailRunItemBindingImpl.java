/*
 * Tracks pending work in the bit mask mDirtyFlags and pushes view model data into the views in
 * executeBindings. setViewModel, invalidateAll and the duration change callback each set a bit and
 * request a rebind. executeBindings then takes the mask and clears it under the lock, and updates
 * only the views those bits cover. Duration text is re-read for any bit, while fonts are applied
 * only on a full invalidation. The model itself is never registered for changes, so only
 * viewModel.duration is observed.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

public class WorkoutDetailRunItemBindingImpl extends WorkoutDetailRunItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and only imageView2 needs lookup by id. It takes index 3,
        // after the root at 0 and the two text views at 1 and 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WorkoutDetailRunItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array, whose indices match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WorkoutDetailRunItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: slot 0, which executeBindings uses for viewModel.duration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.exerciseItemDuration.setTag(null);
        this.exerciseItemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to root so a later lookup on the view can find it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It falls under the 0x7 mask for the duration
                // text and is the only bit that applies the fonts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false, so the caller
        // sees it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel ViewModel) {
        // The field is written before the dirty bit and the rebind request, so the pass that
        // follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings re-read duration and move slot 0 to the new model's
            // ObservableField.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelDuration, int fieldId) {
        // ObservableField.set notifies with BR._all. For example, duration.set("5:00") arrives
        // here, sets 0x1, and returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock keeps bits set during the update, so
            // they drive the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDurationGet = null;
        com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDuration = null;

        // 0x7 covers every bit. A null view model leaves duration null, which empties the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                }
                // Re-registering slot 0 on each pass moves the listener to the current
                // ObservableField, or drops it when that field is null.
                updateRegistration(0, viewModelDuration);


                if (viewModelDuration != null) {
                    // read viewModel.duration.get()
                    viewModelDurationGet = viewModelDuration.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseItemDuration, viewModelDurationGet);
        }
        // The fonts never depend on the model, so only a full invalidation (0x4) applies them.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.exerciseItemDuration, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.exerciseItemTitle, "veneer");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.duration
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
