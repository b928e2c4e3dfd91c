/*
 * Records whether a race entry is paid, and for which race.
 */
package com.dalralix.commonlibraries.zombielink.transport.run

data class RaceEntryInfoTransport(
    var has_paid: Boolean = false,
    var race: String = "",
)
