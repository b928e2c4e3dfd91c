/*
 * Room type converter that maps a Date to its epoch milliseconds as a Long and back, passing null
 * through unchanged in both directions.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import java.util.Date
import kotlin.jvm.JvmStatic

object DateTypeConverter {
    @TypeConverter
    @JvmStatic
    fun fromDate(date: Date?): Long? {
        if (date == null) {
            return null
        }

        return date.time
    }

    @TypeConverter
    @JvmStatic
    fun toDate(timestamp: Long?): Date? {

        return if (timestamp == null) {
            null
        } else {
            Date(timestamp)
        }
    }
}
