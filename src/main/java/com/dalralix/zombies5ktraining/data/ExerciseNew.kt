/*
 * Holds one workout step read from JSON, mapping each field by its SerializedName key, and
 * classifies the step from its code and type strings.
 */
package com.dalralix.zombies5ktraining.data

import com.google.gson.annotations.SerializedName

data class ExerciseNew(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("duration")
    var durationInSeconds: Int = 0
) {
    /**
     * A null code makes isWalk, and likewise isRun, false.
     */
    val isWalk: Boolean
        get() = code == "FWA" || code == "WLK"

    val isRun: Boolean
        get() = code == "FFR" || code == "SRU" || code == "RRR" || code == "RUN"

    val isTimed: Boolean
        get() = type == "TM"
}
