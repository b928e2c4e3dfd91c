/*
 * Runs the account screen's login and sign-up forms, and the sync work that follows a successful
 * sign-in. The form fields are observable values. Each submit builds a Credential, calls the
 * request manager for a token and then the player record, and saves that player. A separate chain
 * from getSubscriptions watches the authenticated flag. Once it turns true and a non-empty player
 * appears, that chain migrates and syncs runs and then opens the log-out screen.
 * isAccessingNetwork is the shared busy flag that stops repeated taps. setActivity must be called
 * first: without it, sign-up does nothing and no error dialog appears.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings

import android.net.Uri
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
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager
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

@SuppressWarnings("PMD.ExcessiveImports")
class AccountSettingsLoginViewModel @Inject constructor(
    private val authenticationStore: AuthenticationStore,
    private val requestManager: AccountRequestManager,
    private val runSyncManager: RunSyncManager,
    private val subSyncManager: EmailSubscriptionSyncManager,
    private val navigator: Navigator,
    private val runRepository: RunRepository,
    private val playerRepository: PlayerRepository,
    private val analyticsManager: AnalyticsManager,
    private val membershipManagerProvider: MembershipManagerProvider
) : RxViewModel() {
    companion object {
        private const val TAG = "AccountSettingsLoginViewModel"
    }
    /**
     * Kept weak so this view model does not keep a destroyed activity from being garbage
     * collected. Every use must cope with get() returning null.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    /**
     * Set true when a request starts and cleared on success, error, empty completion and disposal.
     * Both tap handlers return early while it is true.
     */
    var isAccessingNetwork = ObservableField(false)

    val loginUsername = ObservableField<String?>()
    val loginPassword = ObservableField<String?>()
    val signUpUsername = ObservableField<String?>()
    val signUpEmail = ObservableField<String?>()
    val signUpPassword = ObservableField<String?>()
    /**
     * Starts null. Sign-up treats null as false when filling credential.gdpr.
     */
    val signUpWantsEmail = ObservableField<Boolean?>()
    val unifiedSubVisibility = ObservableField(View.VISIBLE)

    /**
     * Holds at most one login or sign-up chain, because each handler clears it before adding.
     * onPause clears it too.
     */
    private val loginDisposables = CompositeDisposable()

    /**
     * Only the authentication chain is returned here. The login and sign-up chains live in
     * loginDisposables instead.
     */
    override fun getSubscriptions(): Array<Disposable> {
        return arrayOf(getAuthDisposable())
    }

    private fun getAuthDisposable(): Disposable {
        // distinctUntilChanged stops a repeated true from starting the post-login work twice.
        return authenticationStore.authenicatedFlow
            .distinctUntilChanged()
            .toObservable()
            .observeOn(Schedulers.io())
            .doOnNext {
                // Runs for every distinct value, false included, so the login username field is
                // filled from a stored credential even while signed out.
                authenticationStore.currentCredential?.let { credential ->
                    loginUsername.set(credential.username)
                }
            }
            .filter { it }
            .flatMap {
                playerRepository.currentPlayerFlow
            }
            .filter {
                !it.isEmpty
            }
            .take(1)
            .flatMapCompletable {
                // take(1) means only the first non-empty player after sign-in starts this work. An
                // id of 0L is treated as no stored player, so the chain just completes and still
                // navigates.
                val record = if(it.isEmpty) null else it.get()
                if(record != null && record.id != 0L){
                    // Called directly in the lambda, so it runs when the chain is assembled, not
                    // when the returned Completable is subscribed.
                    runSyncManager.resetLastSyncDate()
                    // Migration, then deletion, run in order through andThen. The three syncs then
                    // run together via mergeArray, and an error in any of them goes to the error
                    // handler.
                    runRepository
                        .migrateAnonRunsToPlayer(record.id)
                        .andThen(runRepository.deleteOtherUsersRuns(record.id))
                        .andThen(
                            Completable.mergeArray(
                                runSyncManager.syncRuns(RunSyncHelper.ConflictResolution.NONE),
                                subSyncManager.syncSubscriptions(),
                                Completable.fromAction {
                                    // Wrapped in fromAction so it runs on subscription, alongside
                                    // the other syncs, on the io scheduler.
                                    membershipManagerProvider.refreshSubscriptionStatus(true)
                                }
                            )
                        )
                }else{
                    Completable.complete()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success and failure end the same way: clear the busy flag, hide the HUD and show
                // the log-out screen.
                isAccessingNetwork.set(false)
                navigator.hideProgressHud()
                navigator.goToAccountSettingsLogOut()
            }, {
                // a failed sync still continues to the signed-in screen
                Log.e(TAG, "Error syncing after login", it)
                isAccessingNetwork.set(false)
                navigator.hideProgressHud()
                navigator.goToAccountSettingsLogOut()
            })
    }

    override fun onPause() {
        super.onPause()
        unsubscribe()
        // clear() disposes any running login or sign-up, which fires its doOnDispose and resets
        // the flag and HUD. The container stays usable for later taps.
        loginDisposables.clear()
    }

    fun setActivity(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)
    }

    /**
     * The keyboard's Go action submits the login, with the text view standing in as the tapped
     * view. Other actions return false and keep their default handling.
     */
    var onLoginEditorAction = TextView.OnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onLoginTapped(v)
            return@OnEditorActionListener true
        }
        false
    }

    fun onLoginTapped(tapped: View) {
        BaseActivity.hideSoftKeyboard(activityRef?.get())
        // The keyboard is hidden even when the tap is ignored.
        if(isAccessingNetwork.get() == true) return // prevent user hammering

        val username = loginUsername.get()
        val password = loginPassword.get()

        // Missing fields are ignored without any message.
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) return

        // Read from the view's context up front so the error handler can format it with the thrown
        // error's message.
        val errorFormatMessage = tapped.context.getString(R.string.zombielink_login_error_message)

        // Login sends no email, only the username and password.
        val credential = Credential(
                null,
                username,
                password
        )

        loginDisposables.clear()
        loginDisposables.add(
            this.requestManager
                .login(credential)
                .doOnSubscribe {
                    // Disables the tapped view until doFinally re-enables it.
                    tapped.isEnabled = false
                    isAccessingNetwork.set(true)
                    navigator.showProgressHud(R.string.login_hud_text)
                }
                .filter { it.token != null }
                // Completes empty without a token: nothing else clears the flag and HUD then.
                .doOnComplete { AndroidSchedulers.mainThread().scheduleDirect { isAccessingNetwork.set(false); navigator.hideProgressHud() } }
                .flatMap {
                    // The player record is fetched only after a response that carries a token.
                    requestManager.getMe()
                }
                .flatMapCompletable {
                    // Login is tracked only when the player has an id, but the player is saved
                    // either way.
                    it.id?.let { id ->
                        analyticsManager.trackLogin(
                            id.toString()
                        )
                    }
                    // The success handler below is empty. In this code only getAuthDisposable
                    // hides the HUD and navigates after a successful login.
                    playerRepository.savePlayerLogin(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after completion, error or disposal, so the view is always
                    // re-enabled.
                    tapped.isEnabled = true
                }
                .doOnDispose {
                    // Runs only on disposal, such as onPause or a later clear.
                    isAccessingNetwork.set(false)
                    navigator.hideProgressHud()
                }
                .subscribe(
                    {

                    },
                    {
                        isAccessingNetwork.set(false)
                        navigator.hideProgressHud()
                        // A ZombieLinkException message is shown as it is. Any other error is
                        // wrapped in the localized format string.
                        if (it is ZombieLinkException) {
                            showLoginError(it.localizedMessage ?: "ZombieLinkException")
                        } else {
                            showLoginError(String.format(errorFormatMessage, it.localizedMessage))
                        }
                    },
                    ))
    }

    var onSignUpEditorAction = TextView.OnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onRegisterTapped(v)
            return@OnEditorActionListener true
        }
        false
    }

    @SuppressWarnings("PMD")
    fun onRegisterTapped(tapped: View) {
        // Sign-up needs the activity for its validation strings and dialog, so it stops silently
        // if the activity is gone.
        val activity = activityRef?.get() ?: return
        BaseActivity.hideSoftKeyboard(activity)
        if(isAccessingNetwork.get() == true) return // prevent user hammering

        val username = signUpUsername.get()
        val email = signUpEmail.get()
        val password = signUpPassword.get()

        if (email.isNullOrEmpty() || username.isNullOrEmpty() || password.isNullOrEmpty()) return

        val errorFormatMessage = tapped.context.getString(R.string.zombielink_register_error_message)

        val credential = Credential(
                email,
                username,
                password
        )
        // An unset email checkbox counts as not consenting.
        credential.gdpr = signUpWantsEmail.get() ?: false

        // Each failed check adds its message. For example, a bad username and a bad email show
        // both messages, in that order, in one dialog.
        var errors = ""
        if (!ZombielinkValidator.isValidZombieLinkUsername(credential.username)) {
            errors = activity.getString(R.string.reg_username_error)
        }
        if (!ZombielinkValidator.isValidZombieLinkPassword(credential.password)) {
            errors = errors + activity.getString(R.string.reg_password_limits)
        }

        if (!ZombielinkValidator.isEmailAddress(credential.email)) {
            errors = errors + activity.getString(R.string.reg_email)
        }
        // Any validation failure stops here, before a network request is made.
        if (!TextUtils.isEmpty(errors)) {
            AlertDialogHelper(
                    activity,
                    activity.getString(R.string.reg_error_title),
                    errors, true
            ).show()
            return
        }

        // Same chain as login, except it registers first and shows the sign-up HUD text.
        loginDisposables.clear()
        loginDisposables.add(
            requestManager
                .registerNewUser(credential)
                .doOnSubscribe {
                    tapped.isEnabled = false
                    isAccessingNetwork.set(true)
                    navigator.showProgressHud(R.string.signup_hud_text)
                }
                .filter { it.token != null }
                // Completes empty without a token: nothing else clears the flag and HUD then.
                .doOnComplete { AndroidSchedulers.mainThread().scheduleDirect { isAccessingNetwork.set(false); navigator.hideProgressHud() } }
                .flatMap {
                    requestManager.getMe()
                }
                .flatMapCompletable {
                    it.id?.let { id ->
                        analyticsManager.trackLogin(
                            id.toString()
                        )
                    }
                    playerRepository.savePlayerLogin(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    isAccessingNetwork.set(false)
                    navigator.hideProgressHud()
                }
                .doFinally {
                    tapped.isEnabled = true
                }
                .subscribe(
                    {
                    },
                    {
                        isAccessingNetwork.set(false)
                        navigator.hideProgressHud()
                        // Error display matches login, using the register format string for errors
                        // that are not ZombieLinkException.
                        if(it is ZombieLinkException) {
                            showLoginError(it.localizedMessage ?: "ZombieLinkException")
                        } else{
                            showLoginError(String.format(errorFormatMessage, it.localizedMessage))
                        }
                    }
                ))

    }

    fun onResetTapped(tapped: View) {
        val uri = Uri.parse("https://accounts.example/forgotten-details/")
        // Opens the fixed web page through the navigator, outside the busy-flag guard.
        navigator.goToWebPage(uri)
    }

    private fun showLoginError(errorMessage: String) {
        // If the activity is gone, no dialog is shown and the message is dropped.
        activityRef?.get()?.let {
            AlertDialogHelper(
                    it,
                    it.getString(R.string.zombielink_login_title),
                    errorMessage, true
            ).show()
        }
    }
}
