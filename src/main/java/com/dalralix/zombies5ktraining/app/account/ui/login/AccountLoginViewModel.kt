/*
 * Drives the login and sign-up screen: a tap on the action button, or the keyboard's send action,
 * validates the entered fields, calls the account request manager to log in or register, fetches
 * the account and saves it as the current player. A separate chain on the authentication state
 * waits for a signed-in, non-empty player. It then migrates and prunes local runs, syncs runs,
 * email subscriptions and membership, and opens the workout list. The isAccessingNetwork flag and
 * the progress HUD are shared by both chains. setActivity must run before any tap handler, because
 * the handlers dereference the activity reference with !!.
 */
package com.dalralix.zombies5ktraining.app.account.ui.login

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.commonlibraries.zombielink.RunSyncHelper
import com.dalralix.commonlibraries.zombielink.ZombielinkValidator
import com.dalralix.commonlibraries.zombielink.requestManagers.AccountRequestManager
import com.dalralix.commonlibraries.zombielink.transport.ZombieLinkException
import com.dalralix.commonlibraries.zombielink.transport.auth.Credential
import com.dalralix.mvvm.BaseActivity
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager
import com.dalralix.zombies5ktraining.app.account.PlayerRepository
import com.dalralix.zombies5ktraining.app.membership.MembershipManagerProvider
import com.dalralix.zombies5ktraining.app.utils.AlertDialogHelper
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject

