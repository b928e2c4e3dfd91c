/*
 * Lets Room store a List<ExerciseNew> column as JSON text, writing it with typeConverterGson and
 * reading it back through the exerciseListType token.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

object ExerciseListTypeConverter {

    @TypeConverter
    @JvmStatic
    fun fromString(data: String): List<ExerciseNew>? {
        return typeConverterGson.fromJson<List<ExerciseNew>>(data, exerciseListType)
    }

    @TypeConverter
    @JvmStatic
    fun toString(list: List<ExerciseNew>): String {
        return typeConverterGson.toJson(list)
    }
}
