/*
 * Room type converter that round-trips a CompletionCriteriaNew through JSON, writing it with
 * typeConverterGson and reading it back as completionCriteriaType.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

object CompletionCriteriaTypeConverter {
    @TypeConverter
    @JvmStatic
    fun toString(obj: CompletionCriteriaNew): String {
        return typeConverterGson.toJson(obj)
    }

    @TypeConverter
    @JvmStatic
    fun fromString(data: String): CompletionCriteriaNew {
        return typeConverterGson.fromJson(data, completionCriteriaType)
    }
}
