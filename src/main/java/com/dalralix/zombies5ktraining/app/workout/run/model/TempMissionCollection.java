/*
 * Holds a version and a list of mission scripts, and exposes only the list, returned as stored.
 */
package com.dalralix.zombies5ktraining.app.workout.run.model;

import com.dalralix.gameengine.models.scripts.MissionScript;

import java.util.List;

public class TempMissionCollection {

    private int version;
    private List<MissionScript> missions;

    public List<MissionScript> getMissions() {
        return missions;
    }
}
