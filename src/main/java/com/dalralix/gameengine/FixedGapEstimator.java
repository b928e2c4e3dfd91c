/*
 * Estimates equal pauses between clips so that clips plus pauses fill a target distance or
 * duration. Audio durations are summed as seconds and subtracted from the target, in metres at
 * 2.38 m per second or in seconds. The remainder is floored at zero and split over one fewer gaps
 * than there are clips, with at least one gap.
 */
package com.dalralix.gameengine;

import com.dalralix.gameengine.models.scripts.SceneScript;

import java.util.List;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

/**
 * Provides estimates of the size of pauses to maintain between clips in order to fill a given
 * period.
 */
public class FixedGapEstimator {

    public static DistanceSpan estimateGapDistance(List<SceneScript> clips, DistanceSpan desiredDuration) {
        long clipTime = 0;
        for (SceneScript clip : clips) {
            clipTime += clip.getAudio().getDuration();
        }
        // E.g. a 5000 m target with 600 s of audio leaves 5000 - 1428 = 3572 m, which over 3 clips
        // gives 1786 m per gap.
        double timeLeftInMeters = Math.max(desiredDuration.getDistanceUnit().toMeters(desiredDuration.getValue()) - clipTime * 2.38, 0);
        // A single clip or an empty list still divides by one.
        double numberOfGaps = Math.max(clips.size() - 1, 1);
        return new DistanceSpan(DistanceUnit.METERS, timeLeftInMeters / numberOfGaps);
    }

    public static TimeSpan estimateGapDuration(List<SceneScript> clips, TimeSpan desiredDuration) {
        long clipTime = 0;
        for (SceneScript clip : clips) {
            clipTime += clip.getAudio().getDuration();
        }
        long timeLeft = Math.max(desiredDuration.getTimeUnit().toSeconds(desiredDuration.getValue()) - clipTime, 0);
        int numberOfGaps = Math.max(clips.size() - 1, 1);
        // Integer division drops remainders (100 s over 3 gaps gives 33 s).
        return new TimeSpan(TimeUnit.SECONDS, timeLeft / numberOfGaps);
    }
}
