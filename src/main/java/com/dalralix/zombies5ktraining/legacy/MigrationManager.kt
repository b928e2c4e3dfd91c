/*
 * Copies data from a legacy Realm database into the Room database and reports whether the user
 * counts as having bought the app. migrateIfNeeded checks for the Realm file. It then, on the IO
 * scheduler, copies players, workouts, runs and run locations in that order. Each step inserts
 * Room records through the dao and deletes the copied Realm objects, and the whole Realm is
 * deleted at the end. Purchase status is true when an enabled legacy package is installed, or when
 * a shared-preferences flag says one was seen before; isLegacyAppInstalled sets that flag whenever
 * it finds the package.
 */
package com.dalralix.zombies5ktraining.legacy

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import com.dalralix.zombies5ktraining.app.account.model.Player
import com.dalralix.zombies5ktraining.app.workout.model.Instruction
import com.dalralix.zombies5ktraining.app.workout.model.Workout
import com.dalralix.zombies5ktraining.app.workout.run.model.Run
import com.dalralix.zombies5ktraining.app.workout.run.model.RunLocation
import com.dalralix.zombies5ktraining.data.AudioEventRecord
import com.dalralix.zombies5ktraining.data.CompletionCriteriaNew
import com.dalralix.zombies5ktraining.data.ExerciseNew
import com.dalralix.zombies5ktraining.data.InstructionNew
import com.dalralix.zombies5ktraining.data.PauseEventRecord
import com.dalralix.zombies5ktraining.data.PlayerRecord
import com.dalralix.zombies5ktraining.data.RoomDb
import com.dalralix.zombies5ktraining.data.RunLocationRecord
import com.dalralix.zombies5ktraining.data.RunRecord
import com.dalralix.zombies5ktraining.data.WorkoutRecord

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmResults

import java.io.File
import java.util.Date

import javax.inject.Inject
import javax.inject.Provider

/**
 * Room and Realm are taken from providers on use rather than held, so a Realm instance is only
 * obtained once a migration actually runs.
 */
