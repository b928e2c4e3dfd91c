/*
 * Keeps email list subscriptions in step between a local repository and the remote service, either
 * on demand through syncSubscriptions or in the background through a WorkManager job that runs
 * EmailSyncWorker. Both entry points check _isSyncing and the sign-in state under the object's
 * lock before starting syncSubscriptionsUpdateFlows. That flow merges the remote and local lists
 * per listId using resolveSyncStatus, then either saves the merged list or uploads local changes
 * and stores a fresh server copy. _isSyncing is the shared guard, so at most one sync started
 * through these entry points runs at a time.
 */
package com.dalralix.zombies5ktraining.app.account

import android.content.Context
import android.util.Log
import android.util.Pair
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.commonlibraries.zombielink.requestManagers.EmailSubscriptionRequestManager
import com.dalralix.commonlibraries.zombielink.transport.auth.EmailSubscriptionTransport
import com.dalralix.zombies5ktraining.data.EmailSubscriptionRecord
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The Lazy wrappers mean the repository, request manager and auth store are only obtained when a
 * method here first calls get().
 */
class EmailSubscriptionSyncManager @Inject constructor(
    private val repository: Lazy<EmailSubscriptionRepository>,
    private val requestManager: Lazy<EmailSubscriptionRequestManager>,
    private val authStore: Lazy<AuthenticationStore>,
    private val context: Context
) {

    /**
     * Does nothing when signed out. Each authenticated call enqueues its own network-bound
     * request, and a run that starts while a sync holds the guard gets retry from
     * syncSubscriptionsForWorker.
     */
    fun scheduleEmailSubscriptionSync() {
        if (authStore.get().isAuthenticated) {
            val workRequest = OneTimeWorkRequest.Builder(EmailSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .addTag(EMAIL_SUB_SYNC_TAG)
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
            Log.d(TAG, "scheduleEmailSubSync scheduled")
        }
    }

    /**
     * Set under the lock before a sync flow is built and cleared in doFinally; volatile so the
     * unsynchronized clear is seen by the next locked check.
     */
    @Volatile
    private var _isSyncing = false

    /**
     * Completes at once, doing nothing, when a sync is already running or the user is signed out;
     * otherwise the sync's own errors reach the caller.
     */
    fun syncSubscriptions(): Completable {
        // _isSyncing is read and set together when the Completable is subscribed, not when this
        // method is called, so a sync started in between is seen.
        return Completable.defer { synchronized(this) {
                if (_isSyncing.not() && authStore.get().isAuthenticated) {
                    _isSyncing = true
                    syncSubscriptionsUpdateFlows()
                } else {
                    Completable.complete()
                }
            } }
    }

    /**
     * Retry while another sync holds the guard, failure when signed out, success when the sync
     * completes, failure after logging for any fetch, upload or repository error.
     */
    fun syncSubscriptionsForWorker(): Single<ListenableWorker.Result> {
        return Single.defer { synchronized(this) { when {
            _isSyncing -> {
                Single.just(ListenableWorker.Result.retry())
            }
            authStore.get().isAuthenticated.not() -> {
                Single.just(ListenableWorker.Result.failure())
            }
            else -> {
                _isSyncing = true
                syncSubscriptionsUpdateFlows()
                    .andThen(Single.just(ListenableWorker.Result.success()))
                    .onErrorReturn {
                        Log.e(TAG, "Error syncing email subscription data", it)
                        ListenableWorker.Result.failure()
                    }
            }
        } } }
    }

    private fun syncSubscriptionsUpdateFlows(): Completable {
        return Single.zip(
            fetchRemoteEmailSubscriptions(),
            fetchLocalEmailSubscriptions(),
            BiFunction { serverSubs: List<EmailSubscriptionRecord>, localSubs: List<EmailSubscriptionRecord> ->
                val localSubsByListId = HashMap<String, EmailSubscriptionRecord>()
                // If two local records share a listId, the later one wins; local records whose
                // listId is absent from the server list go into neither output list.
                localSubs.forEach { localSubsByListId[it.listId] = it }

                val subsToSave = mutableListOf<EmailSubscriptionRecord>() //final subs for save
                val subsToSend = mutableListOf<EmailSubscriptionRecord>() //subs to push changes

                serverSubs.forEach { serverSub ->

                    val localSub = localSubsByListId[serverSub.listId]

                    //a server sub without a local counterpart is taken over locally
                    val syncStatus = if (localSub == null) {
                        SyncStateResolution.UPDATE_LOCAL
                    } else {
                        //check the status of the sync state
                        resolveSyncStatus(localSub.hasChanges, localSub.version, serverSub.version)
                    }

                    // Example: local hasChanges=true, version "3", server "3" gives PUSH_CHANGES
                    // and the local copy is kept and uploaded; with server "4" it gives
                    // RESOLVE_CONFLICT and the server copy replaces the local edit.
                    when (syncStatus) {
                        SyncStateResolution.NO_CHANGES -> {
                            // Stored with hasChanges false, so the next sync sees nothing pending
                            // for it.
                            serverSub.hasChanges = false
                            subsToSave.add(serverSub)
                        }
                        SyncStateResolution.PUSH_CHANGES -> {
                            //network requests are synced and will happen in order requested
                            localSub?.let {
                                subsToSave.add(it)
                                subsToSend.add(it)
                            }
                        }
                        // Server wins in both cases, so any pending local edit for this listId is
                        // dropped.
                        SyncStateResolution.UPDATE_LOCAL,
                        SyncStateResolution.RESOLVE_CONFLICT -> { //update the local subscriptions
                            serverSub.hasChanges = false
                            subsToSave.add(serverSub)
                        }
                    }
                }

                // first is the list to store, second the list to upload.
                return@BiFunction Pair(subsToSave, subsToSend)
            }
        )
            .flatMapCompletable {
                //processes save and send data

                val saveFlow = repository.get().update(it.first)
                // saveFlow is only returned on the nothing-to-send path; when uploads exist, the
                // store is instead overwritten by a fresh server list after they finish.
                val subsToSend = it.second

                //nothing to send, so just update local
                if (subsToSend.isNullOrEmpty()) return@flatMapCompletable saveFlow

                //upload, request and update local
                val uploadFlows = subsToSend.map { sub ->
                    val converted = EmailSubscriptionRecord.toZombieLink(sub)
                    //remote commands
                    if (sub.isSubscribed) {
                        // The request follows the record's current isSubscribed value: add when
                        // true, remove by listId when false.
                        addEmailSubscription(converted)
                    } else {
                        deleteEmailSubscription(converted)
                    }
                }

                // merge subscribes to every upload; the first error fails the whole sync, and
                // neither the refetch nor replaceAllSubs runs.
                return@flatMapCompletable Completable.merge(uploadFlows) //subscribe or unsubscribe
                    .andThen(fetchRemoteEmailSubscriptions()) //fetch all the subscriptions for latest info
                    .flatMapCompletable { remoteSubscriptions ->
                        remoteSubscriptions.forEach { it.hasChanges = false } //update final changed state
                        // Clearing hasChanges before storing means the records just uploaded no
                        // longer count as pending.
                        repository.get().replaceAllSubs(remoteSubscriptions)
                    }
            }
            .doOnSubscribe {
                _isSyncing = true
                Log.d(TAG, "EmailSubscription sync start")
            }
            .doFinally {
                // doFinally runs on completion, error or disposal, so a failed or cancelled sync
                // does not leave the guard at true.
                _isSyncing = false
                Log.d(TAG, "EmailSubscription sync end")
            }
    }

    //=================== local transport

    private fun fetchLocalEmailSubscriptions(): Single<List<EmailSubscriptionRecord>> {
        // Uses the first emitted list, or an empty list if the flow ends without emitting, in
        // which case every server record resolves to UPDATE_LOCAL.
        return repository.get().subscriptionsFlow.first(listOf())
    }

    //=================== zombie link transport

    /**
     * Returns list of email subscriptions, or empty when there is no data
     */
    private fun fetchRemoteEmailSubscriptions(): Single<List<EmailSubscriptionRecord>> {
        // An empty transport result becomes an empty list, so nothing is uploaded and the
        // repository update receives an empty list.
        return requestManager.get().emailSubscriptionsTransport
            .observeOn(Schedulers.io())
            .map { subs ->
                subs.map { EmailSubscriptionRecord.fromZombieLink(it) }
            }
            .toSingle(listOf())
    }

    /**
     * Work after the request's result continues on the io scheduler; deleteEmailSubscription below
     * does the same.
     */
    private fun addEmailSubscription(sub: EmailSubscriptionTransport): Completable {
        return requestManager.get().addSubscription(sub)
            .observeOn(Schedulers.io())
    }

    private fun deleteEmailSubscription(sub: EmailSubscriptionTransport): Completable {
        return requestManager.get().removeSubscription(sub.listId)
            .observeOn(Schedulers.io())
    }

    //=================== sync resolution

    /**
     * Basic sync resolution, just compares the sync state to the local state
     */
    private enum class SyncStateResolution {
        /**
         * UPDATE_LOCAL is also chosen directly, without resolveSyncStatus, when no local record
         * exists.
         */
        NO_CHANGES,
        PUSH_CHANGES,
        UPDATE_LOCAL,
        RESOLVE_CONFLICT
    }

    companion object {
        private const val ONE_MINUTE_IN_SECONDS = 60
        private const val TAG = "EmailSubSyncManager"
        /**
         * Public so other code can query or cancel the scheduled sync work by this tag through
         * WorkManager.
         */
        const val EMAIL_SUB_SYNC_TAG = "EMAIL_SUB_SYNC_TAG"

        /**
         * Versions differ with local changes gives RESOLVE_CONFLICT, equal with local changes
         * gives PUSH_CHANGES, differ without gives UPDATE_LOCAL, else NO_CHANGES. A null local
         * version counts as differing even when the server version is null too, and a null
         * localChanges counts as false.
         */
        private fun resolveSyncStatus(
            localChanges: Boolean?,
            localSyncVersion: String?,
            serverVersion: String?
        ): SyncStateResolution {
            //a missing local version always counts as a server change
            val serverHasChanges = localSyncVersion == null || localSyncVersion != serverVersion
            val hasLocalChanges = localChanges ?: false //default is no changes

            return when {
                /** local changes always take priority */
                hasLocalChanges -> {
                    Log.d(
                        TAG,
                        "resolveSyncStatus() hasLocalChanges $hasLocalChanges hasServerChanges $serverHasChanges localVersion $localSyncVersion serverVersion $serverVersion"
                    )
                    when { // changes need to be sent to the server
                        serverHasChanges -> SyncStateResolution.RESOLVE_CONFLICT // unresolved changes conflict
                        else -> SyncStateResolution.PUSH_CHANGES
                    }
                }
                //just convert incoming server version to local
                serverHasChanges -> {
                    Log.d(
                        TAG,
                        "resolveSyncStatus: version $localSyncVersion hasLocalChanges $hasLocalChanges hasServerChanges $serverHasChanges localVersion $localSyncVersion serverVersion $serverVersion"
                    )
                    SyncStateResolution.UPDATE_LOCAL
                }
                //nothing needs to change
                else -> {
                    Log.v(TAG, "resolveSyncStatus() no changes for $localSyncVersion")
                    SyncStateResolution.NO_CHANGES
                }
            }
        }
    }
}
