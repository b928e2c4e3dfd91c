/*
 * Declares the Room queries for the Player, Workout, Run, Location and EmailSubscription tables,
 * and Room generates the implementation. Methods with plain return types run synchronously on the
 * calling thread. Observable queries re-emit whenever a table they read changes, while Maybe and
 * Single queries run once on subscription. Run rows are found two ways: String overloads match the
 * local id column and Long overloads match remoteId.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class RoomDao {

    /**
     * REPLACE deletes any row with the same primary key id and inserts this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlayer(player: PlayerRecord)

    @Query("SELECT * FROM Player")
    abstract fun getPlayers(): List<PlayerRecord>

    /**
     * Returns null when no player has that id.
     */
    @Query("SELECT * FROM Player where Player.id = :id")
    abstract fun getPlayer(id: Long): PlayerRecord?

    @Query("SELECT * FROM Player where Player.email = :email")
    abstract fun getPlayer(email: String): PlayerRecord?

    @Update
    abstract fun updatePlayer(player: PlayerRecord)

    /**
     * There is no WHERE clause, so the flag is written to every Workout row.
     */
    @Query("UPDATE Workout SET currentPurchasedOverrideRemoveAds = :purchased")
    abstract fun updateAllPurchased(purchased: Boolean)

    /**
     * A workout whose primary key already exists replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE,
    entity = WorkoutRecord::class)
    abstract fun insertWorkout(workout: WorkoutRecord)

    @Update
    abstract fun updateWorkout(workout: WorkoutRecord)

    @Query("SELECT * FROM Workout")
    abstract fun getWorkouts(): List<WorkoutRecord>

    @Query("SELECT * FROM Workout")
    abstract fun observeWorkouts(): Observable<List<WorkoutRecord>>

    /**
     * Compares the mission code with the id column, so it finds the same row as fetchWorkout with
     * that string.
     */
    @Query("SELECT * FROM Workout WHERE id = :missionCode")
    abstract fun getWorkoutByCode(missionCode: String): WorkoutRecord?

    @Query("SELECT * FROM Workout WHERE id = :missionCode")
    abstract fun observeWorkoutByCode(missionCode: String): Maybe<WorkoutRecord>

    @Query("SELECT * FROM Workout WHERE id = :id")
    abstract fun fetchWorkout(id: String): WorkoutRecord?

    @Query("SELECT * FROM Workout WHERE id = :id")
    abstract fun observeWorkout(id: String): Maybe<WorkoutRecord>

    /**
     * FAIL makes a duplicate primary key throw instead of overwriting the stored run.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    abstract fun insertRun(run: RunRecord)

    /**
     * Room inserts the list in one transaction, so a single conflicting run throws and none of the
     * batch is kept.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    abstract fun insertRuns(runs: List<RunRecord>)

    /**
     * Selects runs whose remoteId is NULL or -1 and that also have no playerId.
     */
    @Query("SELECT * FROM Run WHERE (remoteId IS NULL OR remoteId = -1) AND playerId IS NULL")
    abstract fun getAnonymousRuns(): Observable<List<RunRecord>>

    @Update
    abstract fun updateRun(run: RunRecord)

    /**
     * The String overload matches the local id, and the Long overload below matches remoteId.
     */
    @Query("SELECT * FROM Run WHERE id = :localId")
    abstract fun fetchRun(localId: String): RunRecord?

    @Query("SELECT * FROM Run WHERE remoteId = :id")
    abstract fun fetchRun(id: Long): RunRecord?

    @Query("SELECT * FROM Run WHERE id = :localId")
    abstract fun getRun(localId: String): Maybe<RunRecord>

    @Query("SELECT * FROM Run WHERE remoteId = :id")
    abstract fun getRun(id: Long): Maybe<RunRecord>

    /**
     * usc is sorted ascending and Maybe keeps only the first row, so this yields the finished run
     * with the smallest usc for the mission, or completes empty.
     */
    @Query("SELECT * FROM Run WHERE missionId = :missionCode AND finished = 1 ORDER BY usc")
    abstract fun getRecentRunForMission(missionCode: String): Maybe<RunRecord>

    @Query("SELECT * FROM Run ORDER BY usc")
    abstract fun getRuns(): List<RunRecord>

    @Query("SELECT * FROM Run ORDER BY usc")
    abstract fun observeRuns(): Observable<List<RunRecord>>

    @Query("SELECT * FROM Run WHERE finished = 1 ORDER BY usc")
    abstract fun observeFinishedRuns(): Observable<List<RunRecord>>

    /**
     * A single-row Observable emits nothing while no row matches, then emits again on each change
     * to Run.
     */
    @Query("SELECT * FROM Run WHERE id = :localId")
    abstract fun observeRun(localId: String): Observable<RunRecord>

    @Query("SELECT * FROM Run WHERE remoteId = :id")
    abstract fun observeRun(id: Long): Observable<RunRecord>

    @Query("DELETE FROM Run WHERE id = :localId")
    abstract fun deleteRun(localId: String)

    /**
     * An empty set matches no rows and deletes nothing.
     */
    @Query("DELETE FROM Run WHERE id in (:localIds)")
    abstract fun deleteRuns(localIds: Set<String>)

    /**
     * In SQL, != is never true against NULL, so runs with a null playerId survive. For example,
     * deleting for player 7 removes rows of player 3 but keeps anonymous runs.
     */
    @Query("DELETE FROM Run WHERE playerId != :playerId")
    abstract fun deleteOtherPlayerRuns(playerId: Long)

    /**
     * Unfinished runs with a negative usc are left out.
     */
    @Query("SELECT * FROM Run WHERE usc >= 0 and finished = 0")
    abstract fun getUnfinishedRuns(): Observable<List<RunRecord>>

    @Query("SELECT * FROM Run where missionId = :missionCode and finished = 1")
    abstract fun getRunsForMission(missionCode: String): Observable<List<RunRecord>>

    /**
     * There is no ORDER BY, so which finished run comes first is left to SQLite.
     */
    @Query("SELECT * FROM Run where missionId = :missionCode and finished = 1")
    abstract fun getFirstCompletedRunForMission(missionCode: String): Maybe<RunRecord>

    /**
     * SQL SUM returns NULL, not 0, when no run is finished.
     */
    @Query("SELECT sum(distance) FROM Run where finished = 1")
    abstract fun getTotalRunDistance(): Single<Double>

    /**
     * Among runs with equal distance, the one returned is not defined by the query.
     */
    @Query("SELECT * FROM Run where finished = 1 order by distance DESC limit 1")
    abstract fun getLongestRun(): Maybe<RunRecord>

    /**
     * Replaces any existing location that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRunLocation(run: RunLocationRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRunLocations(runLocations: List<RunLocationRecord>)

    @Query("SELECT * FROM Location where runId = :runLocalId order by sequence")
    abstract fun getRunLocations(runLocalId: String): Observable<List<RunLocationRecord>>

    /**
     * Sorts by sequence across every run, so the sequences of different runs interleave.
     */
    @Query("SELECT * FROM Location order by sequence")
    abstract fun getRunLocations(): List<RunLocationRecord>

    /**
     * Orders by timestamp, unlike the sequence order used by getRunLocations.
     */
    @Query("SELECT * FROM Location order by timestamp")
    abstract fun observeRunLocations(): Observable<List<RunLocationRecord>>

    @Query("DELETE FROM Location WHERE runId = :runLocalId")
    abstract fun deleteRunLocations(runLocalId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEmailSubscription(emailSub: EmailSubscriptionRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEmailSubscriptions(subscriptions: List<EmailSubscriptionRecord>)

    @Query("SELECT * FROM EmailSubscription order by timestamp")
    abstract fun getEmailSubscriptions(): List<EmailSubscriptionRecord>

    @Query("SELECT * FROM EmailSubscription order by timestamp")
    abstract fun observeEmailSubscriptions(): Observable<List<EmailSubscriptionRecord>>

    /**
     * Only rows whose emailType is NewsUpdates change, whatever the method name suggests.
     */
    @Query("UPDATE EmailSubscription SET subscription = :isSubscribed WHERE emailType = 'NewsUpdates'")
    abstract fun updateAllSubscriptionStatus(isSubscribed: Boolean)

    /**
     * Every row of the given emailType gets the flag.
     */
    @Query("UPDATE EmailSubscription SET hasChanges = :hasChanges WHERE emailType = :emailType")
    abstract fun setSubscriptionHasChanges(emailType: String, hasChanges: Boolean)

    /**
     * Removes every subscription row, with no filter.
     */
    @Query("DELETE FROM EmailSubscription")
    abstract fun deleteEmailSubscriptions()

    /**
     * Reads the Workout table, not Run, and re-emits whenever Workout changes.
     */
    @Query("SELECT * FROM Workout WHERE finished = 0")
    abstract fun getIncompleteWorkouts(): Observable<List<WorkoutRecord>>
}
