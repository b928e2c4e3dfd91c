package com.dalralix.zombies5ktraining.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

var typeConverterGson = Gson()

/**
 * These anonymous TypeToken subclasses keep their generic argument despite erasure. Gson can then
 * rebuild typed values such as ArrayList<ExerciseNew> rather than lists of plain maps.
 */
val completionCriteriaType = object : TypeToken<CompletionCriteriaNew>() {}.type

val exerciseCriteriaType = object : TypeToken<ExerciseNew>() {}.type

val exerciseListCriteriaType = object : TypeToken<ArrayList<ExerciseNew>>() {}.type

val instructionCriteriaType = object : TypeToken<InstructionNew>() {}.type

val instructionListCriteriaType = object : TypeToken<ArrayList<InstructionNew>>() {}.type

val audioEventCriteriaType = object : TypeToken<AudioEventRecord>() {}.type

val audioEventListCriteriaType = object : TypeToken<ArrayList<AudioEventRecord>>() {}.type

val pauseEventCriteriaType = object : TypeToken<PauseEventRecord>() {}.type

val pauseEventListCriteriaType = object : TypeToken<ArrayList<PauseEventRecord>>() {}.type
