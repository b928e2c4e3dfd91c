/*
 * Room type converter that stores a list of AudioEventRecord as one JSON string column and parses
 * it back, both through the shared typeConverterGson.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

object AudioEventListTypeConverter {
    @TypeConverter
    @JvmStatic
    fun toString(list: List<AudioEventRecord>): String {
        return typeConverterGson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun fromString(data: String): List<AudioEventRecord> {
        return typeConverterGson.fromJson(data, audioEventListType)
    }
}
