/*
 * Concrete binding for account_login that keeps the login views in step with an
 * AccountLoginViewModel, with two-way text for username, email and password. Changes enter through
 * setViewModel or through observed ObservableFields; each change only sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, re-reads only the
 * affected values and writes them to the views. The observation ids 0 to 7 given to
 * updateRegistration match the cases in onFieldChange and the flag bits of the same number. Typed
 * text flows back through the inverse listeners, which write into the model's fields.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.login.AccountLoginViewModel;
import com.dalralix.zombies5ktraining.app.utils.BindingAdapters;

public class AccountLoginBindingImpl extends AccountLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no bound expressions; mapBindings stores them at indexes 9 to 12,
     * after the bound views at 0 to 8, for 13 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing nested to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_text_entry, 9);
        sViewsWithIds.put(R.id.reg_icon_username, 10);
        sViewsWithIds.put(R.id.reg_icon_email, 11);
        sViewsWithIds.put(R.id.reg_icon_password, 12);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Bound views without ids are kept privately: mboundView1 shows the signup description,
     * mboundView3 shares the isLogin visibility with loginSubscriptionSignup, and mboundView8 is
     * the signup button.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final Button mboundView8;
    // listeners
    private OnClickListenerImpl mViewModelOnSignupTappedAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first bind that has a non-null model and then reused,
     * pointed at each new model through setValue.
     */
    private OnClickListenerImpl1 mViewModelOnSubscriptionToggledAndroidViewViewOnClickListener;

    public AccountLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 13 views, each at its fixed
        // binding index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AccountLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed objects, one for each id from 0 to 7; each cast takes a
        // public view from its fixed index in the array.
        super(bindingComponent, root, 8
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[10]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[2]
            , (SwitchCompat) bindings[7]
            );
        // Tags on the bound views are cleared once the views have been found, so they no longer
        // hold the layout's binding markers.
        this.loginSubscriptionSignup.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.regTxtEmail.setTag(null);
        this.regTxtPassword.setTag(null);
        this.regTxtUsername.setTag(null);
        this.rowSwitch.setTag(null);
        // Stores this binding on the root view so that a later lookup from the view returns it.
        setRootTag(root);
        // Runs last, so the first executeBindings sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by the initial-bind
                // bit 0x100. Every mask in executeBindings contains that bit, so all views are
                // refreshed and the font and text watchers are applied again.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from field changes that have not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell this layout lacks that variable.
        if (BR.viewModel == variableId) {
            setViewModel((AccountLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountLoginViewModel ViewModel) {
        // Observes the new model under id 6, matching case 6 in onFieldChange; passing null only
        // drops the old observation.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x40 is set, but every read mask in executeBindings contains it. A new
            // model therefore makes each field be re-read and re-registered, while the 0x100-only
            // block is skipped.
            mDirtyFlags |= 0x40L;
        }
        // Tells outside observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the firing object was registered under; each cast holds because
        // each id is only ever registered with one kind of object.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGdprOptIn((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLogin((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUsername((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSignupDescText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSignupBtnText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModel((AccountLoginViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    /**
     * Only BR._all marks the binding dirty. Other property ids are
     * ignored. The same rule holds for each handler below.
     */
    private boolean onChangeViewModelGdprOptIn(ObservableField<Boolean> ViewModelGdprOptIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(ObservableField<Boolean> ViewModelIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by the mask 0x144, so an edited username refreshes only
     * regTxtUsername.
     */
    private boolean onChangeViewModelUsername(ObservableField<String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignupDescText(ObservableField<String> ViewModelSignupDescText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignupBtnText(ObservableField<String> ViewModelSignupBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the model, BR._all means all of its properties changed, so every view is refreshed.
     */
    private boolean onChangeViewModel(AccountLoginViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is tested only by the password mask 0x1c0, so only regTxtPassword is rewritten on
     * the next pass.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change arriving during this pass then
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false and 0, and those defaults are what reach the views when
        // the model or one of its fields is null.
        ObservableField<String> viewModelPassword = null;
        ObservableField<Boolean> viewModelIsLogin = null;
        ObservableField<String> viewModelUsername = null;
        ObservableField<String> viewModelSignupBtnText = null;
        int viewModelIsLoginViewGONEViewVISIBLE = 0;
        ObservableField<String> viewModelEmail = null;
        String viewModelEmailGet = null;
        String signupDescText = null;
        // Read once, so the whole pass works with one model even if setViewModel runs meanwhile.
        AccountLoginViewModel viewModel = mViewModel;
        String viewModelUsernameGet = null;
        String passwordGet = null;
        ObservableField<Boolean> viewModelGdprOptIn = null;
        String viewModelSignupBtnTextGet = null;
        boolean viewModelIsLoginGetValueBoolean = false;
        boolean viewModelGdprOptInGetValue = false;
        TextView.OnEditorActionListener viewModelOnEditorAction = null;
        OnClickListenerImpl viewModelOnSignupTappedAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelSignupDescText = null;
        OnClickListenerImpl1 viewModelOnSubscriptionToggledAndroidViewViewOnClickListener = null;

        // 0x1ff covers bits 0 to 8; model values are read only when at least one of them is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The listeners depend only on the model itself, so they refresh on 0x40 or the
            // initial bind 0x100 but never on a field change.
            if ((dirtyFlags & 0x140L) != 0) {

                // With a null model the three listener locals stay null, and the views below are
                // left with no handlers.
                if (viewModel != null) {
                    // read viewModel::onSignupTapped
                    viewModelOnSignupTappedAndroidViewViewOnClickListener = ((mViewModelOnSignupTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnSignupTappedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSignupTappedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.getOnEditorAction()
                    viewModelOnEditorAction = viewModel.getOnEditorAction();
                    // read viewModel::onSubscriptionToggled
                    viewModelOnSubscriptionToggledAndroidViewViewOnClickListener = ((mViewModelOnSubscriptionToggledAndroidViewViewOnClickListener == null) ? (mViewModelOnSubscriptionToggledAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSubscriptionToggledAndroidViewViewOnClickListener).setValue(viewModel);
                }
            }
            // Mask 0x141 is this field's own bit 0x1 plus the model and initial-bind bits; each
            // block below follows the same pattern with its own bit.
            if ((dirtyFlags & 0x141L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gdprOptIn
                    viewModelGdprOptIn = viewModel.getGdprOptIn();
                }
                // Registering id 0 again, even with null, replaces what it observed before, so a
                // field belonging to a replaced model stops triggering rebinds.
                updateRegistration(0, viewModelGdprOptIn);


                    // read viewModel.gdprOptIn.get()
                    viewModelGdprOptInGetValue = ViewDataBinding.safeUnbox(viewModelGdprOptIn != null ? viewModelGdprOptIn.get() : null);
            }
            // safeUnbox turns a null field or value into false. Worked case: isLogin true gives
            // GONE for loginSubscriptionSignup and mboundView3, while false or null gives VISIBLE.
            if ((dirtyFlags & 0x142L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLogin
                    viewModelIsLogin = viewModel.isLogin();
                }
                updateRegistration(1, viewModelIsLogin);


                    // read viewModel.isLogin.get()
                    viewModelIsLoginGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsLogin != null ? viewModelIsLogin.get() : null);
                if((dirtyFlags & 0x142L) != 0) {
                    if(viewModelIsLoginGetValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isLogin.get() ? View.GONE : View.VISIBLE
                    viewModelIsLoginViewGONEViewVISIBLE = ((viewModelIsLoginGetValueBoolean) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x144L) != 0) {

                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                }
                updateRegistration(2, viewModelUsername);

                // When the field is null the text stays null, and the EditText is then set to
                // empty text.
                if (viewModelUsername != null) {
                    // read viewModel.username.get()
                    viewModelUsernameGet = viewModelUsername.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (viewModel != null) {
                    // read viewModel.signup_desc_text
                    viewModelSignupDescText = viewModel.getSignup_desc_text();
                }
                updateRegistration(3, viewModelSignupDescText);

                if (viewModelSignupDescText != null) {
                    // read viewModel.signup_desc_text.get()
                    signupDescText = viewModelSignupDescText.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateRegistration(4, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                if (viewModel != null) {
                    // read viewModel.signup_btn_text
                    viewModelSignupBtnText = viewModel.getSignup_btn_text();
                }
                updateRegistration(5, viewModelSignupBtnText);

                if (viewModelSignupBtnText != null) {
                    // read viewModel.signup_btn_text.get()
                    viewModelSignupBtnTextGet = viewModelSignupBtnText.get();
                }
            }
            // 0x1c0 is the password bit 0x80 plus 0x40 and 0x100. Worked case: a typed password
            // sets only 0x80, so only this block and its matching setText run.
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(7, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    passwordGet = viewModelPassword.get();
                }
            }
        }
        // Views are written from here on. Each block uses the same mask as the read block that
        // filled its values, so a value is never written in a pass that did not read it.
        if ((dirtyFlags & 0x142L) != 0) {

            this.loginSubscriptionSignup.setVisibility(viewModelIsLoginViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelIsLoginViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, signupDescText);
        }
        // Handlers are replaced when the model changes; a null model leaves the button, the
        // password field and the switch without them.
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView8.setOnClickListener(viewModelOnSignupTappedAndroidViewViewOnClickListener);
            this.regTxtPassword.setOnEditorActionListener(viewModelOnEditorAction);
            this.rowSwitch.setOnClickListener(viewModelOnSubscriptionToggledAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelSignupBtnTextGet);
        }
        // Runs only on the initial bind or after invalidateAll, so the font and text watchers are
        // installed once rather than on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            BindingAdapters.setFont(this.mboundView8, "veneer");
            // Each watcher has only an after-change callback, the inverse listener, which copies
            // the typed text back into the model.
            TextViewBindingAdapter.setTextWatcher(this.regTxtEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, regTxtEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.regTxtPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, regTxtPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.regTxtUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, regTxtUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The adapter's setText leaves the view alone when its text already matches, so the
            // two-way binding does not echo typed text back into the field.
            TextViewBindingAdapter.setText(this.regTxtEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.regTxtPassword, passwordGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindingAdapter.setText(this.regTxtUsername, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // A null gdprOptIn field or value unboxes to false, so the switch is shown unchecked.
            CompoundButtonBindingAdapter.setChecked(this.rowSwitch, viewModelGdprOptInGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model that clicks are forwarded to; each rebind with a non-null model replaces it
         * through setValue.
         */
        private AccountLoginViewModel value;
        public OnClickListenerImpl setValue(AccountLoginViewModel value) {
            this.value = value;
            // Returns null for a null model, so the binding clears the view's listener instead of
            // installing one that points at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Forwards the click and its view to the model; this code only calls setValue with a
            // non-null model.
            this.value.onSignupTapped(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AccountLoginViewModel value;
        public OnClickListenerImpl1 setValue(AccountLoginViewModel value) {
            this.value = value;
            // Same rule as OnClickListenerImpl: a null model yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Forwards the click and its view to the model's subscription-toggle handler.
            this.value.onSubscriptionToggled(arg0); 
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener regTxtEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the email text watcher after each edit. It reads the current text and writes
        // it into viewModel.email, and does nothing when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(regTxtEmail);
            // viewModel
            AccountLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = false;
                // viewModel.email
                ObservableField<String> viewModelEmail = null;
                // Setting the field fires onChangeViewModelEmail, and its 0x10 bit makes the next
                // pass write the same text back, which setText then skips.
                viewModelEmail = viewModel.getEmail();
                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {


                    // viewModel.email.set((java.lang.String) callbackArg_0)
                    viewModelEmail.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener regTxtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow as the email listener, copying regTxtPassword into viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(regTxtPassword);
            // viewModel
            AccountLoginViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel.password
                ObservableField<String> viewModelPassword = null;
                viewModelPassword = viewModel.getPassword();
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {


                    // viewModel.password.set((java.lang.String) callbackArg_0)
                    viewModelPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener regTxtUsernameandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow again, copying regTxtUsername into viewModel.username.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(regTxtUsername);
            // viewModel
            AccountLoginViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                // viewModel.username
                ObservableField<String> viewModelUsername = null;
                // viewModel.username != null
                boolean viewModelUsernameJavaLangObjectNull1 = false;
                viewModelUsername = viewModel.getUsername();
                viewModelUsernameJavaLangObjectNull1 = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull1) {


                    // viewModel.username.set((java.lang.String) callbackArg_0)
                    viewModelUsername.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gdprOptIn
        flag 1 (0x2L): viewModel.isLogin
        flag 2 (0x4L): viewModel.username
        flag 3 (0x8L): viewModel.signup_desc_text
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel.signup_btn_text
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.password
        flag 8 (0x100L): initial bind
        flag 9 (0x200L): viewModel.isLogin.get() is false
        flag 10 (0x400L): viewModel.isLogin.get() is true
    flag mapping end*/
}
