/*
 * Converts run data in both directions between local records (runs, pauses, audio events, GPS
 * points) and ZombieLink transport objects. On the way in, convertFromTransport updates the given
 * RunRecord in place and returns it paired with the route's location records. On the way out,
 * convertToTransport builds a RunTransport, using convertToRunMetrics for the metrics block and
 * convertDate to give each mission, pause, music and clip event an absolute time plus its offset
 * in seconds from run start. convertToRunInfo builds a small sync summary, and the object holds no
 * state.
 */
package com.dalralix.zombies5ktraining.app.zombielink

import android.util.Pair

import com.dalralix.commonlibraries.zombielink.transport.run.EventTimeTransport
import com.dalralix.commonlibraries.zombielink.transport.run.LocationsTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunInfoTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunMetricsTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunTransport
import com.dalralix.gameengine.audio.runEvents.AudioRunEventInfo
import com.dalralix.zombies5ktraining.data.AudioEventRecord
import com.dalralix.zombies5ktraining.data.PauseEventRecord
import com.dalralix.zombies5ktraining.data.PlayerRecord
import com.dalralix.zombies5ktraining.data.RunLocationRecord
import com.dalralix.zombies5ktraining.data.RunRecord

import java.util.Date
import java.util.concurrent.TimeUnit

import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.DistanceUnit
import dalralix.com.runengine2.utils.TimeSpan

object ZombieLinkHelper {

    fun convertFromTransport(
        runTransport: RunTransport,
        run: RunRecord,
        currentPlayer: PlayerRecord?
    ): Pair<RunRecord, List<RunLocationRecord>> {
        // Id and version are only overwritten when the transport carries them, so a transport
        // without them leaves the record's values as they were.
        runTransport.id?.let { run.id = it.toLong() }
        runTransport.version?.let { run.version = it }

        // A player with a null id or an id of 0 counts as no player, so the run is stored as
        // anonymous with no player id.
        if (currentPlayer?.id != null && currentPlayer?.id != 0L) {
            run.playerId = currentPlayer.id
            run.isAnonymous = false
        } else {
            run.playerId = null
            run.isAnonymous = true
        }

        run.mission = runTransport.summary.firstMission

        val metrics = runTransport.metrics
        run.apply {
            startTime = metrics.startTime
            endTime = metrics.endTime
            steps = metrics.steps?.toLong() ?: 0
            totalCalorieValue = metrics.activeEnergyKj
            // The duration is multiplied by 1000 and tagged as milliseconds, so it is read as
            // seconds; for example, 1800 becomes 1,800,000 ms, and convertToRunMetrics turns it
            // back into seconds.
            totalTime = TimeSpan(TimeUnit.MILLISECONDS, metrics.duration.toLong() * 1_000L)
            totalDistance = DistanceSpan(DistanceUnit.METERS, metrics.distance ?: 0.0)
        }

        // Each mission overwrites the mission and completion fields, so the last one in the list
        // wins; with no missions, the summary's firstMission stays and isCompleted is unchanged.
        for (mission in runTransport.missions) {
            run.mission = mission.missionIdentifier
            run.isCompleted = mission.completed
        }

        // Keep the existing pauses and append the transported ones
        val pauses = run.pauses?.toMutableList() ?: mutableListOf()
        // Nothing is matched or removed, so each call adds one record per transported pause.
        pauses.addAll(
            runTransport.pauses.map {
                PauseEventRecord(it.startTimeTransport.date, it.endTimeTransport.date)
            }
            )
        run.pauses = pauses

        // Keep the existing audio events and append the transported clips and music
        val audioEvents = run.audioEvents?.toMutableList() ?: mutableListOf()
        audioEvents.addAll(
            runTransport.clips.map {
                // Clips keep their sceneCode as the scene identifier; completed is
                // force-unwrapped, so a clip whose completed is null throws here.
                AudioEventRecord(
                    it.startTimeTransport.date,
                    it.endTimeTransport.date,
                    null,
                    null,
                    null,
                    null,
                    AudioRunEventInfo.ICON_ID.CLIP.name,
                    it.sceneCode,
                    it.completed!!
                )
            }
        )

        audioEvents.addAll(
            runTransport.musics.map {
                // Music events carry no scene code, which is what convertToTransport later uses to
                // tell them apart from clips, and they are always marked completed.
                AudioEventRecord(
                    it.startTimeTransport.date,
                    it.endTimeTransport.date,
                    it.trackName,
                    it.trackName,
                    null,
                    it.artist,
                    AudioRunEventInfo.ICON_ID.CLIP.name,
                    null,
                    true
                )
            }
        )

        run.audioEvents = audioEvents

        // Route
        val runLocationRecords = runTransport.route?.gps?.map {
            // Each point is tied to the run by localId; with no route or no gps list, the result
            // is empty.
            RunLocationRecord.from(it.asLocation(), run.localId)
        } ?: emptyList()

        return Pair(run, runLocationRecords)
    }

