package com.dalralix.commonlibraries.zombielink.data.events

/**
 * May return null, so callers must not treat null as a failed escape.
 */
interface ChaseEvent : Event {
    fun didEscape(): Boolean?

    /**
     * The distance that was traveled
     *
     */
    val distanceTravelled: Double?
    val lostSupplies: List<PickupProvider>
}
