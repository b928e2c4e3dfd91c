/*
 * Converts one InstructionNew to and from JSON text for a Room column, and fromString's result is
 * nullable, so callers must allow for a missing value.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

object InstructionTypeConverter {

    @TypeConverter
    @JvmStatic
    fun fromString(data: String): InstructionNew? {
        return typeConverterGson.fromJson(data, instructionType)
    }

    @TypeConverter
    @JvmStatic
    fun toString(obj: InstructionNew): String {
        return typeConverterGson.toJson(obj)
    }

}