    fun convertToRunMetrics(run: RunRecord): RunMetricsTransport {
        val metricsTransport = RunMetricsTransport(
            run.startTime,
            run.endTime ?: run.startTime,
            run.totalTime?.timeUnit?.toSeconds(run.totalTime!!.value)?.toDouble() ?: 0.0,
            run.totalDistance?.distanceUnit?.toMeters(run.totalDistance!!.value),
            run.steps?.toInt(),
            run.totalCalorieValue
        )
        metricsTransport.version = run.version
        return metricsTransport
    }

    fun convertToTransport(run: RunRecord, locations: List<RunLocationRecord>): RunTransport {
        val result = RunTransport()
        result.id = run.id
        result.version = run.version
        // A null or blank version is sent as "unknown".
        if (result.version.isNullOrBlank()) {
            result.version = "unknown"
        }
        result.summary = RunTransport.RunSummaryTransport()
        result.summary.firstMission = run.mission ?: ""
        // Materials, supplies and successful chases are always sent as zero.
        result.summary.materials = 0
        result.summary.supplies = 0
        result.summary.successfulChases = 0
        result.metrics = convertToRunMetrics(run)
        val missionStart = convertDate(run.startTime, run.startTime)
        // A run with no end time gets a mission with zero length.
        val missionEnd = convertDate(run.startTime, run.endTime ?: run.startTime)
        result.addMission(
            RunTransport.MissionPlayEventTransport(
                missionStart,
                missionEnd,
                run.mission ?: "",
                0,
                run.isCompleted
            )
        )
        run.pauses?.forEach {
            val pauseStart = convertDate(run.startTime, it.startTime)
            // An open pause ends at the run's end, or at its own start if the run has no end
            // either, which gives it zero length.
            val pauseEnd = convertDate(run.startTime, it.endTime ?: run.endTime ?: it.startTime)
            result.addPause(RunTransport.PauseEventTransport(pauseStart, pauseEnd))
        }

        // Audio Items (Clips and music)
        run.audioEvents?.forEach {
            // Clips and music are told apart by whether a scene identifier is present, the same
            // rule that convertFromTransport relies on when it stores music with a null scene
            // code.
            if (it.sceneIdentifier.isNullOrEmpty()) {
                // If no scene, push music
                val musicStart = convertDate(run.startTime, it.startTime)
                val musicEnd = convertDate(run.startTime, it.endTime ?: run.endTime ?: it.startTime)
                result.addMusic(
                    RunTransport.MusicPlayEventTransport(
                        musicStart,
                        musicEnd,
                        it.preCompletionTitle,
                        it.caption
                        )
                )
            } else {
                // If scene, push clip
                val clipStart = convertDate(run.startTime, it.startTime)
                val clipEnd = convertDate(run.startTime, it.endTime ?: run.endTime ?: it.startTime)
                // Clips take the run's mission rather than a mission of their own.
                result.addClip(
                    RunTransport.ClipPlayEventTransport(
                        clipStart,
                        clipEnd,
                        run.mission ?: "",
                        it.sceneIdentifier,
                        it.isCompleted,
                        "SCENE"
                    )
                )
            }
        }

        val locationsTransport =
            LocationsTransport()
        // The route's start time is the run's start time, and the points are added in list order.
        locationsTransport.startTime = run.startTime
        locations.forEach {
            locationsTransport.addLocation(LocationsTransport.LocationTransport.from(it.asLocation()))
        }
        result.route = locationsTransport

        return result
    }

    fun convertToRunInfo(run: RunRecord): RunInfoTransport {
        val result = RunInfoTransport()
        result.id = run.id
        result.localId = run.localId
        result.version = run.version
        result.hasChanges = run.hasZombieLinkChanges ?: false
        // Always sent as not deleted, and a null change flag counts as no changes.
        result.isDeleted = false

        return result
    }

    /**
     * The offset is in fractional seconds; an event 90,500 ms after the run's start gives 90.5,
     * and an event before the start gives a negative number.
     */
    private fun convertDate(runstart: Date, eventTime: Date): EventTimeTransport {
        return EventTimeTransport(
            eventTime,
            ((eventTime.time - runstart.time) / 1000.0)
        )
    }
}
