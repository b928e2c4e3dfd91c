/*
 * Assigns each story scene a high-priority prompt at a position on a running progression, measured
 * in time or distance. The mapper from getMapper changes this generator's shared state, so scenes
 * must be mapped in play order and getProgression read afterwards. Each scene advances the
 * progression by its audio duration, converted to the span type, plus a fixed gap before every
 * scene after the first.
 */
package com.dalralix.gameengine;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.gameengine.models.scenes.StoryScene;

import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;

/**
 * Generate a RunEventPrompt for a series of clips which will fire after a fixed gap.
 */
public class FixedGapClipListItemGenerator<T extends Span> {

    private final T gap;
    /**
     * End position of the last mapped scene, not yet including the gap before the next one.
     */
    private T progression;
    /**
     * Start position of the latest mapped scene; its prompt is placed here.
     */
    private T lastGappedProgression;
    private final T leeway;
    /**
     * Turns a clip duration into the span type used for progression.
     */
    private final Mapper<TimeSpan, T> conversionFactor;
    private ClipType previousClipType = null;

    private FixedGapClipListItemGenerator(T progression, T gap, T leeway, Mapper<TimeSpan, T> conversionFactor) {
        this.progression = progression;
        this.lastGappedProgression = progression;
        this.gap = gap;
        this.leeway = leeway;
        this.conversionFactor = conversionFactor;
    }

    public static FixedGapClipListItemGenerator<TimeSpan> getForTime(TimeSpan progression, TimeSpan gap) {
        // Leeway is 60% of the gap, truncated to whole units, e.g. a 7 s gap gives 4 s.
        TimeSpan leeway = new TimeSpan(gap.getTimeUnit(), (long) (gap.getValue() * 0.6));
        return new FixedGapClipListItemGenerator<>(progression, gap, leeway, new Mapper<TimeSpan, TimeSpan>() {
            @Override
            public TimeSpan map(TimeSpan timeSpan) {
                return timeSpan;
            }
        });
    }

    public static FixedGapClipListItemGenerator<DistanceSpan> getForDistance(DistanceSpan progression, DistanceSpan gap) {
        DistanceSpan leeway = new DistanceSpan(gap.getDistanceUnit(), gap.getValue() * 0.6);
        return new FixedGapClipListItemGenerator<>(progression, gap, leeway, new Mapper<TimeSpan, DistanceSpan>() {
            @Override
            public DistanceSpan map(TimeSpan timeArg) {
                // Converts at 2.38 metres per second, so a 60 s clip becomes 142.8 m.
                double distanceResultInMeters = timeArg.getTimeUnit().toSeconds(timeArg.getValue()) * 2.38;
                return new DistanceSpan(DistanceUnit.METERS, distanceResultInMeters);
            }
        });
    }

    public Mapper<StoryScene, SceneQueueItem<T>> getMapper() {
        return new Mapper<StoryScene, SceneQueueItem<T>>() {

            @Override
            public SceneQueueItem<T> map(StoryScene scene) {
                ClipType clipType = ClipType.NORMAL_SCENE;
                // clipType is always NORMAL_SCENE, so the gap is added before every scene except
                // the first one this generator maps, across all its mappers.
                boolean addGap = previousClipType != null &&
                        ClipType.NORMAL_SCENE == previousClipType &&
                        ClipType.NORMAL_SCENE == clipType;
                if (addGap) {
                    progression = (T) progression.add(gap);
                    lastGappedProgression = progression;
                }

                // With a start of 0 s, a 30 s gap and clips of 60 s and 45 s, the prompts land at
                // 0 s and 90 s and the final progression is 135 s.
                RunEventPrompt<T> runEventPrompt = new RunEventPrompt<>(lastGappedProgression, leeway, RunEventPrompt.Priority.HIGH, true);
                // The audio duration is treated as seconds and cast to long before conversion.
                progression = (T) progression.add(conversionFactor.map(new TimeSpan(TimeUnit.SECONDS, (long) scene.getAudioAsset().getDuration())));
                previousClipType = ClipType.NORMAL_SCENE;

                return new SceneQueueItem<T>(scene, runEventPrompt);
            }
        };
    }

    /**
     * Get the progression upon completion of the adding of all clips to the mapper.
     */
    public T getProgression() {
        return progression;
    }
}
