/*
 * Holds a run's GPS track for transport: an optional start time plus an ordered list of point
 * records. The companion factory turns an Android Location into a point record and formats the fix
 * time as a string with the shared date formatter. asLocation goes the other way and parses that
 * string back. Points are appended to one list in call order, and getGps exposes that list.
 */
package com.dalralix.commonlibraries.zombielink.transport.run

import android.location.Location
import com.google.gson.annotations.SerializedName
import com.dalralix.commonlibraries.zombielink.GsonHelper
import java.util.Date
import org.joda.time.DateTime

data class LocationsTransport(
    @SerializedName("start_time") var startTime: Date? = null,
) {
    data class LocationTransport(
        private val latitude: Double? = null,
        private val longitude: Double? = null,
        private val time: String? = null,
        private val altitude: Double? = null,
        @SerializedName("horizontal_accuracy") private val horizontalAccuracy: Double? = null,
        @SerializedName("vertical_accuracy") private val verticalAccuracy: Double? = null,
    ) {
        /**
         * Copies only the non-null fields onto a new Location, so any absent value keeps the
         * Location default.
         */
        fun asLocation(): Location = Location("ZombieLink Provider").apply {
            this@LocationTransport.longitude?.let { longitude = it }
            this@LocationTransport.latitude?.let { latitude = it }
            this@LocationTransport.altitude?.let { altitude = it }
            this@LocationTransport.horizontalAccuracy?.let { accuracy = it.toFloat() }
            this@LocationTransport.longitude?.let { this.longitude = it }
            this@LocationTransport.time?.let { this.time = GsonHelper.parseDateString(it) }
        }

        companion object {
            /**
             * Converts the epoch milliseconds to a Joda DateTime before formatting.
             */
            fun from(location: Location): LocationTransport = LocationTransport(
                latitude = location.latitude,
                longitude = location.longitude,
                time = GsonHelper.DATE_FORMATTER.print(DateTime(location.time)),
                altitude = location.altitude,
                horizontalAccuracy = location.accuracy.toDouble(),
                verticalAccuracy = location.accuracy.toDouble(),
            )
        }
    }

    internal var gps: MutableList<LocationTransport> = mutableListOf()

    /**
     * Returns the same backing list, so later additions show up in it.
     */
    fun getGps(): List<LocationTransport> = gps

    fun addLocation(location: LocationTransport) {
        gps.add(location)
    }

    fun addLocation(location: Location) {
        gps.add(LocationTransport.from(location))
    }

    /**
     * Appends in input order; an empty list adds nothing.
     */
    fun addLocations(locations: List<Location>) {
        gps.addAll(
            locations.map { LocationTransport.from(it) }
        )
    }
}
