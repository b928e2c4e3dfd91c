/*
 * RunTransport holds one run's record: route, version, summary, metrics, and one list for each
 * kind of event. Events come in through the add methods or straight through the public lists, and
 * getEvents merges all seven lists into a single list of Event. Most nested event classes keep
 * their times as flat date and game-time fields and build a new EventTimeTransport on each read.
 * The snake_case field names and the SerializedName annotations fix the JSON keys used by Gson.
 */
package com.dalralix.commonlibraries.zombielink.transport.run

import com.google.gson.annotations.SerializedName
import com.dalralix.commonlibraries.zombielink.data.events.ChaseEvent
import com.dalralix.commonlibraries.zombielink.data.events.ClipEvent
import com.dalralix.commonlibraries.zombielink.data.events.Event
import com.dalralix.commonlibraries.zombielink.data.events.MissionEvent
import com.dalralix.commonlibraries.zombielink.data.events.MusicTrackEvent
import com.dalralix.commonlibraries.zombielink.data.events.PauseEvent
import com.dalralix.commonlibraries.zombielink.data.events.PickupProvider
import java.util.Date

class RunTransport {
    var id: Long? = null
    var route: LocationsTransport? = null
    var version: String? = null
    var summary: RunSummaryTransport = RunSummaryTransport()
    /**
     * The copy happens only inside the getter, and only while the metrics version is null. A
     * version already set on the metrics is never overwritten. If the run's version is also null,
     * the read changes nothing and a later read can still pick it up.
     */
    var metrics: RunMetricsTransport = RunMetricsTransport(Date(), Date())
        get() {
            // Metrics without a version take the run's version
            if (field.version == null) {
                field.version = version
            }
            return field
        }

    val artefacts = mutableListOf<ArtefactPickupEventTransport>()
    val supplies_gained = mutableListOf<SupplyPickupEventTransport>()
    val pauses = mutableListOf<PauseEventTransport>()
    val musics = mutableListOf<MusicPlayEventTransport>()
    val clips = mutableListOf<ClipPlayEventTransport>()
    val missions = mutableListOf<MissionPlayEventTransport>()
    val chases = mutableListOf<ChaseEventTransport>()

    /**
     * Builds a new list on each call, in a fixed order: artefacts, supplies, pauses, music, clips,
     * missions, chases. It is not sorted by time, and the event objects are shared with the source
     * lists.
     */
    fun getEvents(): List<Event> {
        val result = mutableListOf<Event>()
        result.addAll(artefacts)
        result.addAll(supplies_gained)
        result.addAll(pauses)
        result.addAll(musics)
        result.addAll(clips)
        result.addAll(missions)
        result.addAll(chases)
        return result
    }

    /**
     * Only pauses, music, clips and missions have add methods. Artefacts, supplies and chases go
     * straight into their public lists.
     */
    fun addPause(eventTransport: PauseEventTransport) {
        pauses.add(eventTransport)
    }

    fun addMusic(eventTransport: MusicPlayEventTransport) {
        musics.add(eventTransport)
    }

    fun addClip(clipTransport: ClipPlayEventTransport) {
        clips.add(clipTransport)
    }

    fun addMission(missionTransport: MissionPlayEventTransport) {
        missions.add(missionTransport)
    }

    /**
     * The defaults are an empty first mission and zero counts. Only firstMission and
     * successfulChases get renamed JSON keys; materials and supplies keep their own names.
     */
    data class RunSummaryTransport(@SerializedName("first_mission") var firstMission: String = "",
                                   @SerializedName("successful_chases") var successfulChases: Int = 0,
                                   var materials: Int = 0,
                                   var supplies: Int = 0)

    /**
     * Each read of startTimeTransport or endTimeTransport builds a new object from the four stored
     * fields. Two reads give equal values but never the same instance.
     */
    open class RangedEventTransport(start: EventTimeTransport, end: EventTimeTransport): Event {
        internal val start_time: Date = start.date
        internal val start_gametime: Double = start.gameTime
        internal val end_time: Date = end.date
        internal val end_gametime: Double = end.gameTime

        override val startTimeTransport: EventTimeTransport get() = EventTimeTransport(start_time, start_gametime)
        override val endTimeTransport: EventTimeTransport get() = EventTimeTransport(end_time, end_gametime)
    }

