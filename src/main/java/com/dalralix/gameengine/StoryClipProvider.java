/*
 * Builds its SceneQueue once, in the constructor, and returns that same queue on every
 * getSceneQueue call. StorySequenceProvider chooses the future scenes, the generator's mapper
 * turns each StoryScene into a SceneQueueItem, and the queue is told how many valid scenes precede
 * the first item and how many exist in total.
 */
package com.dalralix.gameengine;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.gameengine.models.detail.StoryDetails;
import com.dalralix.gameengine.models.scenes.StoryScene;

import java.util.List;

import dalralix.com.runengine2.utils.Span;

public class StoryClipProvider<T extends Span> implements SceneProvider<T> {

    private final String TAG = getClass().getSimpleName();

    private final SceneQueue<T> clipQueue;

    public StoryClipProvider(MissionProgress missionProgress, StoryDetails storyDetails, PrerequisitesEvaluator prerequistesEvaluator, FixedGapClipListItemGenerator<T> clipItemGenerator) {
        StorySequenceProvider provider = new StorySequenceProvider(missionProgress, storyDetails, prerequistesEvaluator);

        Mapper<StoryScene, SceneQueueItem<T>> mapper = clipItemGenerator.getMapper();

        List<SceneQueueItem<T>> clips = MapperUtils.map(provider.getSequence(), mapper);

        // Example: 10 valid scenes with the first 3 played gives 7 queued items, initial index 3,
        // count 10.
        clipQueue = new SceneQueue<>(clips, provider.getStartIndex(), provider.getTotalValidSceneCount());
    }

    @Override
    public SceneQueue<T> getSceneQueue() {
        return clipQueue;
    }
}
