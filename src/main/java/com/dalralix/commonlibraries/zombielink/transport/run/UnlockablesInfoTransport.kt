/*
 * Holds a nullable generation label and a nullable set of unlockable identifiers.
 */
package com.dalralix.commonlibraries.zombielink.transport.run

data class UnlockablesInfoTransport(
    var generation: String?,
    var identifiers: Set<String>?
)
