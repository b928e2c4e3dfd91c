/*
 * Connects a logged-out account screen layout to an AccountSettingsLoginViewModel in both
 * directions. setViewModel, and the observable fields that the view model exposes, record what
 * changed as bits in mDirtyFlags. executeBindings later reads only the matching fields and pushes
 * their values into the text boxes, the newsletter switch, a message's visibility and the enabled
 * state of two buttons. In the other direction, the InverseBindingListener fields copy user edits
 * back into the view model's fields; they are attached as text watchers and a checked listener on
 * the first full pass. Click and editor-action listeners are rebuilt from the view model whenever
 * it changes, and the flag mapping at the end of the class explains every mask used.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

public class ZombielinkLoggedOutBindingImpl extends ZombielinkLoggedOutBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are assigned slots 11 through 23 of the
        // 24-slot bindings array; slots 0 through 10 hold the root and the views this class
        // updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.login_email_or_user, 12);
        sViewsWithIds.put(R.id.login_password, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.imageView3, 15);
        sViewsWithIds.put(R.id.register_title, 16);
        sViewsWithIds.put(R.id.able_run_club_signup_message, 17);
        sViewsWithIds.put(R.id.image_register_user, 18);
        sViewsWithIds.put(R.id.imageView4, 19);
        sViewsWithIds.put(R.id.imageView5, 20);
        sViewsWithIds.put(R.id.register_user, 21);
        sViewsWithIds.put(R.id.register_email, 22);
        sViewsWithIds.put(R.id.register_password, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * The two login boxes are held here so loginUsernameChanged and loginPasswordChanged can read
     * their text and executeBindings can write it.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText loginUsernameEditText;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText loginPasswordEditText;
    // listeners
    private OnClickListenerImpl loginTappedListener;
    /**
     * Click listener wrappers, like loginTappedListener above, start null, are created the first
     * time a non-null view model is bound, and are then reused, each pointing at whichever view
     * model was bound last.
     */
    private OnClickListenerImpl1 registerTappedListener;
    private OnClickListenerImpl2 resetTappedListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginUsernameChanged = new InverseBindingListener() {
        // Runs when the login user box's text changes and copies that text into
        // viewModel.loginUsername. Because mViewModel is read at change time, the listener follows
        // whatever view model is bound now, even though it is attached only once.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginUsername.get()
            //         is viewModel.loginUsername.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginUsernameEditText);
            // localize variables for thread safety
            // viewModel
            com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginUsername
            androidx.databinding.ObservableField<java.lang.String> viewModelLoginUsername = null;
            // viewModel.loginUsername != null
            boolean viewModelLoginUsernameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both checks matter: with no view model, or a view model whose loginUsername field is
            // null, the edit is dropped and the box keeps text the view model never sees.
            if (viewModelJavaLangObjectNull) {




                viewModelLoginUsername = viewModel.getLoginUsername();

                viewModelLoginUsernameJavaLangObjectNull = (viewModelLoginUsername) != (null);
                if (viewModelLoginUsernameJavaLangObjectNull) {




                    // Once executeBindings has registered this field under local id 0, the set
                    // reaches onFieldChange, marks bit 0x1 and schedules a rebind that writes the
                    // same text back; TextViewBindingAdapter.setText leaves the box alone when the
                    // text is unchanged, so typing does not loop.
                    viewModelLoginUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the login password box, feeding viewModel.loginPassword; its writes come
     * back through local id 3 and bit 0x8.
     */
    private InverseBindingListener loginPasswordChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPassword.get()
            //         is viewModel.loginPassword.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPasswordEditText);
            // localize variables for thread safety
            // viewModel.loginPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelLoginPassword = null;
            // viewModel.loginPassword != null
            boolean viewModelLoginPasswordJavaLangObjectNull = false;
            // viewModel
            com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLoginPassword = viewModel.getLoginPassword();

                viewModelLoginPasswordJavaLangObjectNull = (viewModelLoginPassword) != (null);
                if (viewModelLoginPasswordJavaLangObjectNull) {




                    viewModelLoginPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the register email box, feeding viewModel.signUpEmail; its writes come back
     * through local id 5 and bit 0x20.
     */
    private InverseBindingListener registerEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signUpEmail.get()
            //         is viewModel.signUpEmail.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registerEmailEditText);
            // localize variables for thread safety
            // viewModel
            com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel viewModel = mViewModel;
            // viewModel.signUpEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelSignUpEmail = null;
            // viewModel.signUpEmail != null
            boolean viewModelSignUpEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSignUpEmail = viewModel.getSignUpEmail();

                viewModelSignUpEmailJavaLangObjectNull = (viewModelSignUpEmail) != (null);
                if (viewModelSignUpEmailJavaLangObjectNull) {




                    viewModelSignUpEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the register password box, feeding viewModel.signUpPassword; its writes
     * come back through local id 4 and bit 0x10.
     */
    private InverseBindingListener registerPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signUpPassword.get()
            //         is viewModel.signUpPassword.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registerPasswordEditText);
            // localize variables for thread safety
            // viewModel.signUpPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelSignUpPassword = null;
            // viewModel
            com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel viewModel = mViewModel;
            // viewModel.signUpPassword != null
            boolean viewModelSignUpPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSignUpPassword = viewModel.getSignUpPassword();

                viewModelSignUpPasswordJavaLangObjectNull = (viewModelSignUpPassword) != (null);
                if (viewModelSignUpPasswordJavaLangObjectNull) {




                    viewModelSignUpPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the register user box, feeding viewModel.signUpUsername; its writes come
     * back through local id 6 and bit 0x40.
     */
    private InverseBindingListener registerUserEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signUpUsername.get()
            //         is viewModel.signUpUsername.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registerUserEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.signUpUsername != null
            boolean viewModelSignUpUsernameJavaLangObjectNull = false;
            // viewModel
            com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel viewModel = mViewModel;
            // viewModel.signUpUsername
            androidx.databinding.ObservableField<java.lang.String> viewModelSignUpUsername = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSignUpUsername = viewModel.getSignUpUsername();

                viewModelSignUpUsernameJavaLangObjectNull = (viewModelSignUpUsername) != (null);
                if (viewModelSignUpUsernameJavaLangObjectNull) {




                    viewModelSignUpUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads the switch's checked state as a primitive boolean and stores it, autoboxed, in
     * viewModel.signUpWantsEmail; the write comes back through local id 1 and bit 0x2, which
     * reapplies the same state to the switch.
     */
    private InverseBindingListener switchNewsletterandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signUpWantsEmail.get()
            //         is viewModel.signUpWantsEmail.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchNewsletter.isChecked();
            // localize variables for thread safety
            // viewModel
            com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.signUpWantsEmail != null
            boolean viewModelSignUpWantsEmailJavaLangObjectNull = false;
            // viewModel.signUpWantsEmail
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelSignUpWantsEmail = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSignUpWantsEmail = viewModel.getSignUpWantsEmail();

                viewModelSignUpWantsEmailJavaLangObjectNull = (viewModelSignUpWantsEmail) != (null);
                if (viewModelSignUpWantsEmailJavaLangObjectNull) {




                    viewModelSignUpWantsEmail.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ZombielinkLoggedOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the layout's 24 views under root in one pass; mapBindings fills an array by slot,
        // placing the id-only views by sViewsWithIds, and the private constructor unpacks that
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ZombielinkLoggedOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots, matching the ids 0 to 8 passed to
        // updateRegistration and switched on in onFieldChange; the remaining arguments hand
        // specific array slots to the base class's view fields.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // The tags on the root and on each view this class updates are reset to null once the
        // lookup has placed them in their slots.
        this.ableRunClubMessage.setTag(null);
        // The root scroll view and the two login boxes come from slots 0, 2 and 3 and are kept in
        // this class's own fields.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.loginUsernameEditText = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.loginUsernameEditText.setTag(null);
        this.loginPasswordEditText = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.loginPasswordEditText.setTag(null);
        this.registerEmailEditText.setTag(null);
        this.registerPasswordEditText.setTag(null);
        this.registerUserEditText.setTag(null);
        this.switchNewsletter.setTag(null);
        this.zombielinkForgottenLogin.setTag(null);
        this.zombielinkRegisterButton.setTag(null);
        this.zombielinkSigninButton.setTag(null);
        // setRootTag records this binding on root. invalidateAll then replaces the all-ones
        // starting value of mDirtyFlags with 0x200 and requests the first executeBindings, which
        // is the pass that attaches the text watchers and the switch listener.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 9 (0x200), not every bit: each mask in executeBindings includes 0x200, so this
     * one bit makes every read and every view update run, plus the 0x200-only block that installs
     * the inverse listeners. Overwriting instead of OR-ing drops narrower pending bits, which
     * 0x200 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The flag is written under the lock before the rebind is requested, so the pass that runs
        // sees it.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits for executeBindings, which clears all of them at the
     * start of its pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point that routes an untyped variable to setViewModel by id; a non-null value
     * of another type under BR.viewModel fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable id this binding accepts, and it is the same id announced by
        // notifyPropertyChanged in setViewModel. Any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here. updateRegistration(8, ...) moves this binding's change listener from the
     * old view model to the new one, or drops it for null. The field is then stored and bit 0x100
     * is set so the next pass re-reads every field. notifyPropertyChanged tells observers of this
     * binding, and requestRebind schedules executeBindings.
     */
    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of 0x300 and of every per-field mask from 0x301 to 0x380, so a new
            // view model refreshes all views and listeners; it is not part of the 0x200-only
            // watcher block, whose listeners stay attached from the first pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under a local id reports a change. The id is the first
     * argument given to updateRegistration, so case n must stay paired with updateRegistration(n,
     * ...) and with flag bit 1<<n; for example, signUpEmail arrives as id 5 and sets 0x20. A true
     * return asks for a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSignUpWantsEmail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUnifiedSubVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSignUpPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSignUpEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSignUpUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsAccessingNetwork((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the whole field is reported changed (BR._all); a change reported
     * under any other property id is ignored and returns false, so no rebind follows. Each handler
     * below follows the same rule with its own bit.
     */
    private boolean onChangeViewModelLoginUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the newsletter switch's checked state.
     */
    private boolean onChangeViewModelSignUpWantsEmail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSignUpWantsEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the visibility of ableRunClubMessage.
     */
    private boolean onChangeViewModelUnifiedSubVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUnifiedSubVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the login password box's text.
     */
    private boolean onChangeViewModelLoginPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the register password box's text.
     */
    private boolean onChangeViewModelSignUpPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelSignUpPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the register email box's text.
     */
    private boolean onChangeViewModelSignUpEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelSignUpEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the register user box's text.
     */
    private boolean onChangeViewModelSignUpUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelSignUpUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the enabled state of the sign-in and register buttons.
     */
    private boolean onChangeViewModelIsAccessingNetwork(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAccessingNetwork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles changes announced by the view model object itself under local id 8. Only a BR._all
     * notification sets 0x100, which re-reads every field; a notification naming a single property
     * is ignored here.
     */
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then works outside it, so a change arriving
     * mid-pass sets fresh bits and schedules another pass instead of being lost. First, each field
     * group whose mask matches is read into locals and its observer re-registered; then each view
     * is updated under the same mask. For example, dirtyFlags 0x8 matches only 0x3ff and 0x308, so
     * only loginPassword is read and only that box's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelLoginPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUnifiedSubVisibility = null;
        java.lang.String viewModelLoginUsernameGet = null;
        boolean viewModelSignUpWantsEmailGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignUpPassword = null;
        boolean viewModelIsAccessingNetworkGetNot = false;
        int viewModelUnifiedSubVisibilityGet = 0;
        // mViewModel is read once, so every read in this pass comes from the same view model
        // object.
        com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginPassword = null;
        android.view.View.OnClickListener viewModelRegisterTappedViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAccessingNetwork = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignUpEmail = null;
        java.lang.String viewModelSignUpUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignUpUsername = null;
        android.widget.TextView.OnEditorActionListener viewModelOnSignUpEditorAction = null;
        android.view.View.OnClickListener viewModelResetTappedViewModel = null;
        android.widget.TextView.OnEditorActionListener viewModelOnLoginEditorAction = null;
        java.lang.String viewModelSignUpEmailGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSignUpWantsEmail = null;
        java.lang.String viewModelSignUpPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginUsername = null;
        android.view.View.OnClickListener viewModelLoginTappedViewModel = null;

        // 0x3ff covers all ten flag bits; the read phase is skipped when none is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The listeners depend only on which view model is bound, so they are rebuilt for
            // 0x100 or 0x200 alone. With a null view model all five locals stay null, and the
            // views below get null listeners.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoginEditorAction
                        viewModelOnLoginEditorAction = viewModel.getOnLoginEditorAction();
                        // read viewModel.onSignUpEditorAction
                        viewModelOnSignUpEditorAction = viewModel.getOnSignUpEditorAction();
                    }


                    // Each wrapper is created once and then rebound to the current view model;
                    // setValue returns the wrapper itself because the value is non-null inside
                    // this check.
                    if (viewModel != null) {
                        // read viewModel::onLoginTapped
                        viewModelLoginTappedViewModel = (((loginTappedListener == null) ? (loginTappedListener = new OnClickListenerImpl()) : loginTappedListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onRegisterTapped
                        viewModelRegisterTappedViewModel = (((registerTappedListener == null) ? (registerTappedListener = new OnClickListenerImpl1()) : registerTappedListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onResetTapped
                        viewModelResetTappedViewModel = (((resetTappedListener == null) ? (resetTappedListener = new OnClickListenerImpl2()) : resetTappedListener).setValue(viewModel));
                    }
            }
            // The same three steps repeat for each field. The step fetches the ObservableField
            // from the view model and re-registers it under its local id, so its later set calls
            // reach onFieldChange; a null field only drops the old registration. It then reads the
            // value if the field exists.
            if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loginUsername
                            viewModelLoginUsername = viewModel.getLoginUsername();
                        }
                        updateRegistration(0, viewModelLoginUsername);


                        if (viewModelLoginUsername != null) {
                            // read viewModel.loginUsername.get()
                            viewModelLoginUsernameGet = viewModelLoginUsername.get();
                        }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.signUpWantsEmail
                            viewModelSignUpWantsEmail = viewModel.getSignUpWantsEmail();
                        }
                        // safeUnbox turns a missing field or a null Boolean into false, so the
                        // switch is shown unchecked instead of throwing.
                        updateRegistration(1, viewModelSignUpWantsEmail);


                        // read viewModel.signUpWantsEmail.get(), null read as false
                        viewModelSignUpWantsEmailGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignUpWantsEmail != null ? viewModelSignUpWantsEmail.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.unifiedSubVisibility
                            viewModelUnifiedSubVisibility = viewModel.getUnifiedSubVisibility();
                        }
                        // A missing field or null Integer unboxes to 0, which is View.VISIBLE, so
                        // the message is shown when the view model supplies no value.
                        updateRegistration(2, viewModelUnifiedSubVisibility);


                        // read viewModel.unifiedSubVisibility.get(), null read as 0
                        viewModelUnifiedSubVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnifiedSubVisibility != null ? viewModelUnifiedSubVisibility.get() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.loginPassword
                                viewModelLoginPassword = viewModel.getLoginPassword();
                            }
                            updateRegistration(3, viewModelLoginPassword);


                            if (viewModelLoginPassword != null) {
                                // read viewModel.loginPassword.get()
                                viewModelLoginPasswordGet = viewModelLoginPassword.get();
                            }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.signUpPassword
                                viewModelSignUpPassword = viewModel.getSignUpPassword();
                            }
                            updateRegistration(4, viewModelSignUpPassword);


                            if (viewModelSignUpPassword != null) {
                                // read viewModel.signUpPassword.get()
                                viewModelSignUpPasswordGet = viewModelSignUpPassword.get();
                            }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.signUpEmail
                                viewModelSignUpEmail = viewModel.getSignUpEmail();
                            }
                            updateRegistration(5, viewModelSignUpEmail);


                            if (viewModelSignUpEmail != null) {
                                // read viewModel.signUpEmail.get()
                                viewModelSignUpEmailGet = viewModelSignUpEmail.get();
                            }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.signUpUsername
                                viewModelSignUpUsername = viewModel.getSignUpUsername();
                            }
                            updateRegistration(6, viewModelSignUpUsername);


                            if (viewModelSignUpUsername != null) {
                                // read viewModel.signUpUsername.get()
                                viewModelSignUpUsernameGet = viewModelSignUpUsername.get();
                            }
            }
            // The buttons' enabled state is the negation of isAccessingNetwork. A null field or
            // value unboxes to false, so the buttons stay enabled; get() returning true gives
            // enabled false.
            if ((dirtyFlags & 0x380L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.isAccessingNetwork
                                viewModelIsAccessingNetwork = viewModel.isAccessingNetwork();
                            }
                            updateRegistration(7, viewModelIsAccessingNetwork);


                            // read !viewModel.isAccessingNetwork.get(), null read as false
                            viewModelIsAccessingNetworkGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAccessingNetwork != null ? viewModelIsAccessingNetwork.get() : null);
            }
        }
        // Write phase: each view is updated only when its own bit, 0x100 or 0x200 is set, using
        // the locals computed above, which are null, false or 0 when nothing was read.
        if ((0x304L & dirtyFlags) != 0) {
            this.ableRunClubMessage.setVisibility(viewModelUnifiedSubVisibilityGet);
        }
        if ((0x301L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginUsernameEditText, viewModelLoginUsernameGet);
        }
        // Runs only on full invalidation: the constructor's pass and any later invalidateAll. A
        // new view model alone does not reattach these listeners, and none need reattaching
        // because each one reads mViewModel when the user edits.
        if ((0x200L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginUsernameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginUsernameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerEmailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerPasswordEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerUserEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerUserEditTextandroidTextAttrChanged);
            // The switch gets no separate checked listener of its own; only the inverse listener
            // pushes its state into signUpWantsEmail.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchNewsletter, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchNewsletterandroidCheckedAttrChanged);
        }
        // Editor actions go only to the two password boxes; the forgotten-login, register and
        // sign-in views get click listeners that call onResetTapped, onRegisterTapped and
        // onLoginTapped.
        if ((0x300L & dirtyFlags) != 0) {

            this.loginPasswordEditText.setOnEditorActionListener(viewModelOnLoginEditorAction);
            this.registerPasswordEditText.setOnEditorActionListener(viewModelOnSignUpEditorAction);
            this.zombielinkForgottenLogin.setOnClickListener(viewModelResetTappedViewModel);
            this.zombielinkRegisterButton.setOnClickListener(viewModelRegisterTappedViewModel);
            this.zombielinkSigninButton.setOnClickListener(viewModelLoginTappedViewModel);
        }
        if ((0x308L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswordEditText, viewModelLoginPasswordGet);
        }
        if ((0x320L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerEmailEditText, viewModelSignUpEmailGet);
        }
        if ((0x310L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerPasswordEditText, viewModelSignUpPasswordGet);
        }
        if ((0x340L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerUserEditText, viewModelSignUpUsernameGet);
        }
        // CompoundButtonBindingAdapter.setChecked touches the switch only when its state differs,
        // so reapplying an unchanged value fires no listener.
        if ((dirtyFlags & 0x302L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNewsletter, viewModelSignUpWantsEmailGet);
        }
        // Only the register and sign-in buttons are toggled; the forgotten-login view keeps its
        // enabled state during network access.
        if ((dirtyFlags & 0x380L) != 0) {

            this.zombielinkRegisterButton.setEnabled(viewModelIsAccessingNetworkGetNot);
            this.zombielinkSigninButton.setEnabled(viewModelIsAccessingNetworkGetNot);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose onLoginTapped receives the click; each setValue call replaces it.
         */
        private com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel value) {
            this.value = value;
            // Returns null for a null view model, which would leave the view with no click
            // listener, and returns this wrapper otherwise.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value must be non-null here; executeBindings hands this wrapper to a view only after
            // setValue stored a non-null view model.
            this.value.onLoginTapped(arg0); 
        }
    }
    /**
     * Same wrapper shape, forwarding clicks to onRegisterTapped; its instance lives in
     * registerTappedListener and is attached to zombielinkRegisterButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisterTapped(arg0); 
        }
    }
    /**
     * Same wrapper shape, forwarding clicks to onResetTapped; its instance lives in
     * resetTappedListener and is attached to zombielinkForgottenLogin.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetTapped(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginUsername
        flag 1 (0x2L): viewModel.signUpWantsEmail
        flag 2 (0x4L): viewModel.unifiedSubVisibility
        flag 3 (0x8L): viewModel.loginPassword
        flag 4 (0x10L): viewModel.signUpPassword
        flag 5 (0x20L): viewModel.signUpEmail
        flag 6 (0x40L): viewModel.signUpUsername
        flag 7 (0x80L): viewModel.isAccessingNetwork
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): everything invalidated
    flag mapping end*/
}
