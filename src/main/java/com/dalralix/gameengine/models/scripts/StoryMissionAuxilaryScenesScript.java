/*
 * Holds the previously-on and next-on audio entries, each created up front so that neither field
 * starts null.
 */
package com.dalralix.gameengine.models.scripts;

public class StoryMissionAuxilaryScenesScript {


    public AudioAssetScript previouslyOnScene = new AudioAssetScript();
    public AudioAssetScript nextOnScene = new AudioAssetScript();

    public StoryMissionAuxilaryScenesScript() {}

}
