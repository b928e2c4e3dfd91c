/*
 * Root object of a mission script. It groups the type info, metadata, pickup table and every scene
 * list a mission type may draw on, all exposed through plain getters over package-private fields.
 * typeInfo and metadata are created up front, so their getters and toString work even when the
 * data leaves those sections out. Every other section has no default and stays null when absent,
 * so callers must check before iterating.
 */
package com.dalralix.gameengine.models.scripts;

import com.dalralix.gameengine.models.documents.Script;

import java.util.List;

public class MissionScript extends Script {
    MissionTypeInfoScript typeInfo = new MissionTypeInfoScript();
    MissionMetadataScript metadata = new MissionMetadataScript();
    MissionPickupTableScript pickupInfo;

    /**
     * Story sections: the previously-on and next-on audio, the decision list, and the main and
     * secondary scene lists.
     */
    StoryMissionAuxilaryScenesScript auxilaryScenes;
    List<StoryDecisionScript> decisions;
    List<SceneScript> scenes;
    List<SceneScript> secondaryScenes;

    /**
     * Title tables whose fields line up with the clip lists below: briefing, update and success
     * for the supply titles, and the interval clip kinds for the interval titles.
     */
    SupplyMissionSceneTitlesScript supplySceneTitles;
    IntervalTrainingSceneTitlesScript intervalTrainingSceneTitles;

    /**
     * The briefing, update and success lists pair with the supply title fields; the walk, jog and
     * run lists hold instructions, and the last two hold progress updates.
     */
    List<SceneScript> briefingScenes;
    List<SceneScript> updateScenes;
    List<SceneScript> walkInstructions;
    List<SceneScript> jogInstructions;
    List<SceneScript> runInstructions;
    List<SceneScript> halfWayThereUpdates;
    List<SceneScript> durationLeftUpdates;

    /**
     * One list per interval clip kind. Each has a matching title field in
     * IntervalTrainingSceneTitlesScript, except storyIntroScenes and killCountScenes.
     */
    List<SceneScript> storyIntroScenes;
    List<SceneScript> jonesIntroScenes;
    List<SceneScript> departScenes;
    List<SceneScript> fastPrepScenes;
    List<SceneScript> slowPrepScenes;
    List<SceneScript> killScenes;
    List<SceneScript> killCountScenes;
    List<SceneScript> continueScenes;
    List<SceneScript> breakScenes;
    List<SceneScript> jonesOutroScenes;
    List<SceneScript> storyOutroScenes;

    List<SceneScript> randomChatScenes;
    /**
     * Defaults to the string "B,A,C" when the data gives no kernel; the separate kernel field on
     * SceneScript has no default.
     */
    String kernel = "B,A,C";

    List<SceneScript> successScenes;

    /**
     * Produces the same "playerCode title" text as MissionMetadataScript.toString, reading through
     * metadata, which is only non-null while it keeps its default instance.
     */
    @Override
    public String toString() {
        return metadata.getPlayerCode() + " " + metadata.getTitle();
    }

    public MissionTypeInfoScript getTypeInfo() {
        return typeInfo;
    }

    public MissionMetadataScript getMetadata() {
        return metadata;
    }

    public StoryMissionAuxilaryScenesScript getAuxilaryScenes() {
        return auxilaryScenes;
    }

    public List<StoryDecisionScript> getDecisions() {
        return decisions;
    }

    public List<SceneScript> getScenes() {
        return scenes;
    }

    public MissionPickupTableScript getPickupInfo() {
        return pickupInfo;
    }

    public SupplyMissionSceneTitlesScript getSupplySceneTitles() {
        return supplySceneTitles;
    }

    public List<SceneScript> getBriefingScenes() {
        return briefingScenes;
    }

    public List<SceneScript> getUpdateScenes() {
        return updateScenes;
    }

    public List<SceneScript> getSuccessScenes() {
        return successScenes;
    }

    public IntervalTrainingSceneTitlesScript getIntervalTrainingSceneTitles() {
        return intervalTrainingSceneTitles;
    }

    public List<SceneScript> getWalkInstructions() {
        return walkInstructions;
    }

    public List<SceneScript> getJogInstructions() {
        return jogInstructions;
    }

    public List<SceneScript> getRunInstructions() {
        return runInstructions;
    }

    public List<SceneScript> getHalfWayThereUpdates() {
        return halfWayThereUpdates;
    }

    public List<SceneScript> getDurationLeftUpdates() {
        return durationLeftUpdates;
    }

    public List<SceneScript> getStoryIntroScenes() {
        return storyIntroScenes;
    }

    public List<SceneScript> getJonesIntroScenes() {
        return jonesIntroScenes;
    }

    public List<SceneScript> getDepartScenes() {
        return departScenes;
    }

    public List<SceneScript> getFastPrepScenes() {
        return fastPrepScenes;
    }

    public List<SceneScript> getSlowPrepScenes() {
        return slowPrepScenes;
    }

    public List<SceneScript> getKillScenes() {
        return killScenes;
    }

    public List<SceneScript> getKillCountScenes() {
        return killCountScenes;
    }

    public List<SceneScript> getContinueScenes() {
        return continueScenes;
    }

    public List<SceneScript> getBreakScenes() {
        return breakScenes;
    }

    public List<SceneScript> getJonesOutroScenes() {
        return jonesOutroScenes;
    }

    public List<SceneScript> getStoryOutroScenes() {
        return storyOutroScenes;
    }

    public List<SceneScript> getRandomChatScenes() {
        return randomChatScenes;
    }

    public String getKernel() {
        return kernel;
    }

    public List<SceneScript> getSecondaryScenes() {
        return secondaryScenes;
    }


    /**
     * These titles are fixed literals and read no field, so every mission returns NEXT and
     * PREVIOUSLY whatever its data holds.
     */
    public String getNextOnTitle() {
        return "NEXT";
    }

    public String getPreviouslyOnTitle() {
        return "PREVIOUSLY";
    }
}
