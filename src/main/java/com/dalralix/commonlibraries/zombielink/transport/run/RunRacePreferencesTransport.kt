package com.dalralix.commonlibraries.zombielink.transport.run

/**
 * A server model for Race Preferences syncing.
 */
data class RunRacePreferencesTransport(
  var anonymous: Boolean = true,
)