    open class InstantaneousEventTransport(startTimeTransport: EventTimeTransport) : Event {
        internal val occurred_at: Date = startTimeTransport.date
        internal val gametime: Double = startTimeTransport.gameTime

        override val startTimeTransport: EventTimeTransport get() = EventTimeTransport(occurred_at, gametime)
        override val endTimeTransport: EventTimeTransport get() = EventTimeTransport(occurred_at, gametime)
    }

    /**
     * Only the start's game time is stored, so endTimeTransport pairs the end date with the
     * start's game time.
     */
    class PauseEventTransport(start: EventTimeTransport, end: EventTimeTransport): Event, PauseEvent {
        internal val start_time = start.date
        internal val gametime = start.gameTime
        internal val end_time  = end.date

        override val startTimeTransport: EventTimeTransport get() = EventTimeTransport(start_time, gametime)
        override val endTimeTransport: EventTimeTransport get() = EventTimeTransport(end_time, gametime)

        internal fun startDate(): Date = start_time
        internal fun endDate(): Date = end_time
    }

    /**
     * Every artefact pickup counts as quantity 1 and is marked collectable. A null artefact gives
     * an empty identifier.
     */
    class ArtefactPickupEventTransport(startTimeTransport: EventTimeTransport, val artefact: String?): InstantaneousEventTransport(startTimeTransport), PickupProvider {

        override val identifier get() = artefact ?: ""
        override val isCollectableArtefact: Boolean? get() = true
        override val quantity: Int get() {
            return 1
        }
    }

    /**
     * A supply pickup carries the quantity it was given and is never marked collectable.
     */
    class SupplyPickupEventTransport(startTimeTransport: EventTimeTransport, val supply: String?, override val quantity: Int): InstantaneousEventTransport(startTimeTransport), PickupProvider {

        override val identifier get() = supply ?: ""
        override val isCollectableArtefact: Boolean? get() = false
    }

    class MusicPlayEventTransport(startTimeTransport: EventTimeTransport, endTimeTransport: EventTimeTransport, val track: String?, artist: String?): RangedEventTransport(startTimeTransport, endTimeTransport), MusicTrackEvent {
        /**
         * A null artist becomes "" once, at construction. A null track stays stored as null, and
         * trackName maps it to "" on every read.
         */
        override val artist: String = artist ?: ""

        override val trackName: String get() = track ?: ""

        override fun toString(): String {
            return "<MusicPlayEventTransport $trackName $artist>"
        }

    }

    class ClipPlayEventTransport(startTimeTransport: EventTimeTransport, endTimeTransport: EventTimeTransport, val mission: String, val scene: String, override val completed: Boolean, val type: String): RangedEventTransport(startTimeTransport, endTimeTransport), ClipEvent {
        override val missionCode: String get() = mission

        override val sceneCode: String get() = scene

        override val clipTypeIdentifier: String get() = type
    }

    class MissionPlayEventTransport(startTimeTransport: EventTimeTransport, endTimeTransport: EventTimeTransport, var mission: String, var materials: Int, var completed: Boolean) : RangedEventTransport(startTimeTransport, endTimeTransport), MissionEvent {
        /**
         * This transport always reports isStory as null.
         */
        override val isStory: Boolean? = null
        override val missionIdentifier: String get() = mission

        override val isCompleted: Boolean? get() = completed

        override val materialsAwarded: Int? get() = materials
    }
    /**
     * Because supplies_lost is a var, assigning a new list changes what lostSupplies returns from
     * then on.
     */
    class ChaseEventTransport(startTimeTransport: EventTimeTransport, endTimeTransport: EventTimeTransport, val distance_travelled: Double, var escaped: Boolean, var supplies_lost: List<ChaseLostSupplyTransport>): RangedEventTransport(startTimeTransport, endTimeTransport), ChaseEvent {
        override val distanceTravelled: Double? get() = distance_travelled

        override val lostSupplies: List<PickupProvider> get() = supplies_lost

        override fun didEscape(): Boolean? = escaped
    }

    /**
     * Each lost supply has its own time, taken from its EventTimeTransport, apart from the chase's
     * start and end. Here isCollectableArtefact is a non-null false.
     */
    class ChaseLostSupplyTransport(startTimeTransport: EventTimeTransport, val supply: String, override val quantity: Int): InstantaneousEventTransport(startTimeTransport), PickupProvider {
        override val isCollectableArtefact: Boolean = false

        override val identifier get() = supply
    }
}
