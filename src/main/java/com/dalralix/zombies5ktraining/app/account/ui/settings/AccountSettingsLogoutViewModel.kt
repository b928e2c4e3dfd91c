/*
 * Backs the account settings screen for a signed-in user, keeping observable fields for login
 * state, sync progress, the last-sync text and the player name, and handling taps for sync, logout
 * and email subscriptions. getSubscriptions builds four Rx streams that fill those fields from the
 * authentication store, the run sync manager and the player repository. A sync tap refreshes
 * subscription status, then syncs email subscriptions and after that runs. Failures open dialogs
 * on the activity passed to setActivity, and a merge conflict lets the user retry with a chosen
 * side. If setActivity was never called, or that activity is gone, a failed sync shows no dialog.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings

import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.commonlibraries.zombielink.RunSyncHelper
import com.dalralix.commonlibraries.zombielink.requestManagers.SubscriptionRequestManager
import com.dalralix.mvvm.RxViewModel
import com.dalralix.utility.Optional
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager
import com.dalralix.zombies5ktraining.app.account.PlayerRepository
import com.dalralix.zombies5ktraining.app.utils.AlertDialogHelper
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager
import com.dalralix.zombies5ktraining.app.zombielink.ZombieLinkConflictException
import com.dalralix.zombies5ktraining.data.PlayerRecord
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AccountSettingsLogoutViewModel @Inject constructor(
    private val authenticationStore: AuthenticationStore,
    private val runSyncManager: RunSyncManager,
    private val subSyncManager: EmailSubscriptionSyncManager,
    context: Context,
    private val navigator: Navigator,
    private val subscriptionRequestManager: SubscriptionRequestManager,
    private val playerRepository: PlayerRepository,
    private val analyticsManager: AnalyticsManager
) : RxViewModel() {

    var isLoggedIn = ObservableField(false)
    var isSyncing = ObservableField(false)
    var username = ObservableField<String?>()
    private val usernameFormat = context.getString(R.string.zombielink_user)

    var syncButtonText = ObservableField(R.string.zombielink_synchronize)
    var lastSynchronized = ObservableField("")
    private val lastSyncFormat = context.getString(R.string.zombielink_sync_date)

    /**
     * Held weakly so the view model does not keep an activity alive; once it is cleared or never
     * set, the sync error handler returns early and the error is neither shown nor logged.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    var isAuthenticated = authenticationStore.isAuthenticated

    /**
     * Each getter below builds a new subscription every time it is read, so every call here starts
     * four fresh streams.
     */
    override fun getSubscriptions(): Array<Disposable> {
        return arrayOf(
            authDisposable,
            syncingDisposable,
            lastSyncDisposable,
            setPlayerName()
        )
    }

    /**
     * distinctUntilChanged drops repeated equal states, so isLoggedIn is only written when the
     * login state actually flips.
     */
    private val authDisposable
        get() =
            authenticationStore.authenicatedFlow
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoggedIn.set(it) }

    private val syncingDisposable: Disposable
        get() =
            runSyncManager.lastSyncDateFlow
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { setSyncDateText(it) }

    /**
     * Polls the stored sync date every two seconds, with an immediate first tick from startWith
     * (its 1L is ignored by map), so text such as "5 minutes ago" keeps ageing even when the sync
     * flow emits nothing new.
     */
    private val lastSyncDisposable: Disposable
        get() =
            Flowable.interval(2, TimeUnit.SECONDS)
                .startWith(1L)
                .map { runSyncManager.lastSyncDate }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { setSyncDateText(it) }

    fun setActivity(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)
    }

    /**
     * A null date leaves the text that was last shown in place.
     */
    private fun setSyncDateText(syncDate: Date?) {

        if (syncDate == null) {
            return
        }

        val currentTime = System.currentTimeMillis()
        val difference = currentTime - syncDate.time

        when {
            // A difference of 30 000 ms falls here. So does a negative difference from a date in
            // the future, and both show "Just now".
            difference < DateUtils.MINUTE_IN_MILLIS -> {
                val relativeDateString = String.format(lastSyncFormat, "Just now")
                lastSynchronized.set(relativeDateString)
            }
            // From one minute up to 104 weeks, the relative span is rounded to minutes, and older
            // spans switch to a numeric date.
            difference < DateUtils.WEEK_IN_MILLIS * 104 -> {
                val relativeDateString = String.format(
                    lastSyncFormat,
                    DateUtils.getRelativeTimeSpanString(
                        syncDate.time,
                        currentTime,
                        DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.FORMAT_NUMERIC_DATE
                    )
                )
                lastSynchronized.set(relativeDateString)
            }
            else -> {
                // A sync more than 104 weeks old clears the text instead of showing a stale span.
                lastSynchronized.set("")
            }
        }

    }

    /**
     * The field falls back to an empty string when there is no current player or the player has no
     * username.
     */
    private fun setPlayerName(): Disposable =
        playerRepository.currentPlayerFlow
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { playerRecordOptional: Optional<PlayerRecord> ->

                val currentPlayer: PlayerRecord? = playerRecordOptional.get()
                val currentUsername = currentPlayer?.username

                username.set(currentUsername?.let { String.format(usernameFormat, it) } ?: "")

            }

    /**
     * The first attempt uses NONE, so a conflicting run set comes back as
     * ZombieLinkConflictException and is then resolved through the dialog below.
     */
    fun onSyncTapped(@Suppress("UNUSED_PARAMETER") tapped: View) {
        subscriptionRequestManager.refreshSubscriptionStatus(true)
        addSubscription(sync(RunSyncHelper.ConflictResolution.NONE))
    }

    private fun sync(conflictResolution: RunSyncHelper.ConflictResolution): Disposable {
        // Run sync starts only after the email subscription sync completes, and a failure there
        // skips run sync and goes straight to the error handler.
        return subSyncManager.syncSubscriptions()
            .andThen(runSyncManager.syncRuns(conflictResolution))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doFinally puts the button text and flag back after success, error or disposal,
                // so the screen never stays stuck in the syncing state.
                isSyncing.set(true)
                syncButtonText.set(R.string.zombielink_synchronizing)
            }
            .doFinally {
                isSyncing.set(false)
                syncButtonText.set(R.string.zombielink_synchronize)
            }
            .subscribe({
                Log.d(TAG, "SYNC DONE")
            }, {

                // Skips the dialog when the activity has been collected, is finishing or is
                // already destroyed, because showing a dialog on it would not work.
                val activity = activityRef?.get() ?: return@subscribe

                if (activity.isFinishing || activity.isDestroyed) {
                    return@subscribe
                }

                when (it) {
                    is ZombieLinkConflictException -> {

                        AlertDialogHelper(
                            activity,
                            activity.getString(R.string.zombielink_merge_conflict_title),
                            activity.getString(R.string.zombielink_merge_conflict_message),
                            activity.getString(R.string.zombielink_merge_conflict_resolve_mine),
                            activity.getString(R.string.zombielink_merge_conflict_resolve_theirs),
                            false
                        ).apply {
                            // The "mine" button retries with USE_MINE and the "theirs" button with
                            // USE_THEIRS. Each retry is added to this view model's subscriptions,
                            // and any other result does nothing.
                            observable.subscribe {
                                when (it) {
                                    AlertDialogHelper.DialogResult.POSITIVE -> {
                                        addSubscription(sync(RunSyncHelper.ConflictResolution.USE_MINE))
                                    }
                                    AlertDialogHelper.DialogResult.NEGATIVE -> {
                                        addSubscription(sync(RunSyncHelper.ConflictResolution.USE_THEIRS))
                                    }
                                    else -> { }
                                }
                            }
                        }.show()

                    }
                    is UnknownHostException -> {
                        // An UnknownHostException, raised when the server host cannot be resolved,
                        // gets the fixed network message instead of the exception text.
                        AlertDialogHelper(
                            activity,
                            activity.getString(R.string.zombielink_error_title),
                            activity.getString(R.string.zombielink_network_error_message),
                            false
                        ).show()
                    }
                    else -> {
                        // Every other failure has its localized message placed into the sync error
                        // template.
                        AlertDialogHelper(
                            activity,
                            activity.getString(R.string.zombielink_error_title),
                            String.format(
                                activity.getString(R.string.zombielink_sync_error_message),
                                it.localizedMessage
                            ),
                            false
                        ).show()
                    }
                }

                Log.d(TAG, "SYNC ERROR", it)
            })
    }

    /**
     * The logout is tracked first, then the credentials are cleared. Subscription status is
     * refreshed after that, and only then does the user go to the login screen.
     */
    fun onLogoutTapped(@Suppress("UNUSED_PARAMETER") tapped: View) {
        analyticsManager.trackLogout()
        authenticationStore.resetCredentials()
        subscriptionRequestManager.refreshSubscriptionStatus(true)
        navigator.goToAccountSettingsLogIn()
    }

    fun onEmailSubscriptionTapped(@Suppress("UNUSED_PARAMETER") tapped: View) {
        navigator.goToEmailSubscriptions()
    }

    companion object {
        private const val TAG = "AccountSettingsVM"

        const val REGISTRATION = 1
        const val LOGIN = 2
        const val RESET = 3
    }
}
