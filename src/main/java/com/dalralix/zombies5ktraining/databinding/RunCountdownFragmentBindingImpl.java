/*
 * Binds a countdown screen to a RunCountdownViewModel: the countdown text and the run title come
 * from two ObservableField<String> values, and the skip button, the quit button and the root
 * layout send their clicks to the view model. A long bitmask records what has changed.
 * setViewModel and the observer callbacks set bits under a lock and request a rebind, and
 * executeBindings later takes a copy of the mask, clears it and updates only the views whose bits
 * are set. Observers sit in local slots 0 to 2, and onFieldChange maps each slot back to its flag.
 * The constructor clears view tags and then calls invalidateAll, so the first pass writes every
 * view.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

public class RunCountdownFragmentBindingImpl extends RunCountdownFragmentBinding  {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id: appbar goes to index 5
        // and toolbar to index 6 of the bindings array, after the indexes 0 to 4 that the
        // constructor reads for bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows viewModel.runTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Cached listeners, created on the first rebind that has a view model and then reused, with
     * setValue pointing each one at the current view model.
     */
    private com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl.OnClickListenerImpl mViewModelOnSkipClickedAndroidViewViewOnClickListener;
    private com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl.OnClickListenerImpl1 mViewModelOnBackgroundClickedAndroidViewViewOnClickListener;
    private com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl.OnClickListenerImpl2 mViewModelOnQuitClickedAndroidViewViewOnClickListener;

    /**
     * 7 is the size of the bindings array, indexes 0 to 6.
     */
    public RunCountdownFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RunCountdownFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: countdownText in slot 0, runTitle in slot 1 and the
        // view model in slot 2.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The tags were needed only to locate these views during mapBindings; clearing them leaves
        // each view's tag free.
        this.countdownQuit.setTag(null);
        this.countdownSkip.setTag(null);
        this.countdownText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding, so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which has no expression of its own but is part of every mask
                // executeBindings tests (0xd, 0xe, 0xc), so setting it alone rebinds all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes a flag set on another thread visible here.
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
        // setViewModel notifies with the same id. Any other id returns false, so the caller knows
        // the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel ViewModel) {
        // Moves the observer in slot 2 from the old view model to this one, so its change
        // notifications reach onFieldChange; a null view model leaves nothing observed in that
        // slot.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xd, 0xe and 0xc, so a new view model rereads the text, the
            // title and all three listeners.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means a flag was set and a rebind is needed; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRunTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownText, int fieldId) {
        // BR._all means the whole field changed, which is how ObservableField.set reports. Other
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 appears only in mask 0xd, so only countdownText is reread and rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRunTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelRunTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 appears only in mask 0xe, so only the title view is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change notification from the view model itself sets the same bit as
                    // setViewModel and refreshes everything that depends on it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under one lock, so a change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelCountdownTextGet = null;
        java.lang.String ViewModelRunTitleGet = null;
        com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelRunTitle = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownText = null;
        com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerViewModelOnSkipClickedAndroidViewView = null;
        com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl.OnClickListenerImpl1 androidViewViewOnClickListenerViewModelOnBackgroundClickedAndroidViewView = null;
        com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl.OnClickListenerImpl2 androidViewViewOnClickListenerViewModelOnQuitClickedAndroidViewView = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only runTitle changed, dirtyFlags is 0x2; 0x2 & 0xd is 0, so this block
            // is skipped, 0x2 & 0xe is 2, so the title is rebound, and 0x2 & 0xc is 0, so the
            // listeners are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.countdownText
                    ViewModelCountdownText = viewModel != null ? viewModel.countdownText : null;
                    // Registering again picks up a replaced ObservableField instance; with no view
                    // model the field is null and the text stays null.
                    updateRegistration(0, ViewModelCountdownText);


                    if (ViewModelCountdownText != null) {
                        // read viewModel.countdownText.get()
                        ViewModelCountdownTextGet = ViewModelCountdownText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.runTitle
                    ViewModelRunTitle = viewModel != null ? viewModel.runTitle : null;
                    updateRegistration(1, ViewModelRunTitle);


                    if (ViewModelRunTitle != null) {
                        // read viewModel.runTitle.get()
                        ViewModelRunTitleGet = ViewModelRunTitle.get();
                    }
            }
            // Listeners depend only on the view model, so they are rebuilt only when flag 2 or
            // flag 3 is set.
            if ((dirtyFlags & 0xcL) != 0) {


                // With a null view model all three locals stay null, and the setOnClickListener
                // calls below then remove the listeners.
                if (viewModel != null) {
                    // read viewModel::onSkipClicked
                    androidViewViewOnClickListenerViewModelOnSkipClickedAndroidViewView = (mViewModelOnSkipClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSkipClickedAndroidViewViewOnClickListener = new com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl.OnClickListenerImpl()) : mViewModelOnSkipClickedAndroidViewViewOnClickListener;
                    // setValue returns the same cached instance because viewModel is non-null
                    // here.
                    androidViewViewOnClickListenerViewModelOnSkipClickedAndroidViewView = androidViewViewOnClickListenerViewModelOnSkipClickedAndroidViewView.setValue(viewModel);
                    // read viewModel::onBackgroundClicked
                    androidViewViewOnClickListenerViewModelOnBackgroundClickedAndroidViewView = (mViewModelOnBackgroundClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBackgroundClickedAndroidViewViewOnClickListener = new com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl.OnClickListenerImpl1()) : mViewModelOnBackgroundClickedAndroidViewViewOnClickListener;
                    androidViewViewOnClickListenerViewModelOnBackgroundClickedAndroidViewView = androidViewViewOnClickListenerViewModelOnBackgroundClickedAndroidViewView.setValue(viewModel);
                    // read viewModel::onQuitClicked
                    androidViewViewOnClickListenerViewModelOnQuitClickedAndroidViewView = (mViewModelOnQuitClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnQuitClickedAndroidViewViewOnClickListener = new com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl.OnClickListenerImpl2()) : mViewModelOnQuitClickedAndroidViewViewOnClickListener;
                    androidViewViewOnClickListenerViewModelOnQuitClickedAndroidViewView = androidViewViewOnClickListenerViewModelOnQuitClickedAndroidViewView.setValue(viewModel);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs under the same 0xc test as the block that built the listeners, so a null value
            // here always means there is no view model.
            this.countdownQuit.setOnClickListener(androidViewViewOnClickListenerViewModelOnQuitClickedAndroidViewView);
            this.countdownSkip.setOnClickListener(androidViewViewOnClickListenerViewModelOnSkipClickedAndroidViewView);
            this.mboundView0.setOnClickListener(androidViewViewOnClickListenerViewModelOnBackgroundClickedAndroidViewView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets null when there is no view model or the field holds null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, ViewModelCountdownTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelRunTitleGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model from the most recent setValue; onClick calls into it.
         */
        private com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel value;
        /**
         * Returning null for a null view model means no listener is installed, so onClick only
         * runs after a non-null value has been set.
         */
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onSkipClicked.
            this.value.onSkipClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view (the root layout) on to onBackgroundClicked.
            this.value.onBackgroundClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onQuitClicked.
            this.value.onQuitClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countdownText
        flag 1 (0x2L): viewModel.runTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
