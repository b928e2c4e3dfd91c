/*
 * Converts a single ExerciseNew to and from JSON text for a Room column, reading through
 * typeConverterGson with the exerciseType token.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

object ExerciseTypeConverter {

    @TypeConverter
    @JvmStatic
    fun fromString(data: String): ExerciseNew? {
        return typeConverterGson.fromJson(data, exerciseType)
    }

    @TypeConverter
    @JvmStatic
    fun toString(obj: ExerciseNew): String {
        return typeConverterGson.toJson(obj)
    }

}
