package com.dalralix.gameengine.models.scripts;

/**
 * Model entity (script) for the pick-up info section of the MissionScript class.
 */
public class MissionPickupTableScript {

    /**
     * Defaults to an empty string, though MissionScript.pickupInfo itself may be null.
     */
    public String pickupTable = "";

}
