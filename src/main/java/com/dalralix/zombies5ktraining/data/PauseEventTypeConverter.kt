/*
 * Converts one PauseEventRecord, with its Date start and end, to and from JSON text so Room can
 * keep it in a single column.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

object PauseEventTypeConverter {

    @TypeConverter
    @JvmStatic
    fun fromString(data: String): PauseEventRecord? {
        return typeConverterGson.fromJson(data, pauseEventType)
    }

    @TypeConverter
    @JvmStatic
    fun toString(obj: PauseEventRecord): String {
        return typeConverterGson.toJson(obj)
    }

}
