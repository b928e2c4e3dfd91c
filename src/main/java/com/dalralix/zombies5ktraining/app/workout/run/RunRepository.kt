/*
 * Wraps the Room DAO in RxJava streams that do database work on the io scheduler and deliver
 * results on the Android main thread. The list and aggregate streams are built lazily on first
 * access and shared through replay(1).refCount(), so every subscriber joins one DAO subscription
 * and gets the latest value while any subscriber remains. Writes go through save, which inserts or
 * updates inside a transaction, and through the delete, repair and migrate helpers. Remote ids of
 * runs deleted locally that still need syncing live in a synchronized set, loaded from
 * SharedPreferences once at construction and written back after each change.
 */
package com.dalralix.zombies5ktraining.app.workout.run

import android.content.Context
import android.util.Log
import com.dalralix.zombies5ktraining.data.RoomDao
import com.dalralix.zombies5ktraining.data.RunRecord
import com.dalralix.zombies5ktraining.data.RoomDb
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import dalralix.com.runengine2.utils.TimeSpan

class RunRepository @Inject constructor(private val roomProvider: Provider<RoomDb>, context: Context) {

    private val deletePendingPrefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    /**
     * Collections.synchronizedSet guards single calls only, so the add, remove and save sequences
     * below also lock on this set.
     */
    private val deletePendingRemoteIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    /**
     * Calls roomProvider.get() on every access, so each query uses whatever database the provider
     * returns at that moment.
     */
    private val dao: RoomDao
        get() = roomProvider.get().dao()

    init {
        // Entries that do not parse as Long are dropped silently, and a missing key yields an
        // empty set.
        deletePendingPrefs.getStringSet(PREF_KEY, HashSet<String>())?.forEach { it.toLongOrNull()?.let { deletePendingRemoteIds.add(it) } }
    }