class MigrationManager @Inject constructor(
    private val context: Context,
    private val roomProvider: Provider<RoomDb>,
    private val realmProvider: Provider<Realm>
): MembershipManager.AppPurchaseStatusProvider {

    companion object {
        private const val TAG: String = "MigrationManager"
        private const val KEY_MIGRATED = "migrated"
        private const val PREFERENCES_FILE = "license_prefs"
        private const val LEGACY_PACKAGE_NAME = "com.dalralix.zombies5k"

        /**
         * Looks only for the file name default.realm in the app's files directory; migrateIfNeeded
         * uses this check so that nothing is opened when there is nothing to migrate.
         */
        fun realmDbExists(context: Context): Boolean {
            val realmFile = File(context.filesDir, "default.realm")
            return realmFile.exists()
        }
    }

    /**
     * Every read calls the provider again; whether that yields the same database object depends on
     * how the provider is bound.
     */
    val roomDb: RoomDb get() = roomProvider.get()

    /**
     * Reads the preference file on each access, and writes with apply, which does not block; the
     * code only ever stores true, so once set the flag stays set.
     */
    private var appPresentPreference: Boolean
        get() {
            return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
                .getBoolean(KEY_MIGRATED, false)
        }

        set(value) {
            context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_MIGRATED, value).apply()
        }


    /**
     * Emits one value computed when the property is read and then completes, so a later install or
     * removal of the legacy app is not reflected in that stream.
     */
    override val hasPurchasedApp: Flowable<Boolean>
        get() = Flowable.just(haspurchased)

    override fun checkForPurchasedApp() {
        isLegacyAppInstalled() // only sets the stored flag when the legacy app is found
    }

    val haspurchased: Boolean
        get() {
            // isLegacyAppInstalled runs first and may store the flag; after the legacy app has
            // been seen once, this stays true even if that app is later removed.
            return isLegacyAppInstalled() || appPresentPreference
        }

    fun isLegacyAppInstalled(): Boolean {
        // Scans every installed application; a disabled copy of the legacy package does not count.
        val pinfo = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        for (applicationInfo in pinfo) {
            if (applicationInfo.enabled && LEGACY_PACKAGE_NAME == applicationInfo.packageName) {
                appPresentPreference = true
                return true
            }
        }
        return false
    }

    /**
     * The parameter shadows the injected context. With no Realm file this completes at once;
     * otherwise no work happens until subscription, and the work then runs on the IO scheduler.
     */
    fun migrateIfNeeded(context: Context): Completable {
        if (!realmDbExists(context)) {
            return Completable.complete()
        } else {
            return Completable.create { emitter ->
                var realm: Realm? = null
                try {
                    realm = realmProvider.get()
                    // each data type is migrated in its own transaction
                    realm.executeTransaction { migratePlayerData(it) }
                    realm.executeTransaction { migrateWorkouts(it) }
                    realm.executeTransaction { migrateRuns(it) }
                    realm.executeTransaction { migrateRunLocations(it) }

                    // Earlier transactions are already committed when a later one fails, so their
                    // objects are gone from Realm and present in Room; a rerun copies only what
                    // remains.
                    deleteRealm(realm)
                    emitter.onComplete()
                } catch (e: Exception) {
                    Log.e(TAG, "Error attempting to migrate Realm database!", e)
                    // Closes only when an instance was obtained and deleteRealm has not already
                    // closed it, then passes the failure to the subscriber.
                    if (realm != null && !realm.isClosed) realm.close()
                    emitter.onError(e)
                }
            }.subscribeOn(Schedulers.io())
        }
    }

    fun deleteRealm(realm: Realm) {
        // The configuration is read before closing, since deleteRealm needs it and Realm refuses
        // to delete a file that still has open instances.
        val configuration = realm.configuration
        realm.close()
        Realm.deleteRealm(configuration)
    }

    fun migratePlayerData(realmInstance: Realm) {
        // Inserts and the final delete share the caller's transaction; if an insert throws,
        // executeTransaction cancels it, so the players stay in Realm.
        val players: RealmResults<Player> = realmInstance.where(Player::class.java).findAll()
        for (player in players) {
            roomDb.dao().insertPlayer(
                PlayerRecord(player.id, player.email, player.username, player.lastLogin)
            )
        }
        players.deleteAllFromRealm()
    }

    fun migrateWorkouts(realm: Realm) {
        val workouts = realm.where(Workout::class.java).findAll()
        for (workout in workouts) {
            // A mission code takes priority as the Room id; for example, a workout with no mission
            // code and local id X is stored under X.
            val localId = workout.missionCode ?: workout.localId
            val summary = workout.summary
            val postCompletionSummary = workout.postCompletionSummary
            val briefing = workout.briefing
            val diary = workout.diary
            val missionCode = workout.missionCode
            val completed = workout.isCompleted
            // Flattens the nested Realm instruction and exercise objects into plain lists held by
            // the Room record.
            val instructions: List<InstructionNew> =
                workout.instructions.map { instruction: Instruction ->
                    val repetitions: Int = instruction.repetitions
                    val exercises = instruction.exercises.map { exercise ->
                        ExerciseNew(
                            exercise.code,
                            exercise.type,
                            exercise.title,
                            exercise.durationInSeconds
                        )
                    }
                    InstructionNew(repetitions, exercises)
                }
            val weekNumber = workout.weekNumber
            val workoutNumber = workout.workoutNumber
            val locked = workout.isLocked
            val isPurchased = workout.isPurchased
            val completedDate = workout.completedDate
            // A missing order is stored as -1.
            val order = workout.order ?: -1
            val completionCriteria = workout.completionCriteria
            // Stays null when the workout has no completion criteria.
            val criteria = completionCriteria?.let {
                CompletionCriteriaNew(it.type, it.value)
            }

            val record = WorkoutRecord(
                localId, summary, postCompletionSummary, briefing, diary,
                missionCode, completed, instructions, weekNumber,
                workoutNumber, locked, isPurchased, completedDate,
                order, criteria
            )
            roomDb.dao().insertWorkout(record)
        }
        workouts.deleteAllFromRealm()
    }

    fun migrateRuns(realm: Realm) {
        val runs = realm.where(Run::class.java).findAll()
        for (run in runs) {
            val localId = run.localId
            val remoteId = run.remoteId
            // Missing values get defaults here and below: version becomes "initial", start time
            // becomes the moment of migration, and anonymity becomes false.
            val version = run.version ?: "initial"
            val startTime = run.startTime ?: Date()
            val endTime = run.endTime
            val isPublic = run.isPublic
            val isAnonymous = run.isAnonymous ?: false
            val playerId = run.playerId
            val mission = run.mission
            val steps = run.steps
            val totalDistanceValue = run.totalDistance?.value
            // Units are stored by enum name; the value is null when either the distance or its
            // unit is missing, and the time unit below is handled the same way.
            val totalDistanceUnit = run.totalDistance?.distanceUnit?.name
            val calorieValue = run.totalCalorieValue
            val totalTimeValue = run.totalTime?.value
            val totalTimeUnit = run.totalTime?.timeUnit?.name
            val runProgressPercentage = run.runProgressPercentage
            val eventName = run.eventName
            val runName = run.runName
            val runThumbnailUrl = run.runThumbnailUrl
            val completed = run.isCompleted
            val uploaded = run.isUploaded
            val shareText = run.shareText
            val runImageUrl = run.runImageUrl
            val gpsDataUrl = run.gpsDataUrl
            val race = run.isRace
            val hasChanges = run.hasChanges()

            // An audio event without a start time gets the current time, and a missing event list
            // becomes an empty list; pause events below follow the same rules.
            val audioEvents = run.audioEvents?.map { event ->
                val startTime = event.startTime ?: Date()
                AudioEventRecord(
                    startTime, event.endTime, event.preCompletionTitle,
                    event.postCompletionTitle, event.artworkPath,
                    event.caption, event.iconId?.name, event.sceneIdentifier,
                    event.isCompleted
                )
            } ?: listOf()

            val pauseEvents = run.pauseEvents?.map { event ->
                PauseEventRecord(event.startTime ?: Date(), event.endTime)
            } ?: listOf()

            val runRecord = RunRecord(
                localId, remoteId, version, startTime, endTime, isPublic,
                isAnonymous, playerId, mission, steps, totalDistanceValue,
                totalDistanceUnit, calorieValue, totalTimeValue,
                totalTimeUnit, runProgressPercentage, eventName, runName,
                runThumbnailUrl, completed, uploaded, shareText,
                runImageUrl, gpsDataUrl, race, hasChanges, audioEvents, pauseEvents
            )
            roomDb.dao().insertRun(runRecord)
        }
        runs.deleteAllFromRealm()
    }

    fun migrateRunLocations(realm: Realm) {
        val runLocations = realm.where(RunLocation::class.java).findAll()
        for (runLocation in runLocations) {
            val localId = runLocation.localId
            // A missing provider is stored as "Unknown", and a missing time, latitude or longitude
            // is stored as zero.
            val provider = runLocation.provider ?: "Unknown"
            // A location must belong to a stored run (foreign key), so one without a run id stays behind.
            val runLocalId = runLocation.runLocalId ?: continue
            val time = runLocation.time ?: 0L
            val latitude = runLocation.latitude ?: 0.0
            val longitude = runLocation.longitude ?: 0.0
            val altitude = runLocation.altitude
            val accuracy = runLocation.accuracy
            val speed = runLocation.speed
            val bearing = runLocation.bearing
            val elevation = runLocation.elevation

            val record = RunLocationRecord(
                localId, provider, runLocalId, time, latitude, longitude,
                altitude, accuracy, speed, bearing, elevation
            )
            roomDb.dao().insertRunLocation(record)
        }
        // Deletes every location the query found, including ones skipped above for having no run
        // id.
        runLocations.deleteAllFromRealm()
    }
}
