/*
 * Per-scene script data read by the scene models. ZombieScene takes the identifier, audio and
 * prerequisites; TitledScene takes the two titles; StoryScene takes the short code, summary and
 * chase delay; RaceScene and TimedScene take the play-at cues. The remaining fields are exposed
 * only through getters.
 */
package com.dalralix.gameengine.models.scripts;

import com.dalralix.gameengine.models.PrerequisitesScript;

import java.util.List;

public class SceneScript {
    String identifier;
    String playerShortCode;
    AudioAssetScript audio;
    /**
     * Titles and the short summary default to empty; identifier, playerShortCode and audio start
     * null, and ZombieScene substitutes a blank AudioAssetScript when audio is null.
     */
    String preCompletionTitle = "";
    String postCompletionTitle = "";
    String postCompletionShortSummary = "";
    List<ScriptedArtefactPickupScript> artefactPickups;
    List<ScriptedSupplyPickupScript> supplyPickups;
    String pickupTable;
    /**
     * Boxed fields stay null when absent, so callers can tell "missing" from zero. RaceScene
     * treats a null playAtDistance as meaning the scene is cued by playAtTime instead.
     */
    Double triggerChaseAfterDelay;
    Integer seq;
    String slice;
    String kernel;
    Boolean completesMission;

    Double playAtDistanceInEncounter;
    Double playAtDistance;
    Integer killCount;
    Double activityDuration;
    /**
     * A primitive with a 0 default, so a time-cued scene that omits playAtTime is cued at 0, and
     * getPlayAtTime never returns null.
     */
    double playAtTime = 0d;
    Double duration;
    PrerequisitesScript prerequisites;

    @Override
    public String toString() {
        return identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPlayerShortCode() {
        return playerShortCode;
    }

    public AudioAssetScript getAudio() {
        return audio;
    }

    public String getPreCompletionTitle() {
        return preCompletionTitle;
    }

    public String getPostCompletionTitle() {
        return postCompletionTitle;
    }

    public String getPostCompletionShortSummary() {
        return postCompletionShortSummary;
    }

    public List<ScriptedArtefactPickupScript> getArtefactPickups() {
        return artefactPickups;
    }

    public List<ScriptedSupplyPickupScript> getSupplyPickups() {
        return supplyPickups;
    }

    public String getPickupTable() {
        return pickupTable;
    }

    public Double getTriggerChaseAfterDelay() {
        return triggerChaseAfterDelay;
    }

    /**
     * Returns the field seq, which stays null when the scene has no sequence number.
     */
    public Integer getSequenceNumber() {
        return seq;
    }

    public String getSlice() {
        return slice;
    }

    public String getKernel() {
        return kernel;
    }

    public Boolean getCompletesMission() {
        return completesMission;
    }

    public Double getPlayAtDistanceInEncounter() {
        return playAtDistanceInEncounter;
    }

    public Double getPlayAtDistance() {
        return playAtDistance;
    }

    public Integer getKillCount() {
        return killCount;
    }

    public Double getActivityDuration() {
        return activityDuration;
    }

    public Double getDuration() {
        return duration;
    }

    public PrerequisitesScript getPrerequisites() {
        return prerequisites;
    }

    public double getPlayAtTime() {
        return playAtTime;
    }

}
