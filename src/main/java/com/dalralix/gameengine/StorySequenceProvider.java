/*
 * Everything is computed once in the constructor and the getters only return the stored results;
 * the start index is the number of valid scenes before the first unplayed one.
 */
package com.dalralix.gameengine;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.gameengine.models.detail.StoryDetails;
import com.dalralix.gameengine.models.scenes.StoryScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class provides the run out of future playable scenes for the given mission. It finds the correct subset of
 * unplayed scenes, starting at the first scene that has not been played yet.
 */
public class StorySequenceProvider {

    private final String TAG = getClass().getSimpleName();

    private final List<StoryScene> mSequence;
    private final int totalValidSceneCount;
    private final int startIndex;

    public StorySequenceProvider(MissionProgress missionProgress, StoryDetails storyDetails, PrerequisitesEvaluator prerequistesEvaluator) {
        // A null progress counts as nothing played, so the sequence then begins at the first valid
        // scene.
        List<String> playedSceneIds = missionProgress == null ? Collections.<String>emptyList() : missionProgress.getPlayedSceneIdentifiers();
        List<StoryScene> scenes = storyDetails.getScenes();

        List<StoryScene> validScenes = MapperUtils.map(scenes, prerequistesEvaluator, new Mapper<StoryScene, StoryScene>() {
            @Override
            public StoryScene map(StoryScene from) {
                return from;
            }
        });

        List<StoryScene> futureScenes = new ArrayList<>();
        // Only leading played scenes are skipped; once an unplayed scene is found, everything
        // after it is kept, played or not. Example: valid [A, B, C, D] with A and C played gives
        // [B, C, D]. If all are played the sequence stays empty.
        for (int i = 0; i < validScenes.size(); i++) {
            StoryScene scene = validScenes.get(i);
            if (!playedSceneIds.contains(scene.getIdentifier())) {
                futureScenes.addAll(validScenes.subList(i, validScenes.size()));
                break;
            }
        }

        totalValidSceneCount = validScenes.size();
        // Counts the skipped prefix, not the played ids: the example above gives 4 - 3 = 1 even
        // though two scenes were played; with all played it equals the total.
        int playedCount = totalValidSceneCount - futureScenes.size();

        startIndex = playedCount;
        mSequence = futureScenes;
    }

    public List<StoryScene> getSequence() {
        return mSequence;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getTotalValidSceneCount() {
        return totalValidSceneCount;
    }
}
