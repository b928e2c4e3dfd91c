/*
 * Pairs a repetition count with a list of exercises, read from the JSON keys "repeat" and
 * "instructions".
 */
package com.dalralix.zombies5ktraining.data

import com.google.gson.annotations.SerializedName

data class InstructionNew(@SerializedName("repeat") val repetitions: Int = 0,
                        @SerializedName("instructions") val exercises: List<ExerciseNew>? = null)
