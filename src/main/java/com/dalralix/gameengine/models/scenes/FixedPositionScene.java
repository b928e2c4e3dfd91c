package com.dalralix.gameengine.models.scenes;

import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scripts.MissionScript;
import com.dalralix.gameengine.models.scripts.SceneScript;

/**
 * Class for representing scenes which can be triggered at a designated distance or time.
 */

public abstract class FixedPositionScene extends TitledScene {

    /**
     * @param scriptObj             the underlying script object for this clip
     * @param missionDocumentBundle the underlying secure document archive containing the scripting and assets for
     *                              the underlying mission
     */
    public FixedPositionScene(SceneScript scriptObj, DocumentBundle<MissionScript> missionDocumentBundle) {
        super(scriptObj, missionDocumentBundle);
    }

    /**
     * The cue is a time or a distance depending on the subclass, so callers must know which kind
     * they hold before comparing it with progress.
     */
    abstract public double getCue();
}
