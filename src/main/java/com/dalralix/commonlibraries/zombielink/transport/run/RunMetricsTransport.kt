package com.dalralix.commonlibraries.zombielink.transport.run

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A server model for reporting workout metrics.
 */
data class RunMetricsTransport(
    @SerializedName("start_time")
    var startTime: Date,
    @SerializedName("end_time")
    var endTime: Date,
    var duration: Double = 0.0,
    var distance: Double? = null,
    var steps: Int? = null,
    @SerializedName("active_energy_kj")
    var activeEnergyKj: Double? = null,
    @SerializedName("best_1km_time")
    var best1kmTime: Int? = null,
    @SerializedName("best_1mi_time")
    var best1miTime: Int? = null,
    @SerializedName("best_5km_time")
    var best5kmTime: Int? = null,
    @SerializedName("best_10km_time")
    var best10kmTime: Int? = null,
    @SerializedName("best_half_time")
    var bestHalfTime: Int? = null,
    @SerializedName("best_marathon_time")
    var bestMarathonTime: Int? = null,
    var version: String? = null,
)
