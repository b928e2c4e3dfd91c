/*
 * A pickup with an identifier and a quantity; the artefact flag may be null.
 */
package com.dalralix.commonlibraries.zombielink.data.events

interface PickupProvider {
    val identifier: String
    val quantity: Int
    val isCollectableArtefact: Boolean?
}
