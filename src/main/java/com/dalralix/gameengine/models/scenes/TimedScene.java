package com.dalralix.gameengine.models.scenes;

import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scripts.MissionScript;
import com.dalralix.gameengine.models.scripts.SceneScript;

/**
 * Class for representing scenes within a 'timed' mission
 */

public class TimedScene extends FixedPositionScene {
    private final double mPlayAtTime;

    /**
     * @param scriptObj             the underlying script object for this clip
     * @param missionDocumentBundle the underlying secure document archive containing the scripting and assets for
     *                              the underlying mission
     */
    public TimedScene(SceneScript scriptObj, DocumentBundle<MissionScript> missionDocumentBundle) {
        super(scriptObj, missionDocumentBundle);

        // Read once at construction. The script value is a primitive defaulting to 0, so an unset
        // time cues the scene at time 0.
        mPlayAtTime = scriptObj.getPlayAtTime();
    }

    /**
     * @return the time at which this scene should be played.
     */
    @Override
    public double getCue() {
        // Always a time, never a distance, unlike RaceScene.
        return mPlayAtTime;
    }

}
