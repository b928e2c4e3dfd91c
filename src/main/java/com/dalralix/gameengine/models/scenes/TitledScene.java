package com.dalralix.gameengine.models.scenes;

import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scripts.MissionScript;
import com.dalralix.gameengine.models.scripts.SceneScript;

/**
 * Class for representing scenes which supply two text descriptions of the scene, one for before and one for after completion.
 */

public class TitledScene extends ZombieScene {
    private final String mPreCompletionTitle;
    private final String mPostCompletionTitle;

    /**
     * @param scriptObj             the underlying script object for this clip
     * @param missionDocumentBundle the underlying secure document archive containing the scripting and assets for
     *                              the underlying mission
     */

    public TitledScene(SceneScript scriptObj, DocumentBundle<MissionScript> missionDocumentBundle) {
        super(scriptObj, missionDocumentBundle);
        // SceneScript defaults both titles to empty strings, so these are null only when the
        // loaded script sets them to null.
        mPreCompletionTitle = scriptObj.getPreCompletionTitle();
        mPostCompletionTitle = scriptObj.getPostCompletionTitle();
    }

    public String getPreCompletionTitle() {return mPreCompletionTitle;}
    public String getPostCompletionTitle() {
        return mPostCompletionTitle;
    }

}
