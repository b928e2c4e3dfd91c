/*
 * Contract for recording a run. initialise receives the run configuration and separate Flowable
 * streams for distance, elapsed time, heart rate, speed, location, run events and engine status.
 * getRunUpdateFlow exposes RunUpdate values and getRunId identifies the recording, and tearDown is
 * the counterpart to initialise.
 */
package com.dalralix.gameengine.run;

import android.location.Location;

import com.dalralix.zombiesrunclient.wear.run.RunUpdate;

import io.reactivex.Flowable;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.runevents.RunEventInterface;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;

public interface RunRecorder {
    /**
     * Each measurement arrives on its own Flowable rather than as one combined object, so an
     * implementation subscribes to whichever streams it needs.
     */
    void initialise(RunConfiguration runConfiguration,
                    Flowable<DistanceSpan> distanceStream,
                    Flowable<TimeSpan> timeSpanStream,
                    Flowable<Integer> heartRateStream,
                    Flowable<Double> speedStream,
                    Flowable<Location> locationStream,
                    Flowable<RunEventInterface> runEventFlowable,
                    Flowable<RunEngineManager.RunStatus> runStatusFlowable);

    void tearDown();

    Flowable<RunUpdate> getRunUpdateFlow();

    String getRunId();
}
