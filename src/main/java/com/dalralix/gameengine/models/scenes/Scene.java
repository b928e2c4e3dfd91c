/*
 * Sets out what every playable scene model provides: an identifier, an audio asset, collectables
 * dropped on completion, an optional delay before a chase starts, and its prerequisites.
 */
package com.dalralix.gameengine.models.scenes;

import com.dalralix.coreutils.prerequisites.PrerequisiteProvider;
import com.dalralix.coreutils.prerequisites.Prerequisites;
import com.dalralix.gameengine.audio.AudioAsset;
import com.dalralix.gameengine.models.collectable.ScriptedCollectable;

import java.util.List;

public interface Scene extends PrerequisiteProvider {
    String getIdentifier();

    AudioAsset getAudioAsset();

    List<ScriptedCollectable> getPickups();

    /**
     * Boxed so that null can mean there is no chase trigger; ZombieScene returns null, while
     * StoryScene returns the script's value.
     */
    Double getTriggerChaseAfterDelay();

    @Override
    Prerequisites getPrerequisites();
}
