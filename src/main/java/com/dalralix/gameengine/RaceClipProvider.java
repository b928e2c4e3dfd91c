/*
 * Builds the queue of race scenes still to be played, leaving out scenes the player has already
 * played and re-basing cues so a resumed race counts from the last played scene. Played scenes are
 * removed from the scene list, while the largest cue among them is tracked separately for
 * time-based and distance-based scenes. Each remaining scene becomes a prompt whose cue is its own
 * cue minus that offset, with zero leeway and a priority from isPrimary. getSceneQueue returns the
 * single queue built in the constructor.
 */
package com.dalralix.gameengine;

import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.gameengine.models.detail.RaceDetails;
import com.dalralix.gameengine.models.scenes.RaceScene;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;

public class RaceClipProvider implements SceneProvider<Span> {
    /**
     * Leeway and zero constants are all 0; the zero spans are the offsets used when no scene of
     * that kind was played.
     */
    private static final DistanceSpan CLIP_DISTANCE_LEEWAY = new DistanceSpan(DistanceUnit.METERS, 0);
    private static final DistanceSpan CLIP_DISTANCE_ZERO = new DistanceSpan(DistanceUnit.METERS, 0);
    private static final TimeSpan CLIP_TIME_LEEWAY = new TimeSpan(TimeUnit.SECONDS, 0L);
    private static final TimeSpan CLIP_TIME_ZERO = new TimeSpan(TimeUnit.SECONDS, 0L);

    private final SceneQueue<Span> clipQueue;

    public RaceClipProvider(final MissionProgress progress, final RaceDetails raceDetails,
                            final PrerequisitesEvaluator evaluator) {
        // The iterator below removes entries from the list returned by getScenes, so the full
        // count is taken before that happens.
        final List<RaceScene> allScenes = raceDetails.getScenes();
        final int totalSceneCount = allScenes.size();
        final List<String> playedSceneIdentifiers = progress.getPlayedSceneIdentifiers();
        final RaceScene lastTimeBasedScene;
        final RaceScene lastDistanceBasedScene;
        // With no played list nothing is removed and both offsets stay zero.
        if (playedSceneIdentifiers == null) {
            lastTimeBasedScene = null;
            lastDistanceBasedScene = null;
        } else {
            RaceScene lastTimeScene = null;
            RaceScene lastDistanceScene = null;
            for (final ListIterator<RaceScene> sceneIterator = allScenes.listIterator(); sceneIterator.hasNext();) {
                final RaceScene nextScene = sceneIterator.next();
                if (playedSceneIdentifiers.contains(nextScene.getIdentifier())) {
                    if (nextScene.isTimeBased()) {
                        // Keeps the played scene with the largest cue, so the order of scenes in
                        // the list does not matter.
                        if (lastTimeScene == null || lastTimeScene.getCue() < nextScene.getCue()) {
                            lastTimeScene = nextScene;
                        }
                    } else {
                        if (lastDistanceScene == null || lastDistanceScene.getCue() < nextScene.getCue()) {
                            lastDistanceScene = nextScene;
                        }
                    }

                    // Played scenes are dropped here so that only unplayed scenes reach the queue
                    // loop below.
                    sceneIterator.remove();
                }
            }

            lastTimeBasedScene = lastTimeScene;
            lastDistanceBasedScene = lastDistanceScene;
        }

        final int maxClipCount = allScenes.size();
        final List<SceneQueueItem<Span>> clipQueueItems = new ArrayList<>(maxClipCount);

        final DistanceSpan lastDistanceBasedCue = (lastDistanceBasedScene == null) ? CLIP_DISTANCE_ZERO :
                new DistanceSpan(DistanceUnit.METERS, lastDistanceBasedScene.getCue());
        final TimeSpan lastTimeBasedCue = (lastTimeBasedScene == null) ? CLIP_TIME_ZERO :
                new TimeSpan(TimeUnit.SECONDS, (long) lastTimeBasedScene.getCue());

        for (int index = 0; index < maxClipCount; ++index) {
            final RaceScene currentScene = allScenes.get(index);
            final Span cue;
            final Span leeway;
            if (currentScene.isTimeBased()) {
                cue = new TimeSpan(TimeUnit.SECONDS, (long) currentScene.getCue()).minus(lastTimeBasedCue);
                leeway = CLIP_TIME_LEEWAY;
            } else {
                // Example: with distance scenes at 500 m and 1200 m already played, a remaining
                // scene at 2000 m gets a cue of 800 m.
                cue = new DistanceSpan(DistanceUnit.METERS, currentScene.getCue()).minus(lastDistanceBasedCue);
                leeway = CLIP_DISTANCE_LEEWAY;
            }

            // Primary clips get the highest priority.
            final RunEventPrompt.Priority priority = currentScene.isPrimary() ?
                    RunEventPrompt.Priority.HIGHEST : RunEventPrompt.Priority.HIGH;
            final RunEventPrompt<Span> prompt = new RunEventPrompt<>(cue, leeway, priority, true);
            clipQueueItems.add(new SceneQueueItem(currentScene, prompt));
        }

        // Already played scenes count as skipped. totalSceneCount includes played scenes, while
        // allScenes.size() excludes them.
        final int numberSkipped = totalSceneCount - clipQueueItems.size();
        // Example: 10 scenes with 3 played give 7 items, numberSkipped 3 and a total of 10; played
        // identifiers that match no scene do not change the count.
        clipQueue = new SceneQueue<>(clipQueueItems, numberSkipped, totalSceneCount);
    }

    /**
     * Returns the same queue instance on every call.
     */
    @Override public SceneQueue<Span> getSceneQueue() {
        return clipQueue;
    }
}
