package com.dalralix.gameengine.models.scenes;

import com.dalralix.coreutils.prerequisites.Prerequisites;
import com.dalralix.gameengine.audio.AudioAsset;
import com.dalralix.gameengine.models.PrerequisitesFactory;
import com.dalralix.gameengine.models.PrerequisitesScript;
import com.dalralix.gameengine.models.collectable.ScriptedCollectable;
import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scripts.AudioAssetScript;
import com.dalralix.gameengine.models.scripts.MissionScript;
import com.dalralix.gameengine.models.scripts.SceneScript;

import java.util.Collections;
import java.util.List;

/**
 * Base class for the model for scripted scenes in a mission, extracting the basic properties of a scene
 * from the scripting class.
 */

public abstract class ZombieScene implements Scene {
    private final String mIdentifier;
    private final AudioAsset mAudioAsset;
    private Prerequisites prerequisites;

    /**
     * @param scriptObj             the underlying script object for this clip
     * @param missionDocumentBundle the underlying secure document archive containing the scripting and assets for
     *                              the underlying mission
     */

    public ZombieScene(SceneScript scriptObj, DocumentBundle<MissionScript> missionDocumentBundle) {
        mIdentifier = scriptObj.getIdentifier();
        AudioAssetScript assetScript = scriptObj.getAudio();
        // A scene without audio gets an asset with duration 0 and the default file name, so
        // mAudioAsset is never null; the bundle lookup still runs.
        if (assetScript == null) {
            assetScript = new AudioAssetScript();
        }
        mAudioAsset = new AudioAsset(assetScript.getDuration(),
                missionDocumentBundle.getAssetFileDescriptor(assetScript.getFileName()));

        PrerequisitesScript prerequisitesScript = scriptObj.getPrerequisites();
        // Without scripted prerequisites the field stays null, and getPrerequisites returns null.
        if (prerequisitesScript != null) {
            prerequisites = PrerequisitesFactory.createPrerequisite(prerequisitesScript);
        }
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public AudioAsset getAudioAsset() {
        return mAudioAsset;
    }

    /**
     * @return List of collectables that should be 'dropped' when the scene has been completed.
     * <p>
     * Note
     * Zombie scene doesn't have pickups, so return the empty list.
     */
    public List<ScriptedCollectable> getPickups() {
        // Returns the shared immutable empty list, so callers must not add to it.
        return Collections.emptyList();
    }

    public Double getTriggerChaseAfterDelay() {
        // No chase delay by default; StoryScene overrides this.
        return null;
    }

    public Prerequisites getPrerequisites() {
        return prerequisites;
    }
}
