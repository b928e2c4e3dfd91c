/*
 * Contract for objects that expose a nullable version and a pending-changes flag.
 */
package com.dalralix.commonlibraries.zombielink.transport

interface Syncable {
    val hasChanges: Boolean
    val version: String?
}
