/*
 * Tracks the current Google sign-in account and publishes it to subscribers, obtaining it either
 * silently or through an activity round trip. A behavior processor holds the latest account in a
 * Box, seeded with the last signed-in account. The silent refresh, the cached-account branch of
 * explicit sign-in, activity results and sign-out all push a new value into it. isSignedInFlow and
 * isSignedInNow derive a not-expired check from that value. When explicitSignin has to launch the
 * sign-in activity, the caller must pass the activity result to handleActivityResult with the same
 * request code before any account is published.
 */
package com.dalralix.gameengine.googleApiManagers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.dalralix.coreutils.Box
import com.dalralix.gameengine.R
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

open class GoogleApiManager(val context: Context, val managerRequestCode: Int) {

    private val signInAccountProcessor: BehaviorProcessor<Box<GoogleSignInAccount>> = BehaviorProcessor.createDefault(Box(GoogleSignIn.getLastSignedInAccount(context)))
    /**
     * Yields true only when the Box holds an account that is not expired, so an empty Box gives
     * false.
     */
    val isSignedInFlow: Flowable<Boolean> = signInAccountProcessor.map { it.getValue()?.let { !it.isExpired } ?: false }

    val signedInAccount: GoogleSignInAccount?
        get() = signInAccountProcessor.value?.getValue()

    val isSignedInNow: Boolean
        get() = signedInAccount?.let { !it.isExpired } ?: false

    var isConnecting = false

    /**
     * Each result is pushed into signInAccountProcessor, and isConnecting stays true from
     * subscription until the Maybe ends or is disposed.
     */
    fun refreshSignin(options: GoogleSignInOptions, scopes: Array<Scope>): Maybe<Box<GoogleSignInAccount>> =
        Maybe.create<Box<GoogleSignInAccount>> {
            val lastSignedInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
            // Only asks anew when there is no cached account, it has expired, or it lacks any
            // requested scope; otherwise the cached account is emitted unchanged.
            if (lastSignedInAccount == null || lastSignedInAccount.isExpired || !GoogleSignIn.hasPermissions(lastSignedInAccount, *scopes)) {
                // Copies the caller's options and adds every scope so the request covers all of
                // them.
                val optionsBuilder = GoogleSignInOptions.Builder(options)
                for (scope in scopes) {
                    optionsBuilder.requestScopes(scope)
                }
                GoogleSignIn.getClient(context, optionsBuilder.build()).silentSignIn().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // a successful task may still carry a null account
                        it.onSuccess(Box(task.result))
                    } else {
                        // Failure becomes an empty Box rather than onError, so subscribers see a
                        // signed-out state.
                        it.onSuccess(Box(null))
                    }
                }
            } else {
                it.onSuccess(Box(lastSignedInAccount))
            }
        }
            .doOnSuccess(signInAccountProcessor::onNext)
            .doOnSubscribe { isConnecting = true }
            .doFinally { isConnecting = false }

    fun explicitSignin(activity: Activity, options: GoogleSignInOptions, scopes: Array<Scope>): Completable =
        Completable.create {
            val lastSignedInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(activity)
            if (lastSignedInAccount == null || lastSignedInAccount.isExpired || !GoogleSignIn.hasPermissions(lastSignedInAccount, *scopes)) {
                val optionsBuilder = GoogleSignInOptions.Builder(options)
                for (scope in scopes) {
                    optionsBuilder.requestScopes(scope)
                }
                val client = GoogleSignIn.getClient(activity, optionsBuilder.build())
                // The outcome returns through the activity's onActivityResult, which must hand it
                // to handleActivityResult.
                activity.startActivityForResult(client.signInIntent, managerRequestCode)
            } else {
                signInAccountProcessor.onNext(Box(lastSignedInAccount))
                it.onComplete()
            }
        }
            .doOnSubscribe { isConnecting = true }
            .doFinally { isConnecting = false }

    @Throws(IntentSender.SendIntentException::class)
    fun handleActivityResult(activity: Activity, requestCode: Int, responseCode: Int, intent: Intent?): Boolean {
        // Returns false for other request codes or a null intent, so the caller can offer the
        // result to other handlers.
        if (requestCode == managerRequestCode && intent != null) {
            Log.d("PlayGamesManager", "onActivityResult with requestCode == RC_SIGN_IN, responseCode=$responseCode, intent=$intent")
            val signInResultFromIntent: GoogleSignInResult? = Auth.GoogleSignInApi.getSignInResultFromIntent(intent)
            if (signInResultFromIntent?.isSuccess == true) {
                signInAccountProcessor.onNext(Box(signInResultFromIntent.signInAccount))
            } else if (signInResultFromIntent?.status?.hasResolution() == true) {
                // The resolution is started with the same request code, so its outcome comes back
                // into this method.
                signInResultFromIntent.status.startResolutionForResult(activity, managerRequestCode)
            } else if (signInResultFromIntent?.status?.statusCode == CommonStatusCodes.SIGN_IN_REQUIRED) {
                // Relaunches with the default sign-in options, not the caller's options or scopes.
                activity.startActivityForResult(GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signInIntent, managerRequestCode)
            } else {
                // Skips the dialog when the activity is finishing or destroyed, but the empty
                // account below is still published.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val errorText = signInResultFromIntent?.status?.statusMessage ?: activity.resources.getString(R.string.general_google_signin_error)
                    signInErrorDialog(activity, errorText).show()
                }
                signInAccountProcessor.onNext(Box(null))
            }
            return true
        }
        return false
    }

    private fun signInErrorDialog(context: Context, text: String): Dialog {
        return AlertDialog.Builder(context)
            .setMessage(text)
            .setNeutralButton(android.R.string.ok, null)
            .create()
    }

    /**
     * Open so subclasses can add their own teardown, and signOut calls it before signing out.
     */
    open fun cleanup() {
        isConnecting = false
    }

    fun signOut() {
        cleanup()
        val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val client = GoogleSignIn.getClient(context, signInOptions)
        client.signOut()
        // Publishes the empty Box at once, without waiting for the signOut task to finish.
        signInAccountProcessor.onNext(Box(null))
    }

}
