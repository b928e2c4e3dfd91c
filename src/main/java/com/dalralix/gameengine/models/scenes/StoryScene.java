package com.dalralix.gameengine.models.scenes;

import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scripts.MissionScript;
import com.dalralix.gameengine.models.scripts.SceneScript;

/**
 * Class for representing scenes within a story mission
 */
public class StoryScene extends TitledScene {

    private final String mPlayerShortCode;
    private final String mPostCompletionShortSummary;
    private final Double mTriggerChaseAfterDelay;

    /**
     * @param scriptObj             the underlying script object for this clip
     * @param missionDocumentBundle the underlying secure document archive containing the scripting and assets for
     *                              the underlying mission
     */
    public StoryScene(SceneScript scriptObj, DocumentBundle<MissionScript> missionDocumentBundle) {
        // The identifier, audio, prerequisites and titles are set by the superclass chain; this
        // constructor adds only the story-specific fields, read straight from the script.
        super(scriptObj, missionDocumentBundle);
        mPlayerShortCode = scriptObj.getPlayerShortCode();
        mPostCompletionShortSummary = scriptObj.getPostCompletionShortSummary();
        mTriggerChaseAfterDelay = scriptObj.getTriggerChaseAfterDelay();
    }

    public String getPostCompletionShortSummary() {
        return mPostCompletionShortSummary;
    }

    /**
     * Replaces the null default from ZombieScene, but is still null when the script sets no delay.
     */
    @Override
    public Double getTriggerChaseAfterDelay() {
        return mTriggerChaseAfterDelay;
    }

    public String getPlayerShortCode() {
        return mPlayerShortCode;
    }

}
