/*
 * Declares the view fields and the factory methods for the logged-out account layout, with an
 * AccountSettingsLoginViewModel as its bindable variable. The constructor passes the local field
 * count to ViewDataBinding and stores the twenty-one views it is handed. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.zombielink_logged_out, and both bind
 * overloads end in the library bind call with that same layout.
 * DataBindingUtil.getDefaultComponent() is used when no component is given. The view model is held
 * in mViewModel and read back through getViewModel.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel;

public abstract class ZombielinkLoggedOutBinding extends ViewDataBinding {

	/**
	 * Each view field below is final and assigned once, in the constructor, from the argument of
	 * the same name.
	 */
	@NonNull
	public final TextView ableRunClubMessage;

	@NonNull
	public final TextView ableRunClubSignupMessage;

	@NonNull
	public final ImageView imageRegisterUser;

	@NonNull
	public final ImageView imageView2;

	@NonNull
	public final ImageView imageView3;

	@NonNull
	public final ImageView imageView4;

	@NonNull
	public final ImageView imageView5;

	@NonNull
	public final TextInputLayout loginEmailOrUser;

	@NonNull
	public final TextInputLayout loginPassword;

	@NonNull
	public final TextInputLayout registerEmail;

	@NonNull
	public final TextInputEditText registerEmailEditText;

	@NonNull
	public final TextInputLayout registerPassword;

	@NonNull
	public final TextInputEditText registerPasswordEditText;

	@NonNull
	public final TextView registerTitle;

	@NonNull
	public final TextInputLayout registerUser;

	@NonNull
	public final TextInputEditText registerUserEditText;

	@NonNull
	public final SwitchCompat switchNewsletter;

	@NonNull
	public final TextView textView;

	@NonNull
	public final TextView zombielinkForgottenLogin;

	@NonNull
	public final AppCompatButton zombielinkRegisterButton;

	@NonNull
	public final AppCompatButton zombielinkSigninButton;

	/**
	 * Never assigned in this class, so it stays null unless a subclass assigns it. getViewModel
	 * returns it as-is.
	 */
	@Bindable
	protected AccountSettingsLoginViewModel mViewModel;

    protected ZombielinkLoggedOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ableRunClubMessage
        , TextView ableRunClubSignupMessage
        , ImageView imageRegisterUser
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ImageView imageView5
        , TextInputLayout loginEmailOrUser
        , TextInputLayout loginPassword
        , TextInputLayout registerEmail
        , TextInputEditText registerEmailEditText
        , TextInputLayout registerPassword
        , TextInputEditText registerPasswordEditText
        , TextView registerTitle
        , TextInputLayout registerUser
        , TextInputEditText registerUserEditText
        , SwitchCompat switchNewsletter
        , TextView textView
        , TextView zombielinkForgottenLogin
        , AppCompatButton zombielinkRegisterButton
        , AppCompatButton zombielinkSigninButton
    ) {
        // _localFieldCount goes straight to ViewDataBinding. The view arguments are only stored,
        // with no checks and no listeners attached.
        super(_bindingComponent, _root, _localFieldCount);
        this.ableRunClubMessage = ableRunClubMessage;
        this.ableRunClubSignupMessage = ableRunClubSignupMessage;
        this.imageRegisterUser = imageRegisterUser;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.loginEmailOrUser = loginEmailOrUser;
        this.loginPassword = loginPassword;
        this.registerEmail = registerEmail;
        this.registerEmailEditText = registerEmailEditText;
        this.registerPassword = registerPassword;
        this.registerPasswordEditText = registerPasswordEditText;
        this.registerTitle = registerTitle;
        this.registerUser = registerUser;
        this.registerUserEditText = registerUserEditText;
        this.switchNewsletter = switchNewsletter;
        this.textView = textView;
        this.zombielinkForgottenLogin = zombielinkForgottenLogin;
        this.zombielinkRegisterButton = zombielinkRegisterButton;
        this.zombielinkSigninButton = zombielinkSigninButton;
    }

    /**
     * Left to the concrete binding, which decides how the view model reaches mViewModel and the
     * views.
     */
    public abstract void setViewModel(@Nullable AccountSettingsLoginViewModel viewModel);

    @Nullable
    public AccountSettingsLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ZombielinkLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component. When attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZombielinkLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ZombielinkLoggedOutBinding>inflateInternal(inflater, R.layout.zombielink_logged_out, root, attachToRoot, component);
    }
    @NonNull
    public static ZombielinkLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params apply to the
        // new root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZombielinkLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ZombielinkLoggedOutBinding>inflateInternal(inflater, R.layout.zombielink_logged_out, null, false, component);
    }
    @NonNull
    public static ZombielinkLoggedOutBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZombielinkLoggedOutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type, using the same layout as the inflate overloads.
        return (ZombielinkLoggedOutBinding)bind(component, view, R.layout.zombielink_logged_out);
    }
}
