/*
 * Holds one run as a Room row in table "Run" that also serializes with Gson, keyed locally by a
 * random UUID and remotely by a numeric id. Distance and time are stored as separate value and
 * unit-name columns, and the totalDistance and totalTime properties turn them into span objects
 * and back. update merges a newer copy into this one. It returns whether anything changed and sets
 * hasZombieLinkChanges when certain fields change. isReadyForSaving checks that the minimum fields
 * are present.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.DistanceUnit
import dalralix.com.runengine2.utils.TimeSpan

/**
 * The Index takes several column names, so it is one composite index. It uses the stored column
 * names (remoteId, usc, missionId), not the Kotlin property names.
 */
@Entity(tableName = "Run", indices = [Index("remoteId", "usc", "isAnonymous", "playerId", "missionId")])
data class RunRecord(
    @SerializedName("localId")
    @PrimaryKey @ColumnInfo(name = "id")
    val localId: String = UUID.randomUUID().toString(), // Auto generate UUID
    @SerializedName("id")
    @ColumnInfo(name = "remoteId")
    var id: Long = -1L,
    @SerializedName("version")
    var version: String = "initial",
    @SerializedName("start_time")
    @ColumnInfo(name = "usc")
    var startTime: Date = Date(),
    @SerializedName("end_time")
    var endTime: Date? = null,
    @SerializedName("is_public")
    var isPublic: Boolean? = null,
    @SerializedName("is_anonymous")
    var isAnonymous: Boolean = false,
    @SerializedName("playerId")
    var playerId: Long? = null,
    @SerializedName("mission")
    @ColumnInfo(name = "missionId")
    var mission: String? = null,
    @SerializedName("steps")
    var steps: Long? = null,
    @SerializedName("totalDistanceValue")
    @ColumnInfo(name = "distance")
    var totalDistanceValue: Double? = null,
    @SerializedName("totalDistanceUnit")
    var totalDistanceUnit: String? = null,
    @SerializedName("totalCalorieValue")
    var totalCalorieValue: Double? = null,
    @SerializedName("totalTimeValue")
    var totalTimeValue: Long? = null,
    @SerializedName("totalTimeUnit")
    var totalTimeUnit: String? = null,
    @SerializedName("runProgressPercentage")
    var runProgressPercentage: Int? = null,
    @SerializedName("eventName")
    var eventName: String? = null,
    @SerializedName("runName")
    var runName: String? = null,
    @SerializedName("runThumbnailUrl")
    var runThumbnailUrl: String? = null,
    @SerializedName("isCompleted")
    @ColumnInfo(name = "finished")
    var isCompleted: Boolean = false,
    @SerializedName("isUploaded")
    var isUploaded: Boolean = false,
    @SerializedName("shareText")
    var shareText: String? = null,
    @SerializedName("runImageUrl")
    var runImageUrl: String? = null,
    @SerializedName("gpsDataUrl")
    var gpsDataUrl: String? = null,
    @SerializedName("isRace")
    var isRace: Boolean? = null,
    @SerializedName("hasZombieLinkChanges")
    var hasZombieLinkChanges: Boolean? = false,
    @SerializedName("audioEvents")
    var audioEvents: List<AudioEventRecord>? = null,
    @SerializedName("pauses")
    var pauses: List<PauseEventRecord>? = null
) {

    // A missing unit yields null even when a value is stored. A unit with a null value yields a
    // span of 0.0. valueOf throws IllegalArgumentException if the stored unit string is not a
    // DistanceUnit constant name.
    var totalDistance: DistanceSpan?
        get() {
            totalDistanceUnit ?: return null

            return DistanceSpan(DistanceUnit.valueOf(totalDistanceUnit!!), totalDistanceValue ?: 0.0)
        }
        set(value) {
            // Assigning null clears both the value and the unit columns. The getter parses the
            // unit back with valueOf, so the text written here must match a constant name.
            this.totalDistanceValue = value?.value
            this.totalDistanceUnit = value?.distanceUnit?.toString()
        }

    // Works like totalDistance, using java.util.concurrent.TimeUnit, whose toString is the
    // constant name. For example, unit "SECONDS" with a null value reads back as TimeSpan(SECONDS,
    // 0).
    var totalTime: TimeSpan?
        get() {
            totalTimeUnit ?: return null
            return TimeSpan(TimeUnit.valueOf(totalTimeUnit!!), totalTimeValue ?: 0L)
        }
        set(value) {
            this.totalTimeValue = value?.value
            this.totalTimeUnit = value?.timeUnit?.toString()
        }

    // A null time counts as 0 and fails the check. A distance of 0.0 still passes because only
    // null is rejected.
    val isReadyForSaving: Boolean get() {
        return !mission.isNullOrEmpty() && totalDistanceValue != null && (totalTimeValue
            ?: 0L) > 0L
    }

    // A null argument returns false without touching anything. Most fields are copied only when
    // the incoming value is non-null, positive, non-empty or true, so a sparse newer record cannot
    // erase data. version, startTime and isAnonymous are copied whenever they differ.
    // hasZombieLinkChanges is only ever set to true here, never cleared.
    fun update(newer: RunRecord?): Boolean {
        if (newer == null) return false
        var updated = false

        // The remote id is taken only when positive, so a newer record still holding the default
        // -1 keeps an already assigned id.
        if (newer.id > 0 && newer.id != this.id) {
            this.id = newer.id
            this.hasZombieLinkChanges = true
            updated = true
        }
        // Copied whenever it differs, so a newer record still at the default "initial" overwrites
        // a later version.
        if (newer.version != this.version) {
            this.version = newer.version
            updated = true
        }
        if (newer.startTime != this.startTime) {
            this.startTime = newer.startTime
            this.hasZombieLinkChanges = true
            updated = true
        }
        if (newer.endTime !== null && newer.endTime != this.endTime) {
            this.endTime = newer.endTime
            this.hasZombieLinkChanges = true
            updated = true
        }
        if (newer.isPublic !== null && newer.isPublic != this.isPublic) {
            this.isPublic = newer.isPublic
            updated = true
        }
        if (newer.mission != null && newer.mission != this.mission) {
            this.mission = newer.mission
            this.hasZombieLinkChanges = true
            updated = true
        }
        if (newer.playerId != null && newer.playerId != this.playerId) {
            this.playerId = newer.playerId
            this.hasZombieLinkChanges = true
            updated = true
        }
        if (newer.eventName != null && newer.eventName != this.eventName) {
            this.eventName = newer.eventName
            updated = true
        }
        if (newer.runName != null && newer.runName != this.runName) {
            this.runName = newer.runName
            updated = true
        }
        if (newer.runThumbnailUrl != null && newer.runThumbnailUrl != this.runThumbnailUrl) {
            this.runThumbnailUrl = newer.runThumbnailUrl
            updated = true
        }
        if (newer.runImageUrl != null && newer.runImageUrl != this.runImageUrl) {
            this.runImageUrl = newer.runImageUrl
            updated = true
        }
        // A null steps value maps to -1, so null and zero are both ignored and only positive
        // counts replace the stored value.
        if ((newer.steps ?: -1L) > 0L && newer.steps != this.steps) {
            this.steps = newer.steps
            this.hasZombieLinkChanges = true
            updated = true
        }
        // A non-null incoming flag is copied whenever it differs from the stored one, including
        // when the stored one is null.
        if (newer.isRace != null && (this.isRace == null || newer.isRace != this.isRace)) {
            this.isRace = newer.isRace
            updated = true
        }
        // The incoming distance is compared and stored converted via
        // getValueDefaultUnits() under the default unit's name, so the merged record always holds
        // default-unit distances whatever unit arrived.
        if (newer.totalDistance != null && (newer.totalDistance!!.getValueDefaultUnits() != this.totalDistanceValue || DistanceSpan.getDefaultUnit().toString() != this.totalDistanceUnit)) {
            this.totalDistanceValue = newer.totalDistance!!.getValueDefaultUnits()
            this.totalDistanceUnit = DistanceSpan.getDefaultUnit().toString()
            this.hasZombieLinkChanges = true
            updated = true
        }
        // Unlike distance, time is kept in whatever unit the newer record uses. For example, (90,
        // SECONDS) replacing (1, MINUTES) counts as a change even though the durations are equal.
        if (newer.totalTime != null && (newer.totalTime!!.value != this.totalTimeValue || newer.totalTime!!.timeUnit.toString() != this.totalTimeUnit)) {
            this.totalTimeValue = newer.totalTime!!.value
            this.totalTimeUnit = newer.totalTime!!.timeUnit.toString()
            this.hasZombieLinkChanges = true
            updated = true
        }
        if (newer.runProgressPercentage != null && newer.runProgressPercentage != this.runProgressPercentage) {
            this.runProgressPercentage = newer.runProgressPercentage
            updated = true
        }
        // Only a change from false to true is applied, so a newer record cannot mark a run as not
        // uploaded.
        if (newer.isUploaded && newer.isUploaded != this.isUploaded) {
            this.isUploaded = newer.isUploaded
            updated = true
        }
        // Completion also only moves from false to true, and it flags a zombie-link change.
        if (newer.isCompleted && newer.isCompleted != this.isCompleted) {
            this.isCompleted = newer.isCompleted
            this.hasZombieLinkChanges = true
            updated = true
        }
        // Copied in both directions, unlike the other booleans, so a newer record's default false
        // resets it.
        if (newer.isAnonymous != this.isAnonymous) {
            this.isAnonymous = newer.isAnonymous
            updated = true
        }
        if (newer.shareText != null && newer.shareText != this.shareText) {
            this.shareText = newer.shareText
            updated = true
        }
        // Zero calories are treated like absent ones, so a stored non-zero total is never replaced
        // by 0.0.
        if (newer.totalCalorieValue != null && newer.totalCalorieValue != 0.0 && newer.totalCalorieValue != this.totalCalorieValue) {
            this.totalCalorieValue = newer.totalCalorieValue
            this.hasZombieLinkChanges = true
            updated = true
        }
        if (newer.gpsDataUrl != null && newer.gpsDataUrl != this.gpsDataUrl) {
            this.gpsDataUrl = newer.gpsDataUrl
            updated = true
        }
        // The whole list is replaced when the lists differ by equals. An empty incoming list is
        // ignored, so a merge cannot clear the stored pauses.
        if (newer.pauses != null && newer.pauses!!.isNotEmpty() && this.pauses != newer.pauses) {
            this.pauses = newer.pauses
            this.hasZombieLinkChanges = true
            updated = true
        }
        if (newer.audioEvents != null && newer.audioEvents!!.isNotEmpty() && this.audioEvents != newer.audioEvents) {
            this.audioEvents = newer.audioEvents
            this.hasZombieLinkChanges = true
            updated = true
        }

        // True if at least one field was copied, which tells the caller whether the merged record
        // needs saving.
        return updated
    }
}
