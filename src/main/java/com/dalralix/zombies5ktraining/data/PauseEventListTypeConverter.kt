/*
 * Stores a List<PauseEventRecord> in one Room column as JSON text and rebuilds it through
 * pauseEventListType, keeping each pause's start and end times.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

object PauseEventListTypeConverter {

    @TypeConverter
    @JvmStatic
    fun fromString(data: String): List<PauseEventRecord>? {
        return typeConverterGson.fromJson<List<PauseEventRecord>>(data, pauseEventListType)
    }

    @TypeConverter
    @JvmStatic
    fun toString(list: List<PauseEventRecord>): String {
        return typeConverterGson.toJson(list)
    }
}