class AccountLoginViewModel @Inject
constructor(private val navigator: Navigator,
            private var requestManager: AccountRequestManager,
            private val runSyncManager: RunSyncManager,
            private val subSyncManager: EmailSubscriptionSyncManager,
            private val runRepository: RunRepository,
            private val playerRepository: PlayerRepository,
            private val authenticationStore: AuthenticationStore,
            private val membershipManagerProvider: MembershipManagerProvider) : RxViewModel() {

    // Stays null until setActivity is called, so onSignupTapped and onRegisterTapped throw before
    // that point; the weak reference lets the activity be collected, after which dialogs are
    // skipped.
    private var activityRef: WeakReference<AppCompatActivity>? = null

    // Username and email are also overwritten from the stored credential whenever the
    // authentication state changes.
    var signup_desc_text = ObservableField("")
    var username = ObservableField("")
    var email = ObservableField("")
    var password = ObservableField("")

    var signup_btn_text = ObservableField("")
    // Chooses between the login and the registration path in onSignupTapped.
    var isLogin = ObservableField(false)
    // Set true when a request is subscribed; while true, onSignupTapped ignores taps.
    var isAccessingNetwork = ObservableField(false)
    var gdprOptIn = ObservableField(false)

    // Holds at most one request chain, because each handler clears it before adding; clearing it
    // in onPause disposes any login or registration still in flight.
    private val loginDisposables = CompositeDisposable()

    // authDisposable is a getter, so every call here builds and subscribes a new chain rather than
    // returning a stored one.
    override fun getSubscriptions(): Array<Disposable> {
        return arrayOf(authDisposable)
    }

    override fun onPause() {
        super.onPause()
        loginDisposables.clear()
    }

    // distinctUntilChanged lets repeated identical states through only once; take(1) ends the
    // chain after the first non-empty player, so navigation happens at most once per subscription.
    private val authDisposable: Disposable
        get() = authenticationStore.authenicatedFlow
                .distinctUntilChanged()
                .toObservable()
                .observeOn(Schedulers.io())
                .doOnNext {
                    // Runs for false states too, so the fields are refreshed whenever a credential
                    // exists, even before the user is authenticated.
                    val credential = authenticationStore.currentCredential
                    if (credential != null)
                    {
                        username.set(credential.username)
                        email.set(credential.email)
                    }
                }
                .filter { isAuthenticated -> isAuthenticated }
                .flatMap { playerRepository.currentPlayerFlow }
                .filter { playerOptional -> !playerOptional.isEmpty }
                .take(1)
                .flatMapCompletable { playerOptional ->
                    val player = if (playerOptional.isEmpty) null else playerOptional.get()

                    // A player whose id is 0 skips all syncing and completes straight away, so the
                    // user still reaches the workout list.
                    if (player != null && player.id != 0L)
                    {
                        // Order matters: anonymous runs are first moved to the player, then other
                        // users' runs are deleted, and only then do the three syncs start
                        // together; mergeArray fails as soon as any one of them fails.
                        runSyncManager.resetLastSyncDate()
                        runRepository.migrateAnonRunsToPlayer(player.id)
                                            .andThen(runRepository.deleteOtherUsersRuns(player.id))
                                            .andThen(Completable
                                                    .mergeArray(
                                                            runSyncManager.syncRuns(RunSyncHelper.ConflictResolution.NONE),
                                                            subSyncManager.syncSubscriptions(),
                                                            Completable.fromAction { membershipManagerProvider.refreshSubscriptionStatus(true) }
                                                    ))
                    } else
                    {
                        // Completing empty still reaches the success callback and its navigation.
                        Completable.complete()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isAccessingNetwork.set(false); navigator.hideProgressHud() }
                .subscribe(
                        {
                            // The doFinally before this has already cleared the flag and hidden
                            // the HUD on the main thread.
                            navigator.goToWorkoutList()
                        },
                        { e ->
                            // a failed sync still continues to the workout list
                            Log.e(TAG, "Error syncing runs", e)
                            navigator.goToWorkoutList()
                        })

    // Records the activity and picks the button and description strings for login or sign-up mode.
    fun setActivity(activity: AppCompatActivity, isLogin: Boolean) {
        activityRef = WeakReference(activity)
        this.isLogin.set(isLogin)
        if (isLogin) {
            signup_btn_text.set(activity.getString(R.string.register_login_button))
            signup_desc_text.set(activity.getString(R.string.register_login_description))
        } else {
            signup_desc_text.set(activity.getString(R.string.register_signup_description))
            signup_btn_text.set(activity.getString(R.string.register_signup_free_button))
        }
    }

    // The keyboard is hidden before the busy check, so it is hidden even when the tap is ignored.
    fun onSignupTapped(tapped: View) {
        BaseActivity.hideSoftKeyboard(activityRef!!.get())
        if (isAccessingNetwork.get()!!) {
            return
        }
        if (isLogin.get()!!) {
            onLoginTapped(tapped)
        } else {
            onRegisterTapped(tapped)
        }
    }

    // Empty username or password returns silently with no dialog. On success the callback does
    // nothing, and the flag and HUD stay set until the authentication chain finishes.
    private fun onLoginTapped(tapped: View) {
        val usernameText = username.get()
        val passwordText = password.get()
        if (TextUtils.isEmpty(usernameText) || TextUtils.isEmpty(passwordText)) return
        val errorFormatMessage = tapped.context.getString(R.string.zombielink_login_error_message)
        // Login sends no email, only username and password.
        val credential = Credential(null, usernameText, passwordText, null)
        // Disposes any earlier login or registration chain before starting this one.
        loginDisposables.clear()
        loginDisposables.add(
                requestManager.login(credential)
                        .doOnSubscribe { disposable ->
                            tapped.isEnabled = false
                            isAccessingNetwork.set(true)
                            // The button is disabled here and re-enabled in doFinally on the main
                            // thread, whether the chain succeeds, fails or completes empty.
                            navigator.showProgressHud(R.string.login_hud_text)
                        }
                        .filter { accountSignUpResult -> accountSignUpResult.token != null }
                        // Completes empty without a token: nothing else clears the flag and HUD then.
                        .doOnComplete { AndroidSchedulers.mainThread().scheduleDirect { isAccessingNetwork.set(false); navigator.hideProgressHud() } }
                        .flatMap { requestManager.getMe() }
                        .flatMapCompletable { account -> playerRepository.savePlayerLogin(account) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { tapped.isEnabled = true }
                        .subscribe(
                                {  /* handled by authentication disposable*/ },
                                { e ->
                                    isAccessingNetwork.set(false)
                                    // observeOn delivers errors on the main thread, so the dialog
                                    // is shown from the main thread.
                                    navigator.hideProgressHud()
                                    // Server-side errors show their own message, with a literal
                                    // fallback when it is null; other errors are wrapped in the
                                    // localized format string.
                                    if (e is ZombieLinkException) {
                                        showLoginError(e.localizedMessage ?: "ZombieLinkException")
                                    } else {
                                        // errorFormatMessage takes the exception text as its format
                                        // argument.
                                        showLoginError(String.format(errorFormatMessage, e.localizedMessage))
                                    }
                                })
        )
    }

    // All three checks run before any return, so one dialog lists every failure; for example, a
    // bad username and a bad email give those two strings joined with nothing between them.
    private fun onRegisterTapped(tapped: View) {
        // A null email becomes an empty string before validation.
        val credential = Credential(email.get() ?: "", username.get(), password.get())
        credential.gdpr = gdprOptIn.get()?:false
        val errorFormatMessage = tapped.context.getString(R.string.zombielink_register_error_message)
        // A collected activity makes the tap silently do nothing.
        val activity = activityRef!!.get() ?: return
        var error = ""
        if (!ZombielinkValidator.isValidZombieLinkUsername(credential.username)) {
            error += activity.getString(R.string.reg_username_error)
        }
        if (!ZombielinkValidator.isValidZombieLinkPassword(credential.password)) {
            error += activity.getString(R.string.reg_password_limits)
        }
        if (!ZombielinkValidator.isEmailAddress(credential.email)) {
            error += activity.getString(R.string.reg_email)
        }
        if (!TextUtils.isEmpty(error)) {
            // Validation errors stop here and no request is made.
            AlertDialogHelper(activity, activity.getString(R.string.reg_error_title), error, true).show()
            return
        }
        // Same chain as login, except that it calls registerNewUser and shows the sign-up HUD
        // text.
        loginDisposables.clear()
        loginDisposables.add(
                requestManager.registerNewUser(credential)
                        .doOnSubscribe { disposable ->
                            tapped.isEnabled = false
                            isAccessingNetwork.set(true)
                            navigator.showProgressHud(R.string.signup_hud_text)
                        }
                        .filter { accountSignUpResult -> accountSignUpResult.token != null }
                        // Completes empty without a token: nothing else clears the flag and HUD then.
                        .doOnComplete { AndroidSchedulers.mainThread().scheduleDirect { isAccessingNetwork.set(false); navigator.hideProgressHud() } }
                        .flatMap { requestManager.getMe() }
                        .flatMapCompletable { account -> playerRepository.savePlayerLogin(account) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { tapped.isEnabled = true }
                        .subscribe(
                                { /* handled by authentication disposable*/ },
                                { e ->
                                    isAccessingNetwork.set(false)
                                    navigator.hideProgressHud()
                                    if (e is ZombieLinkException) {
                                        showLoginError(e.localizedMessage ?: "ZombieLinkException")
                                    } else {
                                        // The format string takes the exception message as its
                                        // argument.
                                        showLoginError(String.format(errorFormatMessage, e.localizedMessage))
                                    }
                                })
        )
    }

    // Does nothing when setActivity was never called or the activity has been collected.
    private fun showLoginError(errorMessage: String) {
        if (activityRef == null) return
        val activity = activityRef?.get()
        if (activity != null) {
            AlertDialogHelper(activity, activity.getString(R.string.zombielink_login_title), errorMessage, true).show()
        }
    }

    // Delegates to the activity's back handling; does nothing without a live activity.
    fun onBackTapped(tapped: View) {
        if (activityRef == null) return
        val activity = activityRef?.get()
        activity?.onBackPressed()
    }

    fun onSubscriptionToggled(tapped: View) {
        // A null value is treated as false, so the first toggle sets the opt-in to true.
        gdprOptIn.set(!(gdprOptIn.get()?:false))
    }

    companion object {

        private const val TAG = "SigninViewModel"
    }

    // The send action runs the same path as the button and returns true to consume the event; any
    // other action returns false and is left to default handling.
    var onEditorAction = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onSignupTapped(v)
            true
        } else {
            false
        }
    }
}
