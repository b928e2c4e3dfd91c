/*
 * Stores one location fix of a run as a row of the Location table and converts between that row
 * and android.location.Location. The runId column points at RunRecord's id column with cascade
 * delete, so deleting a run deletes its points. from builds a row from a fix. asLocation rebuilds
 * a fix, setting each optional field only when the row holds a value.
 */
package com.dalralix.zombies5ktraining.data

import android.location.Location
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "Location",
    indices = [Index("id")],
    foreignKeys = [ForeignKey(
        entity = RunRecord::class,
        parentColumns = ["id"],
        childColumns = ["runId"],
        onDelete = CASCADE
    )])
data class RunLocationRecord (
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val provider: String = "RunLocation Provider",
    @ColumnInfo(name = "runId") val runLocalId: String,
    @ColumnInfo(name = "timestamp") val time: Long,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double? = null,
    val accuracy: Float? = null,
    val speed: Float? = null,
    val bearing: Float? = null,
    val elevation: Double? = null
) {
    /** Points of a run are recorded in time order, so their time is their sequence. */
    var sequence: Long = time

    fun asLocation() = Location(provider).apply {
        time = this@RunLocationRecord.time
        longitude = this@RunLocationRecord.longitude
        latitude = this@RunLocationRecord.latitude
        this@RunLocationRecord.altitude?.let { altitude = it }
        this@RunLocationRecord.accuracy?.let { accuracy = it }
        this@RunLocationRecord.speed?.let { speed = it }
        this@RunLocationRecord.bearing?.let { bearing = it }
        // Elevation is applied after altitude, so when both are set the rebuilt Location's
        // altitude is the elevation.
        this@RunLocationRecord.elevation?.let { altitude = it }
    }

    companion object {
        /**
         * Each call gets a fresh random id. Accuracy is not copied, so it stays null. altitude
         * always takes loc.altitude, while elevation is set only when the fix reports an altitude
         * and is otherwise null.
         */
        fun from(loc: Location, runLocalId: String) = RunLocationRecord(
            provider = loc.provider,
            time = loc.time,
            latitude = loc.latitude,
            longitude = loc.longitude,
            speed = loc.speed,
            altitude = loc.altitude,
            bearing = loc.bearing,
            runLocalId = runLocalId,
            elevation = if (loc.hasAltitude()) loc.altitude else null
        )
    }
}
