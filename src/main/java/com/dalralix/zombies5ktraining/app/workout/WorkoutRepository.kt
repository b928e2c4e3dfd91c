/*
 * Reads and writes workout records through a Room DAO. The DAO is taken from the database provider
 * on every access. The Rx methods run their DAO work on the IO scheduler and deliver results on
 * the Android main thread. updateWorkoutDataFromJSON merges the bundled card list into the stored
 * rows. JSON content wins, but purchase, lock, completion and id values are kept from existing
 * rows.
 */
package com.dalralix.zombies5ktraining.app.workout

import android.content.Context

import com.google.gson.GsonBuilder
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.data.RoomDao
import com.dalralix.zombies5ktraining.data.RoomDb
import com.dalralix.zombies5ktraining.data.WorkoutRecord

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID

import javax.inject.Inject
import javax.inject.Provider

class WorkoutRepository @Inject constructor(
    private val dbProvider: Provider<RoomDb>,
) {
    /**
     * Calls dbProvider.get() on each access rather than holding one DAO instance.
     */
    private val dao: RoomDao
        get() = dbProvider.get().dao()

    /**
     * Built once on first access. replay(1).refCount() shares one DAO subscription among all
     * observers, hands late subscribers the latest list at once, and drops the upstream when the
     * last observer leaves.
     */
    val all: Observable<List<WorkoutRecord>> by lazy {
        dao
            .observeWorkouts()
            .subscribeOn(Schedulers.io()).replay(1).refCount()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Looks up a workout by ID string within an Rx chain
     */
    fun findById(workoutId: String): Maybe<WorkoutRecord> {
        return dao.observeWorkout(workoutId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun findByMission(missionCode: String): Maybe<WorkoutRecord> {
        return dao.observeWorkoutByCode(missionCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setAllUnlocked(): Completable {
        return Completable.fromAction {
            dao.updateAllPurchased(true)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun setAllLocked(): Completable {
        return Completable.fromAction {
            dao.updateAllPurchased(false)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @Deprecated("Use Rx methods! Do not use on main thread")
    fun getWorkoutByMissionSync(missionCode: String): WorkoutRecord = dao.getWorkoutByCode(missionCode)!!

    @Deprecated("Use Rx methods! Do not use on main thread")
    fun updateWorkoutSync(workout: WorkoutRecord) = dao.updateWorkout(workout)

    fun update(workout: WorkoutRecord): Completable {
        return Completable.fromAction {
            // Fetch and write run in one transaction, so the insert-or-update choice matches the
            // row state it writes against.
            dbProvider.get().runInTransaction {
                val matchingRecord = dao.fetchWorkout(workout.id)
                if (matchingRecord == null) {
                    dao.insertWorkout(workout)
                } else {
                    // The stored record absorbs the incoming values and is the instance written
                    // back.
                    matchingRecord.update(workout)
                    dao.updateWorkout(matchingRecord)
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Updates the workout data database from the json data file
     * This is a heavy operation and should not be called on the main thread
     */
    @Throws(IOException::class)
    fun updateWorkoutDataFromJSON(context: Context) {
        // Keyed by mission code in JSON order. A repeated code replaces the earlier card but keeps
        // its first position. For cards A, B, A, the map holds A with order 2 and B with order 1.
        val workoutCards = LinkedHashMap<String, WorkoutRecord>()

        context.resources.openRawResource(R.raw.zr5k_cards ).use { `is` ->
            val reader = InputStreamReader(`is`)
            reader.use {
                val gson = GsonBuilder().create()
                val cards = gson.fromJson<Array<WorkoutRecord>>(it, Array<WorkoutRecord>::class.java)
                var order = 0
                for (card in cards) {
                    // order is the card's index in the JSON array and counts every card, including
                    // duplicates.
                    card.order = order
                    workoutCards[card.missionCode] = card
                    order++
                }
            }
        }

        val loadedWorkouts = dao.getWorkouts()

        for (workout in loadedWorkouts) {
            // Stored rows whose code is absent from the JSON are left unchanged. Removing matched
            // cards leaves only new cards for the insert loop.
            val jsonCard = workoutCards.remove(workout.missionCode) ?: continue

            // Only these user-state fields and the id come from the stored row. Every other field
            // is overwritten from the JSON card.
            jsonCard.purchased = workout.purchased
            jsonCard.isLocked = workout.isLocked
            jsonCard.completed = workout.completed
            jsonCard.completedDate = workout.completedDate
            jsonCard.id = workout.id

            dao.updateWorkout(jsonCard)
        }

        // These cards have no stored row, so each gets its mission code as id (the DAO's lookup by
        // mission code matches on id) before insert.
        for (workout in workoutCards.values) {
            workout.id = workout.missionCode
            dao.insertWorkout(workout)
        }
    }

}
