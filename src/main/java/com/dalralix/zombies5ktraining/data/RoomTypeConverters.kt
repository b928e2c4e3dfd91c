/*
 * Holds the Gson type tokens and the Room converters that let dates, lists and a criteria object
 * live in single columns. Each function in RoomTypeConverters checks for null itself and passes
 * only non-null values to a separate converter object, so those objects never receive null. Each
 * token is an anonymous TypeToken subclass, which keeps the full generic type, such as
 * ArrayList<ExerciseNew>, available to Gson at runtime.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Date

/**
 * This is a shared Gson instance. Because it is a var it can be replaced at runtime, and code
 * reading it uses whichever instance is current at that moment.
 */
var typeConverterGson = Gson()

val completionCriteriaType = object : TypeToken<CompletionCriteriaNew>() {}.type

val exerciseType = object : TypeToken<ExerciseNew>() {}.type

/**
 * A plain ArrayList class would lose its element type to erasure, and Gson would then build maps
 * instead of ExerciseNew objects. The token keeps the element type.
 */
val exerciseListType = object : TypeToken<ArrayList<ExerciseNew>>() {}.type

val instructionType = object : TypeToken<InstructionNew>() {}.type

val instructionListType = object : TypeToken<ArrayList<InstructionNew>>() {}.type

val audioEventType = object : TypeToken<AudioEventRecord>() {}.type

val audioEventListType = object : TypeToken<ArrayList<AudioEventRecord>>() {}.type

val pauseEventType = object : TypeToken<PauseEventRecord>() {}.type

val pauseEventListType = object : TypeToken<ArrayList<PauseEventRecord>>() {}.type

/**
 * The converters RoomDb registers: dates as epoch milliseconds, the list and criteria columns as
 * JSON through the single-type converters above. Null stays null both ways.
 */
object RoomTypeConverters {
    @TypeConverter
    @JvmStatic
    fun fromDate(date: Date?): Long? = DateTypeConverter.fromDate(date)

    @TypeConverter
    @JvmStatic
    fun toDate(timestamp: Long?): Date? = DateTypeConverter.toDate(timestamp)

    /**
     * A null list stores a null column. An empty list still goes through the converter, so null
     * and empty stay distinct in the column.
     */
    @TypeConverter
    @JvmStatic
    fun fromAudioEvents(list: List<AudioEventRecord>?): String? = list?.let { AudioEventListTypeConverter.toString(it) }

    @TypeConverter
    @JvmStatic
    fun toAudioEvents(data: String?): List<AudioEventRecord>? = data?.let { AudioEventListTypeConverter.fromString(it) }

    @TypeConverter
    @JvmStatic
    fun fromPauseEvents(list: List<PauseEventRecord>?): String? = list?.let { PauseEventListTypeConverter.toString(it) }

    @TypeConverter
    @JvmStatic
    fun toPauseEvents(data: String?): List<PauseEventRecord>? = data?.let { PauseEventListTypeConverter.fromString(it) }

    @TypeConverter
    @JvmStatic
    fun fromInstructions(list: List<InstructionNew>?): String? = list?.let { InstructionListTypeConverter.toString(it) }

    @TypeConverter
    @JvmStatic
    fun toInstructions(data: String?): List<InstructionNew>? = data?.let { InstructionListTypeConverter.fromString(it) }

    @TypeConverter
    @JvmStatic
    fun fromCompletionCriteria(criteria: CompletionCriteriaNew?): String? = criteria?.let { CompletionCriteriaTypeConverter.toString(it) }

    @TypeConverter
    @JvmStatic
    fun toCompletionCriteria(data: String?): CompletionCriteriaNew? = data?.let { CompletionCriteriaTypeConverter.fromString(it) }
}
