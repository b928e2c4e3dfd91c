/*
 * Builds a SceneQueue from clips with known cue positions, resuming after scenes already played.
 * Clips first go through the prerequisites evaluator. Every clip from the first unplayed one
 * onward becomes pending. Each pending clip's cue, shifted back by the first pending cue when
 * resuming, becomes a high-priority prompt with the configured leeway, and the queue also records
 * how many scenes were skipped and the evaluated list's size.
 */
package com.dalralix.gameengine;

import com.dalralix.coreutils.Dlog;
import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.gameengine.models.scenes.FixedPositionScene;

import java.util.ArrayList;
import java.util.List;

import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.utils.Span;

/**
 * Generate a SceneQueue for some clips where the cue positions are known.
 */
public class CuedSceneListGenerator<T extends Span, SceneType extends FixedPositionScene> {

    private final static boolean DLOG = false;

    /**
     * Extracts each scene's absolute cue position.
     */
    private final Mapper<SceneType, T> cueMapper;
    private final T clipLeeway;
    /**
     * Offset used when no scenes have been completed.
     */
    private final T zero;

    public CuedSceneListGenerator(T clipLeeway, T zero, Mapper<SceneType, T> cueMapper) {
        this.clipLeeway = clipLeeway;
        this.zero = zero;
        this.cueMapper = cueMapper;
    }

    public SceneQueue<T> generate(MissionProgress missionProgress, List<SceneType> clips, PrerequisitesEvaluator prerequisitesEvaluator) {

        List<String> playedSceneIdentifiers = missionProgress.getPlayedSceneIdentifiers();

        // Run the clips through the prerequisites evaluator before working out which have been played.
        List<SceneType> prerequisedClips = MapperUtils.map(clips, prerequisitesEvaluator,
                new Mapper<SceneType, SceneType>() {@Override public SceneType map(SceneType clip) {return clip;}});

        List<SceneType> pendingScenes = new ArrayList<>();
        // Only the first unplayed scene matters: it and everything after it are queued, including
        // later ones already played, and a null played list queues everything.
        for (int i = 0; i < prerequisedClips.size(); i ++) {
            SceneType scene = prerequisedClips.get(i);
            if (playedSceneIdentifiers == null || !playedSceneIdentifiers.contains(scene.getIdentifier())) {
                pendingScenes.addAll(prerequisedClips.subList(i, prerequisedClips.size()));
                break;
            }
        }

        // Measured after evaluation, not from the raw clips list.
        final int originalSize = prerequisedClips.size();
        // The completed count is the index of the first unplayed scene, e.g. clips A, B, C, D with
        // A and B played give pending C, D and a count of 2.
        int completedScenesCount = originalSize - pendingScenes.size();

        final T intialOffset;
        // When resuming, cues are measured from the first pending scene, so with C cued at 800 m
        // and D at 1500 m the prompts sit at 0 and 700.
        if (completedScenesCount > 0) {
            intialOffset = cueMapper.map(pendingScenes.get(0));
            Dlog.d(this, "resuming race mission: offsetting distances by " + intialOffset);
        } else {
            intialOffset = zero;
        }

        final SceneType lastScene = pendingScenes.get(pendingScenes.size() - 1);

        List<SceneQueueItem<T>> queueItems = MapperUtils.map(pendingScenes, new Mapper<SceneType, SceneQueueItem<T>>() {
            @Override
            public SceneQueueItem<T> map(SceneType clip) {
                clip.equals(lastScene);
                T cuePoint = cueMapper.map(clip);
                RunEventPrompt<T> runEventPrompt = new RunEventPrompt<>((T) cuePoint.minus(intialOffset), clipLeeway,
                        RunEventPrompt.Priority.HIGH, true);
                return new SceneQueueItem<T>(clip, runEventPrompt);
            }
        });

        return new SceneQueue<>(queueItems, completedScenesCount, originalSize);
    }
}