    /**
     * asReversed gives a reversed view of the DAO list, so the DAO's last element comes first
     * here.
     */
    val allSortedNewestFirst: Observable<List<RunRecord>> by lazy {
        dao
                .observeRuns()
                .map { it.asReversed() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount()
    }

    /**
     * Shared the same way as allSortedNewestFirst but keeps the DAO's ordering.
     */
    val finishedRunsSync: Observable<List<RunRecord>> by lazy {
        dao
                .observeFinishedRuns()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount()
    }

    val longestRun: Observable<RunRecord> by lazy {
        dao.getLongestRun()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount()
    }

    val sumTotalDistances: Observable<Double> by lazy {
        dao.getTotalRunDistance()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount()
    }

    /**
     * The String overload of dao.getRun looks up by local id, while getRunByRemoteId uses the Long
     * overload for the remote id.
     */
    fun getRunByLocalId(localId: String): Maybe<RunRecord> {
        return dao
                .getRun(localId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeRunByLocalId(localId: String): Observable<RunRecord> {
        return dao
                .observeRun(localId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getRunByRemoteId(remoteId: Long): Maybe<RunRecord> {
        return dao
                .getRun(remoteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getFirstCompletedRunForMission(missionCode: String): Maybe<RunRecord> {
        return dao
                .getFirstCompletedRunForMission(missionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Nothing touches the database until the returned Completable is subscribed.
     */
    fun save(run: RunRecord, ignoreZombieLinkChanges: Boolean = false): Completable {
        // An invalid run is only logged, and the caller still gets a completed Completable, so
        // success does not prove a write happened.
        val completable = if (run.isReadyForSaving) {
            Completable.fromAction {
                // The transaction keeps the lookup and the insert or update together, so no other
                // transaction can slip in between them.
                roomProvider.get().runInTransaction {
                    var dbRun: RunRecord? = dao.fetchRun(run.localId)
                    // Falls back to the remote id only when it is positive, e.g. a run with a new
                    // localId but id 42 updates the stored row for 42 instead of adding a
                    // duplicate.
                    if (dbRun == null && run.id > 0) dbRun = dao.fetchRun(run.id)
                    if (dbRun == null) {
                        // Db cannot find entry with run.localId, so save now
                        dao.insertRun(run)
                    } else {
                        // Run has been found in the local db so perform an update
                        dbRun.update(run)
                        // Clearing the flag after the merge overrides any value that update copied
                        // from the incoming run.
                        if (ignoreZombieLinkChanges) {
                            dbRun.hasZombieLinkChanges = false
                        }
                        dao.updateRun(dbRun)
                    }
                }
            }
        } else {
            Log.w(TAG, "Attempted to save an invalid RunRecord!: $run")
            Completable.complete()
        }
        return completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Exposes the live set rather than a copy, so callers iterating it should hold its lock.
     */
    val deletePendingIds: Set<Long>
        get() = deletePendingRemoteIds

    private fun addPendingIds(pendingIdSet: Set<Long>) {
        // Holding the lock across the change and the save keeps the stored copy in step with the
        // memory set.
        synchronized(deletePendingRemoteIds) {
            deletePendingRemoteIds.addAll(pendingIdSet)
            savePendingIdData()
        }
    }

    fun removePendingId(pendingId: Long) {
        synchronized(deletePendingRemoteIds) {
            deletePendingRemoteIds.remove(pendingId)
            savePendingIdData()
        }
    }

    fun removePendingIds(pendingIdSet: Set<Long>) {
        synchronized(deletePendingRemoteIds) {
            deletePendingRemoteIds.removeAll(pendingIdSet)
            savePendingIdData()
        }
    }

    /**
     * The lock is reentrant, so calling this from the locked add and remove methods is fine.
     * apply() writes asynchronously.
     */
    private fun savePendingIdData() {
        synchronized(deletePendingRemoteIds) {
            val idStrings = ArrayList<String>(deletePendingRemoteIds.size)
            for (id in deletePendingRemoteIds) {
                idStrings.add(id.toString())
            }
            // A fresh set is handed to the preferences on each save instead of one that is later
            // changed.
            val set = HashSet(idStrings)
            deletePendingPrefs.edit().putStringSet(PREF_KEY, set).apply()
        }
    }

    fun deleteRun(localId: String, needsSync: Boolean): Completable {
        // If no run matches localId, the Maybe is empty and the Completable completes without
        // deleting anything.
        return dao.getRun(localId)
                .flatMapCompletable { runRecord ->
                    Completable.fromAction {
                        // Only runs with a positive remote id are recorded for syncing, so a run
                        // with id 0 is just deleted locally.
                        if (needsSync && runRecord.id > 0) {
                            addPendingIds(setOf(runRecord.id))
                        }
                        dao.deleteRun(runRecord.localId)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getMostRecent(missionCode: String): Maybe<RunRecord> = dao.getRecentRunForMission(missionCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A getter, so the one-minute cutoff is computed each time it is read.
     */
    private val unfinished: Observable<List<RunRecord>>
        get() {
            // Leave out runs started within the last minute, they may still be going
            val beforeDate = Date(System.currentTimeMillis() - 60000L)
            return dao.getUnfinishedRuns()
                    .map { list ->
                        list.filter { it.startTime.before(beforeDate) }
                    }
        }

    // Gives unfinished runs an end time from their start, total time and pauses, then stores them again
    fun repairCrashedRuns(): Completable {
        return Completable
                .fromObservable(unfinished.take(1)
                        .flatMap { Observable.fromIterable(it) }
                        .map {
                            // End = start + total time + finished pauses, e.g. start 10:00, total
                            // 20 min, pauses of 2 and 3 min, end 10:25.
                            var endMs: Long = it.startTime.time
                            val totalTime = if (it.totalTime == null) TimeSpan(TimeUnit.MILLISECONDS, 0) else it.totalTime
                            // A null totalTime counts as zero, so the end is then the start plus
                            // the pause lengths.
                            endMs += totalTime!!.timeUnit.toMillis(totalTime.value)
                            if (it.pauses != null) {
                                for (pause in it.pauses!!) {
                                    // Pauses with no end time add nothing.
                                    if (pause.endTime != null) {
                                        endMs += pause.endTime!!.time - pause.startTime.time
                                    }
                                }
                            }
                            it.endTime = Date(endMs)
                            dao.updateRun(it)
                            it
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun migrateAnonRunsToPlayer(playerId: Long): Completable {
        // A zero id fails before the database is touched.
        return if (playerId == 0L) {
            Completable.error(IllegalArgumentException("Player id must be non zero"))
        } else {
            dao.getAnonymousRuns()
                    .firstElement()
                    .flatMapCompletable { anonymousRuns ->
                        anonymousRuns.forEach {
                            it.playerId = playerId
                            it.isAnonymous = false
                        }
                        Completable.fromAction {
                            anonymousRuns.forEach { dao.updateRun(it) }
                        }
                    }
                    .doFinally { Log.d(TAG, "FINISHED migrateAnonRunsToPlayer") }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun deleteOtherUsersRuns(playerId: Long): Completable {
        return if (playerId == 0L) {
            Completable.error(IllegalArgumentException("Player id must be non zero"))
        } else {
            Completable.fromAction {
                // Which rows go is decided by the DAO query for this player id.
                dao.deleteOtherPlayerRuns(playerId)
            }.doFinally { Log.d(TAG, "FINISHED deleteOtherUsersRuns") }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    companion object {
        /**
         * These name the stored pending-delete ids, so renaming them leaves ids saved under the
         * old names unread.
         */
        private const val PREF_FILE = "DIDS"
        private const val PREF_KEY = "DID"
        private const val TAG = "RunRepository"
    }
}
