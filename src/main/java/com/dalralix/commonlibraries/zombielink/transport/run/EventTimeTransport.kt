/*
 * Pairs a wall-clock date with a game-time value for one event.
 */
package com.dalralix.commonlibraries.zombielink.transport.run

import java.util.Date

data class EventTimeTransport(
    val date: Date,
    val gameTime: Double
)
