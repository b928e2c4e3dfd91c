package com.dalralix.gameengine.models.scenes;

import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scripts.MissionScript;
import com.dalralix.gameengine.models.scripts.SceneScript;

/**
 * Base class for a scene which is designed to be played a certain time into a mission, or a certain distance.
 */

public class RaceScene extends FixedPositionScene {
    // true when the scene is a primary scene
    private boolean isPrimary = true;
    // true when the clip should be played after a period of time from the start of the mission
    private boolean isTimeBased;
    // the time at which this cue should be played
    private double playAtTime;
    // the distance from the start of the mission to play this cue
    private double playAtDistance;

    /**
     * @param scriptObj the underlying script object from which this model is being instantiated.
     * @param primary   whether this scene is a primary scene
     */
    public RaceScene(SceneScript scriptObj, DocumentBundle<MissionScript> missionDocumentBundle, boolean primary) {
        super(scriptObj, missionDocumentBundle);
        isPrimary = primary;
        // without a play-at distance the scene is cued by time
        Double playAtDistance = scriptObj.getPlayAtDistance();
        // A non-null distance always wins, even if a play-at time is also scripted; the time is
        // then ignored and isTimeBased stays false.
        if (playAtDistance == null) {
            // getPlayAtTime returns a primitive that defaults to 0, so a scene with neither value
            // set is cued at time 0.
            playAtTime = scriptObj.getPlayAtTime();
            isTimeBased = true;
        } else {
            this.playAtDistance = playAtDistance;
        }
    }

    /**
     * @param scriptObj             the underlying script object from which this model is being instantiated.
     * @param missionDocumentBundle the underlying document archive for the mission to which this scene
     *                              belongs
     */
    public RaceScene(SceneScript scriptObj, DocumentBundle<MissionScript> missionDocumentBundle) {
        // Scenes built through this constructor always count as primary.
        this(scriptObj, missionDocumentBundle, true);
    }

    /**
     * @return Returns the distance at which this scene should be triggered if it is meant to be distance
     * based, otherwise returns the time after which the scene should be played.
     */
    @Override
    public double getCue() {
        // The unit depends on isTimeBased: a cue of 500 means 500 of time or 500 of distance, and
        // nothing here tells them apart.
        return isTimeBased ? playAtTime : playAtDistance;
    }

    /**
     * @return true if this scene should be played after a certain time period has elapsed
     */
    public boolean isTimeBased() {
        return isTimeBased;
    }

    /**
     * @return true if this scene is a primary scene
     */
    public boolean isPrimary() {
        return isPrimary;
    }
}
