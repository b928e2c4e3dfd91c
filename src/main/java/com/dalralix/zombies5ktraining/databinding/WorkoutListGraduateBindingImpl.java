/*
 * Binds a graduate list-item layout to a ListItemGraduateViewModel. The constructor maps ten views
 * from the inflated root and marks everything dirty. Setters and observed-field callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * pushes only the affected values to the views. Bits 0x1, 0x2 and 0x4 stand for the height, card
 * height and top padding fields, 0x8 for the view model itself and 0x10 for a full invalidation;
 * local observer ids 0 to 3 follow the same order, so updateRegistration and onFieldChange must
 * agree on them.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemGraduateViewModel;

public class WorkoutListGraduateBindingImpl extends WorkoutListGraduateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the fixed slots 8 and 9 in the array
        // mapBindings fills, and the private constructor reads those same indices for the card
        // background and the content table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_background, 8);
        sViewsWithIds.put(R.id.graduate_content_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mListItemGraduateViewModelOnItemClickedAndroidViewViewOnClickListener;

    public WorkoutListGraduateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a ten-slot array, indices 0 to 9, which the private
        // constructor then casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkoutListGraduateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 declares four observable local fields, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange, and slots 8, 7, 9 and 2 become the superclass's
        // public view fields.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TableLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.graduateButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.workoutGraduateTitleTextview.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones and replaces that
        // with only the full-invalidation bit 0x10, so the first pass binds every value and
        // applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: pending bits are replaced by 0x10, and every mask
                // tested in executeBindings includes 0x10, so no pending update is lost.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits left by the constructor or a setter
            // before executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.listItemGraduateViewModel is accepted; any other id leaves the binding untouched
        // and returns false, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.listItemGraduateViewModel == variableId) {
            setListItemGraduateViewModel((com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemGraduateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItemGraduateViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemGraduateViewModel ListItemGraduateViewModel) {
        // The new model is registered under local id 3 before it is stored, so later property
        // changes on the model reach onFieldChange case 3.
        updateRegistration(3, ListItemGraduateViewModel);
        this.mListItemGraduateViewModel = ListItemGraduateViewModel;
        synchronized(this) {
            // Bit 0x8 alone makes executeBindings reread all three observable fields and rebuild
            // the click listener, but it does not reapply the fonts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listItemGraduateViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 is height, 1 card height, 2 top padding
        // and 3 the model itself; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemGraduateViewModelHeight((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeListItemGraduateViewModelCardHeight((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeListItemGraduateViewModelPaddingTop((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeListItemGraduateViewModel((com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemGraduateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemGraduateViewModelHeight(androidx.databinding.ObservableField<Integer> ListItemGraduateViewModelHeight, int fieldId) {
        // Only BR._all marks height dirty. Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemGraduateViewModelCardHeight(androidx.databinding.ObservableField<Integer> ListItemGraduateViewModelCardHeight, int fieldId) {
        // This follows the same rule as the height handler but sets bit 0x2 for card height.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemGraduateViewModelPaddingTop(androidx.databinding.ObservableField<Integer> ListItemGraduateViewModelPaddingTop, int fieldId) {
        // This follows the same rule but sets bit 0x4 for top padding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemGraduateViewModel(com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemGraduateViewModel ListItemGraduateViewModel, int fieldId) {
        // A whole-model change sets 0x8, which passes every per-field mask in executeBindings and
        // so refreshes all bound values and the listener.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the lock, so a bit that another thread sets
        // after this point stays in mDirtyFlags and drives a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay 0 and null when the model or a field is missing, so the views then
        // receive 0 for padding and both heights.
        int listItemGraduateViewModelHeightGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemGraduateViewModelHeight = null;
        int listItemGraduateViewModelPaddingTopGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemGraduateViewModelPaddingTop = null;
        int listItemGraduateViewModelCardHeightGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemGraduateViewModelCardHeight = null;
        com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemGraduateViewModel listItemGraduateViewModel = mListItemGraduateViewModel;
        OnClickListenerImpl listenerObject = null;

        // 0x1f is the union of all five bits; when none is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1, so height is reread on full invalidation, on a new model
            // or on a height change. For example, a dirty value of 0x1 passes this test but fails
            // the 0x1a and 0x1c tests, so only the root height is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (listItemGraduateViewModel != null) {
                        // read ListItemGraduateViewModel.height
                        listItemGraduateViewModelHeight = listItemGraduateViewModel.getHeight();
                    }
                    // This is called even when the field is null, so the observer for local id 0
                    // always follows whatever field the current model exposes.
                    updateRegistration(0, listItemGraduateViewModelHeight);


                    // safeUnbox turns a null Integer into 0.
                    if (listItemGraduateViewModelHeight != null) {
                        // read ListItemGraduateViewModel.height.get()
                        listItemGraduateViewModelHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(listItemGraduateViewModelHeight.get());
                    }
            }
            // 0x1a pairs bit 0x2 for card height with the invalidate and model bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (listItemGraduateViewModel != null) {
                        // read ListItemGraduateViewModel.cardHeight
                        listItemGraduateViewModelCardHeight = listItemGraduateViewModel.getCardHeight();
                    }
                    updateRegistration(1, listItemGraduateViewModelCardHeight);


                    if (listItemGraduateViewModelCardHeight != null) {
                        // read ListItemGraduateViewModel.cardHeight.get()
                        listItemGraduateViewModelCardHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(listItemGraduateViewModelCardHeight.get());
                    }
            }
            // 0x1c covers top padding changes through bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (listItemGraduateViewModel != null) {
                        // read ListItemGraduateViewModel.paddingTop
                        listItemGraduateViewModelPaddingTop = listItemGraduateViewModel.getPaddingTop();
                    }
                    updateRegistration(2, listItemGraduateViewModelPaddingTop);


                    if (listItemGraduateViewModelPaddingTop != null) {
                        // read ListItemGraduateViewModel.paddingTop.get()
                        listItemGraduateViewModelPaddingTopGet = androidx.databinding.ViewDataBinding.safeUnbox(listItemGraduateViewModelPaddingTop.get());
                    }
            }
            // The listener depends only on the model, so mask 0x18 ignores the field bits.
            if ((dirtyFlags & 0x18L) != 0) {


                    // One OnClickListenerImpl is created lazily and reused; setValue points it at
                    // the current model.
                    if (listItemGraduateViewModel != null) {
                        // read (ListItemGraduateViewModel::onItemClicked)
                        listenerObject = ((mListItemGraduateViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mListItemGraduateViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListItemGraduateViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(listItemGraduateViewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The button and the card receive the same listener, or null, which removes click
            // handling when no model is set.
            this.graduateButton.setOnClickListener(listenerObject);
            this.mboundView1.setOnClickListener(listenerObject);
        }
        // The fonts and the underline depend on no variable and run only on bit 0x10, that is,
        // after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.graduateButton, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView3, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView4, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView5, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView6, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutGraduateTitleTextview, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setUnderlined(this.workoutGraduateTitleTextview, true);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Top padding goes on the root FrameLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, listItemGraduateViewModelPaddingTopGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The root takes the height field, while the inner RelativeLayout below takes the
            // separate card height field.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setLayoutHeight(this.mboundView0, listItemGraduateViewModelHeightGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setLayoutHeight(this.mboundView1, listItemGraduateViewModelCardHeightGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Forwards clicks to the model's onItemClicked with the clicked view; the binding holds one
     * instance and retargets it on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ListItemGraduateViewModel value;
        public OnClickListenerImpl setValue(ListItemGraduateViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and so detach the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is reached only through a listener returned by setValue, which happens only
            // when value is non-null.
            this.value.onItemClicked(arg0); 
        }
    }
}
