/*
 * Pushes a WorkoutLockedViewModel into the workout_locked views, tracking what changed in a bit
 * mask of dirty flags so that each pass reads only the affected model values. setViewModel and the
 * change handlers set bits under the object's lock and request a rebind; executeBindings then
 * takes and clears the mask. It applies the unlock button's text and visibility, the click
 * listeners on the button and the root frame, and, after invalidateAll, the fonts. The two
 * observable fields use registration slots 0 and 1 and the model uses slot 2, so their changes
 * come back through onFieldChange with those slot numbers.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutLockedViewModel;

public class WorkoutLockedBindingImpl extends WorkoutLockedBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 6 of the bindings array receives the view with this id; the constructor casts that
        // slot to NestedScrollView.
        sViewsWithIds.put(R.id.nestedScrollView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnBackgroundClickedAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created once and then reused on every pass, with only their model
     * reference replaced.
     */
    private OnClickListenerImpl1 mViewModelOnUnlockClickedAndroidViewViewOnClickListener;

    public WorkoutLockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indices 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WorkoutLockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for unlockButtonText, 1 for billingIsEnabled, 2 for the model
        // itself.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The view tags are cleared once the views are held in fields.
        this.button2.setTag(null);
        // Slot 0 is the root FrameLayout, kept here because it receives the background click
        // listener.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the fonts, text, visibility and listeners are all set
        // at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 falls inside each of the masks 0xd, 0xe and 0xc, so
                // a full pass recomputes every value and also reapplies the fonts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted, the same id announced by notifyPropertyChanged in setViewModel;
        // any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (18 == variableId) {
            setViewModel((WorkoutLockedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WorkoutLockedViewModel ViewModel) {
        // Moves observation in slot 2 to the new model, so later model-wide changes arrive as
        // localFieldId 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects the text, visibility and listener branches in executeBindings, but
            // not the font branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers here must match the updateRegistration calls in setViewModel and
                // executeBindings.
                return onChangeViewModelUnlockButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBillingIsEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((WorkoutLockedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnlockButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelUnlockButtonText, int fieldId) {
        // A set on an ObservableField reports BR._all, which marks the text dirty; any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillingIsEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBillingIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(WorkoutLockedViewModel ViewModel, int fieldId) {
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
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUnlockButtonTextGet = null;
        int viewModelBillingIsEnabledBooleanViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelBillingIsEnabledGet = false;
        com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutLockedViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnlockButtonText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBillingIsEnabled = null;
        OnClickListenerImpl viewModelOnBackgroundClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnUnlockClickedAndroidViewViewOnClickListener = null;

        // 0xf covers the text, visibility, model and full-bind bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8, so the text is reread when the field changed, the model
            // changed, or on a full bind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unlockButtonText
                        viewModelUnlockButtonText = viewModel.getUnlockButtonText();
                    }
                    // Re-registers slot 0 on the current field, or on null when there is no model,
                    // so later sets on the field trigger onChangeViewModelUnlockButtonText.
                    updateRegistration(0, viewModelUnlockButtonText);


                    if (viewModelUnlockButtonText != null) {
                        // read viewModel.unlockButtonText.get()
                        viewModelUnlockButtonTextGet = viewModelUnlockButtonText.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8: a billing change, a model change or a full bind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.billingIsEnabled
                        viewModelBillingIsEnabled = viewModel.getBillingIsEnabled();
                    }
                    updateRegistration(1, viewModelBillingIsEnabled);


                    // A missing model, a missing field or a null value all leave the flag false,
                    // so the button ends up INVISIBLE rather than VISIBLE.
                    if (viewModelBillingIsEnabled != null) {
                        // read viewModel.billingIsEnabled.get()
                        viewModelBillingIsEnabledGet = ViewDataBinding.safeUnbox(viewModelBillingIsEnabled.get());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelBillingIsEnabledGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.billingIsEnabled.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelBillingIsEnabledBooleanViewINVISIBLEViewVISIBLE = ((viewModelBillingIsEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xc is 0x4 and 0x8; listeners depend only on which model is bound.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no model both locals stay null, so the listeners are removed from the
                    // views below.
                    if (viewModel != null) {
                        // read ViewModel::onBackgroundClicked
                        viewModelOnBackgroundClickedAndroidViewViewOnClickListener = mViewModelOnBackgroundClickedAndroidViewViewOnClickListener;
                        viewModelOnUnlockClickedAndroidViewViewOnClickListener = mViewModelOnUnlockClickedAndroidViewViewOnClickListener;
                        if (mViewModelOnBackgroundClickedAndroidViewViewOnClickListener == null) {
                            viewModelOnBackgroundClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mViewModelOnBackgroundClickedAndroidViewViewOnClickListener = viewModelOnBackgroundClickedAndroidViewViewOnClickListener;
                        }
                        // setValue returns the same listener here, because viewModel is known to
                        // be non-null.
                        viewModelOnBackgroundClickedAndroidViewViewOnClickListener = viewModelOnBackgroundClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read ViewModel::onUnlockClicked
                        if (mViewModelOnUnlockClickedAndroidViewViewOnClickListener == null) {
                            viewModelOnUnlockClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            mViewModelOnUnlockClickedAndroidViewViewOnClickListener = viewModelOnUnlockClickedAndroidViewViewOnClickListener;
                        }
                        viewModelOnUnlockClickedAndroidViewViewOnClickListener = viewModelOnUnlockClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }

            }
        }
        // Example: after setViewModel the mask is 0x4; 0x4 & 0xd is nonzero, so the text is set,
        // whereas a later billing change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, viewModelUnlockButtonTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.button2.setVisibility(viewModelBillingIsEnabledBooleanViewINVISIBLEViewVISIBLE);
        }
        // Fonts do not depend on the model, so they are applied only on passes that follow
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.button2, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.textView4, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.textView5, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.textView6, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.textView7, "veneer");
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The unlock button and the root frame forward clicks to different model methods.
            this.button2.setOnClickListener(viewModelOnUnlockClickedAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(viewModelOnBackgroundClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WorkoutLockedViewModel value;
        public OnClickListenerImpl setValue(WorkoutLockedViewModel value) {
            this.value = value;
            // Returning null lets the caller clear the view's listener when no model is bound.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called only after setValue has stored a non-null model, because a null model means
            // this listener is never attached.
            this.value.onBackgroundClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private WorkoutLockedViewModel value;
        public OnClickListenerImpl1 setValue(WorkoutLockedViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, forwarding to the unlock handler instead.
            this.value.onUnlockClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unlockButtonText
        flag 1 (0x2L): viewModel.billingIsEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewModel.billingIsEnabled.get() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): ViewModel.billingIsEnabled.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
