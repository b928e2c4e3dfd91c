/*
 * Wraps Room DAO access to per-run location records in RxJava types. Each read or write runs on
 * the io scheduler and is delivered on the Android main thread. The writes are deferred
 * Completables, so nothing happens until a caller subscribes.
 */
package com.dalralix.zombies5ktraining.app.workout.run

import com.dalralix.zombies5ktraining.data.RoomDao
import com.dalralix.zombies5ktraining.data.RoomDb
import com.dalralix.zombies5ktraining.data.RunLocationRecord
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

class RunLocationRepository @Inject constructor(
    private val roomProvider: Provider<RoomDb>
){
    companion object {
        const val RUN_LOCAL_ID = "runLocalId"
    }

    /**
     * Resolved through the provider on every read instead of being cached in a field.
     */
    private val dao : RoomDao
    get() = roomProvider.get().dao()

    fun getAllForRun(runLocalId: String): Observable<List<RunLocationRecord>> {
        val query = dao.getRunLocations(runLocalId)
        return query.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun addLocation(runLocation: RunLocationRecord): Completable {
        // fromAction defers the insert until subscription, and each new subscription inserts
        // again.
        return Completable.fromAction {
            dao.insertRunLocation(runLocation)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun downloadLocationData(localId: String, gpsDataUrl: String) {
    }

    fun deleteLocations(runLocalId: String): Completable {
        return Completable.fromAction {
            dao.deleteRunLocations(runLocalId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteThenAddLocations(runLocalId: String,
                               locations: List<RunLocationRecord>): Completable {
        return Completable.fromAction {
            // Running the delete and insert in one transaction keeps the swap atomic. If the
            // insert throws, the deletion rolls back and the error reaches the Completable's
            // onError.
            roomProvider.get().runInTransaction {
                dao.deleteRunLocations(runLocalId)
                dao.insertRunLocations(locations)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
