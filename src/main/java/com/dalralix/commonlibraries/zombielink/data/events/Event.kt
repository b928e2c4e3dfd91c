/*
 * Base contract for timed events, exposing start and end time transports.
 */
package com.dalralix.commonlibraries.zombielink.data.events

import com.dalralix.commonlibraries.zombielink.transport.run.EventTimeTransport

interface Event {
    val startTimeTransport: EventTimeTransport
    val endTimeTransport: EventTimeTransport
}
