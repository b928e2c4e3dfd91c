/*
 * Empty marker type that ContentManager.getPickupTable emits for an identifier.
 */
package com.dalralix.gameengine.models.collectable;

public interface ZombiePickupTable {
}
