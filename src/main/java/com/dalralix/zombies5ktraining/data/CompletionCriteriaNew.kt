/*
 * Completion rule made of a type string, such as the companion constants, and a numeric value,
 * both mapped by their JSON names.
 */
package com.dalralix.zombies5ktraining.data

import com.google.gson.annotations.SerializedName

data class CompletionCriteriaNew(
  @SerializedName(value = "type") val type: String,
  @SerializedName(value = "value") val value: Long
) {
  companion object {
    const val TYPE_DISTANCE = "distance"
    const val TYPE_TIMED = "timed"
  }
}
