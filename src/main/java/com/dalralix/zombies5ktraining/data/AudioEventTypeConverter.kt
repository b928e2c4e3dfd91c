/*
 * Room type converter that stores a single AudioEventRecord as a JSON string, reading it back with
 * audioEventType as the target type.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

object AudioEventTypeConverter {
    @TypeConverter
    @JvmStatic
    fun toString(obj: AudioEventRecord): String {
        return typeConverterGson.toJson(obj)
    }

    @TypeConverter
    @JvmStatic
    fun fromString(data: String): AudioEventRecord {
        return typeConverterGson.fromJson(data, audioEventType)
    }
}
