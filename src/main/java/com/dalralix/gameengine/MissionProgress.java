/*
 * Read-only record of one mission's play history: identifier, play and completion flags,
 * completion count, start decision, scene identifiers.
 */
package com.dalralix.gameengine;

import java.util.List;

public interface MissionProgress {
    String getMissionIdentifier();
    boolean hasEverPlayed();
    boolean hasEverCompleted();
    int getTimesCompleted();
    String getStartDecision();
    List<String> getPlayedSceneIdentifiers();
    List<String> getCompletedSceneIdentifiers();
}
