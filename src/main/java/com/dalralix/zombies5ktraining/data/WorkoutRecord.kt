/*
 * Defines a workout row that Room stores in the Workout table and that Gson fills from JSON keys
 * such as missioncode. Its update method copies the changeable progress fields from a newer copy
 * into this one and reports whether anything changed.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * The composite index covers id, missionCode and order in that order.
 */
@Entity(tableName = "Workout", indices = [Index("id", "missionCode", "order")])
data class WorkoutRecord(
    @SerializedName("id") @PrimaryKey var id: String = UUID.randomUUID().toString(),
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("postsummary") val postCompletionSummary: String? = null,
    @SerializedName("briefing") val briefing: String? = null,
    @SerializedName("diary") val diary: String? = null,
    @SerializedName("missioncode") val missionCode: String,
    @SerializedName("completed") @ColumnInfo(name = "finished") var completed: Boolean = false,
    @SerializedName("instructions") val instructions: List<InstructionNew>? = null,
    @SerializedName("week") val week: Int,
    @SerializedName("workout") val workout: Int,
    @SerializedName("locked") var isLocked: Boolean = false,
    @SerializedName("purchased") @ColumnInfo(name = "currentPurchasedOverrideRemoveAds") var purchased: Boolean? = null,
    @SerializedName("completedDate") var completedDate: Date? = null,
    @SerializedName("order") var order: Int = 0,
    @SerializedName("completion_criteria") val completionCriteria: CompletionCriteriaNew? = null
) {
    /**
     * Updates this record with properties from a newer one.
     * @param newer The newer record to copy updatable properties from.
     * @return True if any properties were changed, false otherwise.
     */
    fun update(newer: WorkoutRecord?): Boolean {
        // A null newer record leaves this one untouched and reports no change.
        if (newer == null) return false
        var isChanged = false
        // The completed and locked flags always take the newer values; for example, a newer record
        // with completed true updates a false one and makes the method return true.
        if (completed != newer.completed) {
            completed = newer.completed
            isChanged = true
        }
        if (isLocked != newer.isLocked) {
            isLocked = newer.isLocked
            isChanged = true
        }
        // Only a non-null newer date is copied, so a null never clears a date already stored.
        newer.completedDate?.let {
            if (completedDate !== it) {
                completedDate = it
                isChanged = true
            }
        }
        // As with the date, a null purchased value in the newer record keeps the current value.
        newer.purchased?.let {
            if (purchased !== it) {
                purchased = it
                isChanged = true
            }
        }
        return isChanged
    }
}
