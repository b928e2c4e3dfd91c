/*
 * Lets Room keep a List<InstructionNew> column as JSON text, so each instruction's nested
 * exercises list is written into and read from the same string.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic

object InstructionListTypeConverter {

    @TypeConverter
    @JvmStatic
    fun fromString(data: String): List<InstructionNew>? {
        return typeConverterGson.fromJson<List<InstructionNew>>(data, instructionListType)
    }

    @TypeConverter
    @JvmStatic
    fun toString(list: List<InstructionNew>): String {
        return typeConverterGson.toJson(list)
    }
}
