package com.dalralix.coreutils.time;

/**
 * Work scheduled with {@link Chronometer#scheduleTask}; it gets the chronometer's time when it runs.
 */
public interface ChronometerTask {
    void run(ChronometerTime time);
}
