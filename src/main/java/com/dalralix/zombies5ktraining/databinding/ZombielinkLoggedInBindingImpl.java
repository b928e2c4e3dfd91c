/*
 * Connects an AccountSettingsLogoutViewModel to the seven views of a logged-in account layout
 * through the androidx data binding library. setViewModel and the observable-field callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Four sources are observed by local field id:
 * isSyncing (0), the view model itself (1), username (2) and syncButtonText (3); bit 4 stands for
 * invalidateAll. Clicks go through three reusable listener classes, each forwarding to one view
 * model method.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;

public class ZombielinkLoggedInBindingImpl extends ZombielinkLoggedInBinding  {

    /**
     * Both are set to null in the static block below and passed unchanged to mapBindings, so this
     * layout declares no included layouts and no extra id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl.OnClickListenerImpl mViewModelOnEmailSubscriptionTappedAndroidViewViewOnClickListener;
    /**
     * This and the two neighbouring listener fields start null. Each is created on the first bind
     * that has a non-null view model and reused after that, with setValue re-pointing it at the
     * current view model on every rebind.
     */
    private com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl.OnClickListenerImpl1 mViewModelOnSyncTappedAndroidViewViewOnClickListener;
    private com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl.OnClickListenerImpl2 mViewModelOnLogoutTappedAndroidViewViewOnClickListener;

    public ZombielinkLoggedInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers binding indices 0 to 6: the root plus the six views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ZombielinkLoggedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 matches ids 0 to 3 used by updateRegistration and onFieldChange.
        // The array indices fix which view each superclass field receives, so they must match the
        // positions mapBindings filled.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located the views, so each of them has its tag reset to null.
        this.mboundView0.setTag(null);
        this.zombielinkEmailButton.setTag(null);
        this.zombielinkEmailIcon.setTag(null);
        this.zombielinkEmailLayout.setTag(null);
        this.zombielinkLogOutButton.setTag(null);
        this.zombielinkSynchroniseButton.setTag(null);
        this.zombielinkUser.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and narrows it to bit
        // 0x10 so the first executeBindings pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: every mask tested in
                // executeBindings (0x12, 0x13, 0x16, 0x1a) contains it.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as every write, so a flag set on another thread is seen here.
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
        // This is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // left unset and reported back as false.
        if (BR.viewModel == variableId) {
            // A non-null variable of any other type fails this cast with a ClassCastException.
            setViewModel((com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel ViewModel) {
        // Registers the view model under local field id 1, so its change notifications arrive at
        // onFieldChange case 1 and set bit 0x2 again.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask, so a new view model refreshes the listeners, the enabled
            // state, the username and the button text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the id given to updateRegistration. The boolean result tells the library
        // whether a rebind is needed, and ids outside 0 to 3 give false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSyncing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSyncButtonText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers works the same way. When fieldId equals BR._all, it ORs in its own
     * bit (isSyncing 0x1, view model 0x2, username 0x4, syncButtonText 0x8) and returns true. Any
     * other id leaves the flags untouched and returns false.
     */
    private boolean onChangeViewModelIsSyncing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSyncing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSyncButtonText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSyncButtonText, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When its mask is not dirty, a local keeps its default (0, false or null). Only the
        // blocks guarded by the same mask read it below.
        int stringValueOfViewModelSyncButtonTextGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSyncingGet = false;
        com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUsername = null;
        androidx.databinding.ObservableField<java.lang.Integer> androidxDatabindingViewDataBindingSafeUnboxViewModelSyncButtonTextGet = null;
        java.lang.Integer ViewModelSyncButtonTextGet = null;
        com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl.OnClickListenerImpl viewModelOnEmailSubscriptionTappedAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSyncingGet2 = false;
        java.lang.Boolean ViewModelIsSyncingGet = null;
        com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl.OnClickListenerImpl1 viewModelOnSyncTappedAndroidViewViewOnClickListener = null;
        java.lang.String ViewModelUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSyncing = null;
        com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl.OnClickListenerImpl2 viewModelOnLogoutTappedAndroidViewViewOnClickListener = null;

        // 0x1f is all five bits, so this is true whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x12 is the view model (0x2) or invalidateAll (0x10). With a null view model the
            // three listener locals stay null, so the click listeners are cleared below.
            if (((dirtyFlags & 0x12L) != 0) && (viewModel != null)) {
                    // read ViewModel::onEmailSubscriptionTapped(View)
                    viewModelOnEmailSubscriptionTappedAndroidViewViewOnClickListener = (((mViewModelOnEmailSubscriptionTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnEmailSubscriptionTappedAndroidViewViewOnClickListener = new com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl.OnClickListenerImpl()) : mViewModelOnEmailSubscriptionTappedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read ViewModel::onSyncTapped(View)
                    viewModelOnSyncTappedAndroidViewViewOnClickListener = (((mViewModelOnSyncTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnSyncTappedAndroidViewViewOnClickListener = new com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl.OnClickListenerImpl1()) : mViewModelOnSyncTappedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read ViewModel::onLogoutTapped(View)
                    viewModelOnLogoutTappedAndroidViewViewOnClickListener = (((mViewModelOnLogoutTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnLogoutTappedAndroidViewViewOnClickListener = new com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl.OnClickListenerImpl2()) : mViewModelOnLogoutTappedAndroidViewViewOnClickListener).setValue(viewModel));
            }

            // 0x13 means isSyncing, the view model, or invalidateAll.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isSyncing
                    ViewModelIsSyncing = viewModel.isSyncing();
                }
                // Runs even when the field is null, keeping id 0 tied to whatever isSyncing field
                // the current view model returns.
                updateRegistration(0, ViewModelIsSyncing);


                if (ViewModelIsSyncing != null) {
                    // read ViewModel.isSyncing.get()
                    ViewModelIsSyncingGet = ViewModelIsSyncing.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSyncing.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSyncingGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsSyncingGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSyncing.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSyncingGet2 = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsSyncingGet;
            }
            // 0x16 means username, the view model, or invalidateAll. The username text stays null
            // if either the view model or its field is null.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.username
                    ViewModelUsername = viewModel.getUsername();
                }
                updateRegistration(2, ViewModelUsername);


                if (ViewModelUsername != null) {
                    // read ViewModel.username.get()
                    ViewModelUsernameGet = ViewModelUsername.get();
                }
            }
            // 0x1a means syncButtonText, the view model, or invalidateAll.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.syncButtonText
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSyncButtonTextGet = viewModel.getSyncButtonText();
                }
                updateRegistration(3, androidxDatabindingViewDataBindingSafeUnboxViewModelSyncButtonTextGet);


                if (androidxDatabindingViewDataBindingSafeUnboxViewModelSyncButtonTextGet != null) {
                    // read ViewModel.syncButtonText.get()
                    ViewModelSyncButtonTextGet = androidxDatabindingViewDataBindingSafeUnboxViewModelSyncButtonTextGet.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.syncButtonText.get())
                stringValueOfViewModelSyncButtonTextGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSyncButtonTextGet);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The button, icon and layout share one listener instance, so all three call
            // onEmailSubscriptionTapped.
            this.zombielinkEmailButton.setOnClickListener(viewModelOnEmailSubscriptionTappedAndroidViewViewOnClickListener);
            this.zombielinkEmailIcon.setOnClickListener(viewModelOnEmailSubscriptionTappedAndroidViewViewOnClickListener);
            this.zombielinkEmailLayout.setOnClickListener(viewModelOnEmailSubscriptionTappedAndroidViewViewOnClickListener);
            this.zombielinkLogOutButton.setOnClickListener(viewModelOnLogoutTappedAndroidViewViewOnClickListener);
            this.zombielinkSynchroniseButton.setOnClickListener(viewModelOnSyncTappedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Both buttons take the negated isSyncing value, so they switch on and off together.
            this.zombielinkLogOutButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSyncingGet2);
            this.zombielinkSynchroniseButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSyncingGet2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes an int, so TextView.setText(int) treats it as a string resource id rather
            // than as text.
            this.zombielinkSynchroniseButton.setText(stringValueOfViewModelSyncButtonTextGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zombielinkUser, ViewModelUsernameGet);
        }
    }
    /**
     * Forwards clicks to onEmailSubscriptionTapped on the view model last given to setValue.
     * setValue returns null for a null view model and the instance otherwise, so its result can go
     * straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onEmailSubscriptionTapped(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onSyncTapped.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSyncTapped(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onLogoutTapped.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onLogoutTapped(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isSyncing
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): ViewModel.username
        flag 3 (0x8L): ViewModel.syncButtonText
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
