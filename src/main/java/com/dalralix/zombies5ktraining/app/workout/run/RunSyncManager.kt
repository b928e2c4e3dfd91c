/*
 * Keeps locally recorded runs in step with the remote run service and records when the last full
 * sync finished. A sync starts either from a WorkManager request queued by scheduleRunLogSync or
 * from a direct call. The Result-returning entry point suits a worker and the Completable one
 * suits other callers, and both check and set the shared isSyncing flag under a lock so only one
 * sync pipeline runs at a time. syncRunsSingle gathers pending deletions and finished runs, asks
 * RunSyncHelper for one action per run, then creates, deletes locally, deletes on the server,
 * fetches and updates metrics in that order. Afterwards it stamps the sync date and refreshes
 * workout completion. The sync time is stored in shared preferences and mirrored into
 * lastSyncDateProcessor for observers.
 */
package com.dalralix.zombies5ktraining.app.workout.run

import android.content.Context
import android.os.Build
import android.util.Log
import android.util.Pair
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.commonlibraries.zombielink.RunSyncHelper
import com.dalralix.commonlibraries.zombielink.requestManagers.RunRequestManager
import com.dalralix.commonlibraries.zombielink.transport.run.RunInfoTransport
import com.dalralix.gameengine.models.scripts.SceneScript
import com.dalralix.zombies5ktraining.app.account.PlayerRepository
import com.dalralix.zombies5ktraining.app.workout.DocumentBundleRepository
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository
import com.dalralix.zombies5ktraining.app.zombielink.ZombieLinkConflictException
import com.dalralix.zombies5ktraining.app.zombielink.ZombieLinkHelper
import com.dalralix.zombies5ktraining.data.RunRecord
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Every dependency is a dagger.Lazy, so each repository or manager is only resolved when get() is
 * first called inside a method or stream.
 */
