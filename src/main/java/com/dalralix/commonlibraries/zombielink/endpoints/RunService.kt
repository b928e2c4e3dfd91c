/*
 * Retrofit endpoints on the runner store service for runs, run metrics, race preferences, race
 * eligibility and unlockables. Individual runs are addressed by a Long id in the path. create
 * posts a RunTransport and emits a RunTransport, whereas update and updateMetrics emit the smaller
 * RunInfoTransport. Listing calls emit a List, and delete only signals completion or error.
 */
package com.dalralix.commonlibraries.zombielink.endpoints

import com.dalralix.commonlibraries.zombielink.ServiceType
import com.dalralix.commonlibraries.zombielink.transport.run.RaceEntryInfoTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunInfoTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunMetricsTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunRacePreferencesTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunTransport
import com.dalralix.commonlibraries.zombielink.transport.run.UnlockablesInfoTransport

import io.reactivex.Completable
import io.reactivex.Maybe

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RunService {
    @GET("runs/")
    fun getGetRuns(): Maybe<List<RunInfoTransport>>

    @GET("runs/{runId}/")
    fun getRun(@Path("runId") runId: Long): Maybe<RunTransport>

    /**
     * PUT sends the full RunTransport; updateMetrics changes only the metrics part.
     */
    @PUT("runs/{runId}/")
    fun update(@Path("runId") runId: Long, @Body run: RunTransport): Maybe<RunInfoTransport>

    @POST("runs/")
    fun create(@Body run: RunTransport): Maybe<RunTransport>

    /**
     * Completes with no value on success and signals an error on failure.
     */
    @DELETE("runs/{runId}/")
    fun delete(@Path("runId") runId: Long): Completable

    /**
     * Updates the metrics for a run
     *
     * @param runId The ID for the given run
     * @return A maybe that emits the run info from the server
     */
    @PUT("runs/{runId}/metrics/")
    fun updateMetrics(@Path("runId") runId: Long, @Body metricsTransport: RunMetricsTransport): Maybe<RunInfoTransport>
    /**
     * Emits the same RunInfoTransport list shape as getGetRuns, taken from a separate listing
     * path.
     */
    @GET("runs/five_signatures/")
    fun getGet5kRuns(): Maybe<List<RunInfoTransport>>

    /**
     * Emits the preferences as the server returns them after the PUT.
     */
    @PUT("runs/{runId}/racepreferences/")
    fun updateRunRacePreferences(@Path("runId") runId: Long, @Body prefs: RunRacePreferencesTransport): Maybe<RunRacePreferencesTransport>

    @GET("races/eligibility/")
    fun getRaceElegibility(): Maybe<List<RaceEntryInfoTransport>>
    companion object {
        val type: ServiceType
            get() = ServiceType.RUNNERSTORE
    }

    /**
     * type fills the path, so this one pair of calls serves every unlockable category string.
     */
    @GET("unlockables/{type}/")
    fun getUnlockables(@Path("type") type: String): Maybe<UnlockablesInfoTransport>

    /**
     * Uses POST even though it updates, and emits the resulting UnlockablesInfoTransport.
     */
    @POST("unlockables/{type}/")
    fun updateUnlockables(@Path("type") type: String, @Body info: UnlockablesInfoTransport): Maybe<UnlockablesInfoTransport>
}
