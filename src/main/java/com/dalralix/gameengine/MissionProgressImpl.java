/*
 * Implements MissionProgress with fixed empty answers: null identifier, decision and scene lists,
 * false flags and zero completions. RaceClipProvider treats its null played-scene list as nothing
 * played.
 */
package com.dalralix.gameengine;

import java.util.List;

public class MissionProgressImpl implements MissionProgress {
    @Override public String getMissionIdentifier() { return null; }
    @Override public boolean hasEverPlayed() { return false; }
    @Override public boolean hasEverCompleted() { return false; }
    @Override public int getTimesCompleted() { return 0; }
    @Override public String getStartDecision() { return null; }
    @Override public List<String> getPlayedSceneIdentifiers() { return null; }
    @Override public List<String> getCompletedSceneIdentifiers() { return null; }
}