class RunSyncManager @Inject constructor(
        private val runRepository: dagger.Lazy<RunRepository>,
        private val runLocationRepository: dagger.Lazy<RunLocationRepository>,
        private val runRequestManager: dagger.Lazy<RunRequestManager>,
        private val authStore: dagger.Lazy<AuthenticationStore>,
        private val workoutRepository: dagger.Lazy<WorkoutRepository>,
        private val documentBundleRepository: dagger.Lazy<DocumentBundleRepository>,
        private val playerRepository: dagger.Lazy<PlayerRepository>,
        private val context: Context) {

    /**
     * Starts false, is set true when a sync pipeline is built, and is set back to false only by
     * the doFinally at the end of syncRunsSingle.
     */
    private val isSyncing = BehaviorProcessor.createDefault(false)
    /**
     * Has no default of its own, so the init block seeds it from preferences and new subscribers
     * always receive a date right away.
     */
    private val lastSyncDateProcessor = BehaviorProcessor.create<Date>()

    init {
        // lastSyncDate is a computed getter with no backing field, so reading it here only needs
        // the constructor's context.
        lastSyncDateProcessor.onNext(lastSyncDate)
    }

    val lastSyncDate: Date
        get() {
            val lastSyncPreferences = context.getSharedPreferences(LAST_SYNC_PREF_KEY, Context.MODE_PRIVATE)
            // A missing key reads as 0L, so a device that has never synced reports Date(0), the
            // epoch.
            return Date(lastSyncPreferences.getLong(LAST_SYNC_KEY, 0L))

        }

    /**
     * Exposed as the processor itself, so each subscriber first gets the latest stored or reset
     * date and then every later update.
     */
    val lastSyncDateFlow: Flowable<Date>
        get() = lastSyncDateProcessor

    fun resetLastSyncDate() {
        context.getSharedPreferences(LAST_SYNC_PREF_KEY, Context.MODE_PRIVATE)
                .edit()
                .remove(LAST_SYNC_KEY)
                .apply()
        // Emits Date(0), the same value the getter returns once the key is gone, so the flow and
        // lastSyncDate agree after a reset.
        lastSyncDateProcessor.onNext(Date(0))
    }

    private fun setSyncDate() {
        val lastSyncPreferences = context.getSharedPreferences(LAST_SYNC_PREF_KEY, Context.MODE_PRIVATE)
        val date = Date()
        // apply() writes asynchronously, so observers are given the same Date instance directly
        // instead of waiting to re-read preferences.
        lastSyncPreferences.edit().putLong(LAST_SYNC_KEY, date.time).apply()
        lastSyncDateProcessor.onNext(date)
    }

    fun scheduleRunLogSync() {
        val isAuthenticated = authStore.get().isAuthenticated
        // Without authentication nothing is queued and the call returns silently.
        if (isAuthenticated) {
            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
            // The setTriggerContentMaxDelay builder method requires API 24, hence the version
            // guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                constraintsBuilder.setTriggerContentMaxDelay(4, TimeUnit.SECONDS)
            }
            val constraints = constraintsBuilder.build()

            val request = OneTimeWorkRequest.Builder(RunSyncWorker::class.java)
                    .setConstraints(constraints)
                    .addTag(RUN_LOG_SYNC_TAG)
                    .build()

            // Uses plain enqueue, not unique work, so repeated calls can queue several requests.
            // Any that start while a sync is running get retry from syncRunsWithWorker.
            WorkManager.getInstance(context).enqueue(request)
            Log.d(TAG, "runLogSync scheduled")
        }
    }

    /**
     * Maps sync outcomes to worker results: a sync already running gives retry, no authentication
     * gives failure, a true result gives success, false gives retry, and any error is logged and
     * gives failure.
     */
    fun syncRunsWithWorker(): Single<ListenableWorker.Result> {
        // Checking and setting isSyncing happen together under the lock. The flag is cleared
        // later, on whichever thread the pipeline finishes.
        synchronized(this@RunSyncManager) {
            return if (isSyncing.value == true) {
                Single.just(ListenableWorker.Result.retry())
            } else if (authStore.get().isAuthenticated) {
                isSyncing.onNext(true)
                // isSyncing is already true before subscription, and the doFinally in
                // syncRunsSingle clears it on success, error or disposal.
                syncRunsSingle(RunSyncHelper.ConflictResolution.NONE)
                        .map<ListenableWorker.Result> { syncResult -> if (syncResult) ListenableWorker.Result.success() else ListenableWorker.Result.retry() }

                        .onErrorReturn { throwable ->
                            Log.e(TAG, "Error syncing run data", throwable)

                            // Failure rather than retry, so the error is logged here and not
                            // rescheduled through this result.
                            ListenableWorker.Result.failure()
                        }
            } else {
                // not authenticated: fail instead of retrying
                Single.just(ListenableWorker.Result.failure())
            }
        }
    }

    /**
     * Unlike the worker variant, it completes at once when signed out or when a sync is already
     * running, so callers cannot tell whether a sync took place.
     */
    fun syncRuns(resolution: RunSyncHelper.ConflictResolution): Completable {
        synchronized(this@RunSyncManager) {
            // value is a nullable Boolean, so it is compared against Boolean.TRUE rather than used
            // as a condition directly.
            return if (authStore.get().isAuthenticated && isSyncing.value != java.lang.Boolean.TRUE) {
                isSyncing.onNext(true)
                syncRunsSingle(resolution).ignoreElement()
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Builds the whole sync pipeline and emits TRUE after the workout refresh. A conflict, or an
     * error from most steps, ends it with an error, and the sync date is not updated.
     */
    private fun syncRunsSingle(conflictResolution: RunSyncHelper.ConflictResolution): Single<Boolean> {

        // Pending delete ids are read when this method is called, not when the Single is
        // subscribed.
        val deletePendingIds = runRepository.get().deletePendingIds
        val deletes = ArrayList<RunInfoTransport>()
        for (deletePendingId in deletePendingIds) {
            // Each pending local deletion becomes a transport carrying only its id, with null as
            // the second argument and true as the third. These are placed ahead of the finished
            // runs in the list.
            deletes.add(RunInfoTransport(deletePendingId, null, true))
        }

        // The server list's error is turned into completion by onErrorComplete, so a failed fetch
        // of server run infos goes into RunSyncHelper as an empty source.
        return runRepository.get().finishedRunsSync
                .map { runRecords ->
                    val list = ArrayList<RunInfoTransport>(deletes)
                    for (runRecord in runRecords) {
                        val runInfo = ZombieLinkHelper.convertToRunInfo(runRecord)
                        list.add(runInfo)
                    }
                    // filter drops the list if the user signed out meanwhile, and
                    // first(ArrayList()) takes the first passing list, or an empty list if the
                    // source completes without one.
                    list
                }
                .filter { authStore.get().isAuthenticated }
                .first(ArrayList())
                .flatMap { runInfoTransports -> RunSyncHelper.getRunSyncActions(runRequestManager.get().getGet5KRunInfosTransport().onErrorComplete(), runInfoTransports, conflictResolution) }
                .flatMap { runSyncActions ->
                    val resolveConflicts: MutableList<RunInfoTransport> = mutableListOf()
                    val postNews: MutableList<RunInfoTransport> = mutableListOf()
                    // Sets are used where only ids matter, so an id that appears in several
                    // actions is fetched or deleted once.
                    val fetchNews = HashSet<Long>()
                    val updateServers: MutableList<RunInfoTransport> = mutableListOf()
                    val deleteServers = HashSet<Long>()
                    val deleteLocals: MutableList<RunInfoTransport> = mutableListOf()

                    for (runSyncAction in runSyncActions) {
                        when (runSyncAction.first) {
                            RunSyncHelper.SynchronizeAction.POST_NEW -> postNews.add(runSyncAction.second)
                            RunSyncHelper.SynchronizeAction.RESOLVE_CONFLICT -> resolveConflicts.add(runSyncAction.second)
                            // FETCH_NEW and UPDATE_LOCAL are handled the same way: both download
                            // the server copy and overwrite the local one.
                            RunSyncHelper.SynchronizeAction.FETCH_NEW, RunSyncHelper.SynchronizeAction.UPDATE_LOCAL -> {
                                val id = runSyncAction.second.id
                                // Actions whose transport has no server id cannot be fetched and
                                // are skipped.
                                id?.let { fetchNews.add(it) }
                            }
                            RunSyncHelper.SynchronizeAction.DELETE_SERVER -> {
                                val deleteServerId = runSyncAction.second.id
                                if (deleteServerId != null) {
                                    deleteServers.add(deleteServerId)
                                }
                            }
                            // DELETE_LOCAL transports without an id are filtered out later in
                            // deleteLocal.
                            RunSyncHelper.SynchronizeAction.DELETE_LOCAL -> deleteLocals.add(runSyncAction.second)
                            RunSyncHelper.SynchronizeAction.UPDATE_SERVER -> updateServers.add(runSyncAction.second)
                            else -> {
                                // Do nothing
                            }
                        }
                    }

                    // Any conflict aborts the sync before a single change is made. The conflicting
                    // transports travel inside the exception, so a caller can call syncRuns again
                    // with a different ConflictResolution.
                    if (!resolveConflicts.isEmpty()) {
                        Single.error(ZombieLinkConflictException(resolveConflicts))
                    } else {
                        // Each step starts only after the previous one completes. create swallows
                        // its own errors, but an error in any later step stops the chain, so the
                        // sync date is not stamped.
                        create(postNews).andThen(deleteLocal(deleteLocals))
                                .andThen(delete(deleteServers))
                                .andThen(fetchAndSave(fetchNews))
                                .andThen(updateRunMetrics(updateServers))
                                .andThen(Single.fromCallable {
                                    // Runs only once every step above has completed, so the stored
                                    // date marks the last fully finished sync.
                                    setSyncDate()
                                    true
                                })
                    }
                }
                .flatMap { _ -> updateWorkouts().toSingleDefault(java.lang.Boolean.TRUE) }
                .doOnError { syncThrowable ->
                    // missing internet connection is not reported
                    if (syncThrowable.cause !is UnknownHostException) {
                        // Errors whose cause is an UnknownHostException are not reported, while
                        // other failures, including conflict exceptions, are wrapped and recorded.
                        FirebaseCrashlytics.getInstance().recordException(Throwable("Zombielink sync error", syncThrowable))
                    }
                }
                .doFinally {
                    Log.d(TAG, "Finished Run syncing")
                    // Runs on success, error or disposal, releasing the guard for the next sync.
                    isSyncing.onNext(false)
                }
    }

    private fun delete(ids: Set<Long>): Completable {
        // Pending ids are cleared only after the server confirms the deletion, so after a failure
        // they are sent again on the next sync.
        return runRequestManager.get().deleteRuns(ids)
                .doOnComplete { runRepository.get().removePendingIds(ids) }
    }

    private fun deleteLocal(runs: List<RunInfoTransport>): Completable {
        // A LinkedHashSet removes duplicate ids while keeping the action order.
        val ids = LinkedHashSet<Long>()
        for (run in runs) {
            val id = run.id
            if (id != null) {
                ids.add(id)
            }
        }

        val sources = ArrayList<Maybe<Boolean>>()
        for (id in ids) {
            val maybe = runRepository.get().getRunByRemoteId(id)
                    .map { runRecord -> runRecord.localId }
                    .defaultIfEmpty("")
                    .flatMap { localId ->
                        if (localId.isEmpty()) {
                            // No local record has this remote id, so the id is only dropped from
                            // the pending list and false is emitted.
                            runRepository.get().removePendingId(id)
                            Maybe.just(false)
                        } else {
                            // Deletes the run first, passing false as the second argument, and
                            // then its stored locations, both keyed by the local id.
                            runRepository.get().deleteRun(localId, false)
                                    .andThen(runLocationRepository.get().deleteLocations(localId))
                                    .andThen(Maybe.just(true))
                        }
                    }
            sources.add(maybe)
        }

        // concat subscribes to one id's chain at a time, in order, and the Boolean outcomes are
        // discarded.
        return Maybe.concat(sources).ignoreElements()
    }

    /**
     * Downloads the requested runs, merges each into its local record (or a new blank one), fills
     * in mission text when the event name is missing, and saves the run with its locations
     * replaced.
     */
    private fun fetchAndSave(runsToFetch: Set<Long>): Completable {
        return runRequestManager.get().getRuns(runsToFetch)
                .observeOn(Schedulers.computation())
                .filter { runTransport -> runTransport.id != null }
                .flatMap { runTransport ->
                    val runId = runTransport.id ?: return@flatMap Flowable.empty()
                    runRepository.get().getRunByRemoteId(runId).toFlowable()
                            .defaultIfEmpty(RunRecord())
                            .flatMap { run ->
                                val combined = ZombieLinkHelper.convertFromTransport(runTransport, run, playerRepository.get().currentPlayer)
                                val mergedRun = combined.first
                                val locationRecords = combined.second
                                // fill in missing event names from the mission script
                                val missionCode = mergedRun.mission
                                val runName = mergedRun.eventName
                                // The script lookup happens only when a mission code is present
                                // and the merged event name is null or empty; otherwise the merged
                                // pair passes straight through.
                                if (missionCode != null && missionCode.isNotEmpty() && (runName == null || runName.isEmpty())) {
                                    return@flatMap documentBundleRepository.get().getDocumentBundle(missionCode).firstElement()
                                            .map { documentBundle ->
                                                val script = documentBundle.script
                                                mergedRun.eventName = script.metadata.title
                                                // runName is taken from the previously stored record
                                                // run, not from the merged one.
                                                mergedRun.runName = run.eventName
                                                mergedRun.shareText = script.metadata.shareText

                                                val scenes = script.scenes
                                                if (scenes != null) {
                                                    val sceneHash = HashMap<String, SceneScript>(scenes.size)
                                                    for (scene in scenes) {
                                                        // Scenes are indexed by identifier, so if two scenes
                                                        // share one, the later scene wins.
                                                        sceneHash[scene.identifier] = scene
                                                    }
                                                    mergedRun.audioEvents?.forEach { audioEventRecord ->
                                                        sceneHash[audioEventRecord.sceneIdentifier]?.let {
                                                            audioEventRecord.preCompletionTitle = it.preCompletionTitle
                                                            audioEventRecord.postCompletionTitle = it.postCompletionTitle
                                                            // Audio events whose scene identifier is missing
                                                            // from the script keep their existing titles and
                                                            // caption.
                                                            audioEventRecord.caption = it.postCompletionShortSummary
                                                        }
                                                    }

                                                }

                                                Pair(mergedRun, locationRecords)
                                            }
                                            .toFlowable()
                                }
                                return@flatMap Flowable.just(Pair(mergedRun, locationRecords))
                            }
                }
                .flatMap { runDataSet ->
                    val run = runDataSet.first
                    val locations = runDataSet.second
                    // A merged run that is not ready for saving is logged and skipped without an
                    // error, so the rest of the batch continues.
                    if (run.isReadyForSaving) {
                        // The run is saved first, then its stored locations are deleted and
                        // replaced with the downloaded ones.
                        return@flatMap runRepository.get().save(run, true)
                                .andThen(runLocationRepository.get().deleteThenAddLocations(run.localId, locations))
                                .andThen(Flowable.just(true))
                    } else {
                        Log.w(TAG, "Attempted to save an invalid RunRecord!: $run")
                        return@flatMap Flowable.just(false)
                    }
                }
                .ignoreElements()
    }

    /**
     * Sends local metrics for each run flagged UPDATE_SERVER and stores the version number the
     * server returns. Runs without a server id or a local record are skipped.
     */
    private fun updateRunMetrics(runs: List<RunInfoTransport>): Completable {
        val maybes = ArrayList<Maybe<Boolean>>()
        for (run in runs) {
            val id = run.id ?: continue
            val maybe = runRepository.get().getRunByRemoteId(id)
                    .flatMap { localRun ->
                        runRequestManager.get().updateRunMetrics(id, ZombieLinkHelper.convertToRunMetrics(localRun))
                                .map { runMetrics ->
                                    runMetrics.version?.let { localRun.version = it }
                                    localRun
                                }
                                .flatMap {serverRun ->
                                    if (serverRun.isReadyForSaving) {
                                        return@flatMap runRepository.get().save(serverRun, true).andThen(Maybe.just(true))
                                    } else {
                                        Log.w(TAG, "Attempted to save an invalid RunRecord!: $serverRun")
                                        return@flatMap Maybe.just(false)
                                    }
                                }
                    }
            maybes.add(maybe)
        }
        // Requests go one at a time, in list order.
        return Maybe.concat(maybes).ignoreElements()
    }

    /**
     * For each workout, looks up the first completed run for its mission and marks the workout
     * completed on that run's start time. Workouts with no completed run emit nothing and are left
     * unchanged.
     */
    private fun updateWorkouts(): Completable {
        return workoutRepository.get().all
                .firstElement()
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMapMaybe { workoutRecord ->
                    runRepository.get().getFirstCompletedRunForMission(workoutRecord.missionCode)
                            .map { runRecord -> Pair.create(workoutRecord.missionCode, runRecord.startTime) }
                }
                .flatMapMaybe { missionCodeAndStartTime ->
                    workoutRepository.get().findByMission(missionCodeAndStartTime.first)
                            .map { workoutRecord ->
                                workoutRecord.completed = missionCodeAndStartTime.second != null
                                // completed is true only when the run has a start time;
                                // completedDate copies that time, including null.
                                workoutRecord.completedDate = missionCodeAndStartTime.second
                                workoutRecord
                            }
                            .flatMap { workoutRecord ->
                                workoutRepository.get().update(workoutRecord)
                                        .andThen(Maybe.just(true))
                            }
                }
                .ignoreElements()
    }

    /**
     * Uploads each new local run with its locations, then saves the server id and version locally
     * and marks the run uploaded. Errors are reported and swallowed so the remaining sync steps
     * still run.
     */
    private fun create(runs: List<RunInfoTransport>): Completable {
        val localIds = LinkedHashSet<String>()
        for (run in runs) {
            val localId = run.localId
            if (localId != null) {
                localIds.add(localId)
            }
        }
        val maybes = ArrayList<Maybe<RunRecord>>()
        for (localId in localIds) {
            maybes.add(runRepository.get().getRunByLocalId(localId))
        }

        // The local run lookups are concatenated, so runs are uploaded one by one in the order
        // their local ids first appeared.
        return Maybe.concat(maybes)
                // runs without an end time (e.g. the app died mid-run) are skipped
                .filter { run ->
                    run.endTime != null
                }
                .flatMap { run ->
                    val sources = runLocationRepository.get().getAllForRun(run.localId)
                            .firstElement()
                            .map { locationRecords -> ZombieLinkHelper.convertToTransport(run, locationRecords) }
                            .flatMap { runRequestManager.get().createRun(it).map { runTransport -> Pair(run, runTransport) } }
                            .flatMap { runTransportData ->
                                runRepository.get().getRunByLocalId(runTransportData.first.localId).map { localRun ->
                                    val runTransport = runTransportData.second
                                    // The server id and version are only copied when present, but
                                    // isUploaded is set whatever comes back.
                                    runTransport.id?.let { localRun.id = it }
                                    runTransport.version?.let { localRun.version = it }
                                    localRun.isUploaded = true
                                    localRun
                                }
                            }
                    // If the location query or the upload yields nothing, this run emits nothing
                    // and is not saved.
                    sources.toFlowable()
                }
                .flatMap { run ->

                    if (run.isReadyForSaving) {
                        // Runs that are not ready for saving are logged and skipped, so a bad
                        // record does not stop later uploads.
                        runRepository.get().save(run, true).andThen(Flowable.just(true))
                    } else {
                        Log.w(TAG, "Attempted to save an invalid RunRecord!: $run")
                        Flowable.just(false)
                    }
                }
                .ignoreElements()
                .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
                .onErrorComplete()
    }

    companion object {
        /**
         * Public tag attached to each queued sync request, so the work can be looked up or
         * cancelled by tag.
         */
        const val RUN_LOG_SYNC_TAG = "RUN_LOG_SYNC_TAG"

        /**
         * Name of the shared preferences file that holds the last sync time.
         */
        private const val LAST_SYNC_PREF_KEY = "LAST_SYNC_PREF_KEY"
        /**
         * Key under which the last sync time is stored as epoch milliseconds.
         */
        private const val LAST_SYNC_KEY = "LAST_SYNC_KEY"
        private const val TAG = "RunSyncManager"
    }
}
