/*
 * Holds one snapshot of a run's progress and converts it to and from a wearable DataMap and an
 * Android Parcel. Optional values are nullable: the DataMap form leaves their keys out, while the
 * Parcel form writes -1 and its constructor turns any negative number back into null. Parsing a
 * DataMap also derives pace and speed the sender left out. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.dalralix.zombiesrunclient.wear.run

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.wearable.DataMap
import com.dalralix.zombiesrunclient.wear.util.PaceCalculator

class RunUpdate : Parcelable {
    var localId: String? = null
    var title: String? = null
    var status = 0
    var suppliesCount = 0
    var isMetric = false
    var isChase = false
    var distance: Double? = null
    /**
     * Divisor for derived speed in the DataMap constructor; when it is 0.0, speed becomes 0.0 and
     * no division happens.
     */
    var elapsed = 0.0
    var steps: Long? = null
    var speed: Double? = null
    var pace: Double? = null
    var chaseDistanceRemaining: Double? = null
    var chaseZombieDistance: Double? = null

    /**
     * A null DataMap leaves every field at its default. DISTANCE is read only when present, so
     * distance stays null when the key is missing.
     */
    constructor(data: DataMap?) {
        if (data != null) {
            // These keys are read without a presence check, so a missing one falls back to the
            // DataMap default: null for the title, 0 for the ints, false for the flags and 0.0 for
            // the time.
            title = data.getString(TITLE)
            status = data.getInt(STATUS)
            suppliesCount = data.getInt(SUPPLIES)
            isMetric = data.getBoolean(METRIC)
            isChase = data.getBoolean(CHASE)
            elapsed = data.getDouble(TIME)
            if (data.containsKey(DISTANCE)) {
                distance = data.getDouble(DISTANCE)
            }
            if (data.containsKey(SPEED)) {
                speed = data.getDouble(SPEED)
            }
            if (data.containsKey(PACE)) {
                pace = data.getDouble(PACE)
            }
            // Pace is derived only when the sender sent none: from the sent speed if there is one,
            // otherwise from distance and elapsed time; with neither, pace stays null.
            if (pace == null && speed != null) {
                pace = speed?.let { PaceCalculator.getPaceFromSpeed(it, isMetric) }
            } else if (pace == null) {
                pace = distance?.let { PaceCalculator.getPaceFromSpeed(it, elapsed, isMetric) }
            }
            // Speed is derived after pace, so a derived speed never feeds the pace. Zero elapsed
            // time gives 0.0 even without distance; otherwise distance 1000.0 over elapsed 250.0
            // gives 4.0, and no distance leaves it null.
            if (speed == null) {
                speed = when {
                    elapsed == 0.0 -> 0.0
                    distance != null -> distance?.div(elapsed)
                    else -> null
                }
            }
            if (data.containsKey(STEPS)) {
                steps = data.getLong(STEPS)
            }
            if (data.containsKey(LOCAL_ID)) {
                localId = data.getString(LOCAL_ID)
            }
            if (data.containsKey(CHASE_DISTANCE_REMAINING)) {
                chaseDistanceRemaining = data.getDouble(CHASE_DISTANCE_REMAINING)
            }
            if (data.containsKey(CHASE_ZOMBIE_DISTANCE)) {
                chaseZombieDistance = data.getDouble(CHASE_ZOMBIE_DISTANCE)
            }
        }
    }

    constructor()

    /**
     * Reads values in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) {
        localId = parcel.readString()
        title = parcel.readString()
        status = parcel.readInt()
        suppliesCount = parcel.readInt()
        isMetric = parcel.readByte().toInt() != 0
        isChase = parcel.readByte().toInt() != 0
        distance = parcel.readDouble()
        elapsed = parcel.readDouble()
        steps = parcel.readLong()
        speed = parcel.readDouble()
        pace = parcel.readDouble()
        chaseDistanceRemaining = parcel.readDouble()
        chaseZombieDistance = parcel.readDouble()
        // Negative values are written for missing optional values
        if (distance != null && distance!! < 0) {
            distance = null
        }
        if (steps != null && steps!! < 0) {
            steps = null
        }
        if (chaseDistanceRemaining != null && chaseDistanceRemaining!! < 0) {
            chaseDistanceRemaining = null
        }
        if (chaseZombieDistance != null && chaseZombieDistance!! < 0) {
            chaseZombieDistance = null
        }
        if (speed != null && speed!! < 0) {
            speed = null
        }
        if (pace != null && pace!! < 0) {
            pace = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localId)
        dest.writeString(title)
        dest.writeInt(status)
        dest.writeInt(suppliesCount)
        // Booleans travel as one byte each; the reader treats any non-zero byte as true.
        dest.writeByte((if (isMetric) 1 else 0).toByte())
        dest.writeByte((if (isChase) 1 else 0).toByte())
        // Missing optional values are written as -1, which the Parcel constructor reads back as
        // null.
        dest.writeDouble(distance ?: -1.0)
        dest.writeDouble(elapsed)
        dest.writeLong(steps ?: -1)
        dest.writeDouble(speed ?: -1.0)
        dest.writeDouble(pace ?: -1.0)
        dest.writeDouble(chaseDistanceRemaining ?: -1.0)
        dest.writeDouble(chaseZombieDistance ?: -1.0)
    }

    /**
     * Callers must know speed is set; the !! throws NullPointerException when it is null.
     */
    fun getSpeed(): Double {
        return speed!!
    }

    fun setSteps(steps: Long) {
        this.steps = steps
    }

    fun setSpeed(speed: Double) {
        this.speed = speed
    }

    fun hasSteps(): Boolean {
        return steps != null
    }

    /**
     * Required fields are always written and optional ones only when non-null, so the DataMap
     * constructor finds their keys absent. Derived speed and pace are written too, so a re-parse
     * keeps them.
     */
    fun toDataMap(data: DataMap) {
        data.putDouble(TIME, elapsed)
        data.putBoolean(METRIC, isMetric)
        data.putBoolean(CHASE, isChase)
        data.putInt(SUPPLIES, suppliesCount)
        data.putInt(STATUS, status)
        localId?.let { data.putString(LOCAL_ID, it) }
        title?.let { data.putString(TITLE, it) }
        distance?.let { data.putDouble(DISTANCE, it) }
        steps?.let { data.putLong(STEPS, it) }
        chaseDistanceRemaining?.let { data.putDouble(CHASE_DISTANCE_REMAINING, it) }
        chaseZombieDistance?.let { data.putDouble(CHASE_ZOMBIE_DISTANCE, it) }
        speed?.let { data.putDouble(SPEED, it) }
        pace?.let { data.putDouble(PACE, it) }
    }

    fun hasDistance(): Boolean {
        return distance != null
    }

    companion object {
        /**
         * Key names shared by toDataMap and the DataMap constructor; both sides must agree on each
         * one.
         */
        private const val LOCAL_ID = "localId"
        private const val TITLE = "title"
        private const val STATUS = "status"
        private const val SUPPLIES = "supplies"
        private const val METRIC = "metric"
        private const val CHASE = "chase"
        private const val DISTANCE = "distance"
        private const val TIME = "time"
        private const val STEPS = "steps"
        private const val SPEED = "speed"
        private const val PACE = "pace"
        private const val CHASE_DISTANCE_REMAINING = "chaseDistanceRemaining"
        private const val CHASE_ZOMBIE_DISTANCE = "chaseZombieDistance"
        @JvmField val CREATOR: Parcelable.Creator<RunUpdate> = object : Parcelable.Creator<RunUpdate> {
            override fun createFromParcel(source: Parcel): RunUpdate {
                return RunUpdate(source)
            }

            override fun newArray(size: Int): Array<RunUpdate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
