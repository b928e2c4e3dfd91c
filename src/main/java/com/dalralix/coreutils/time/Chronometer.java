package com.dalralix.coreutils.time;

import com.dalralix.coreutils.TaskManager;
import com.dalralix.coreutils.observable.Disposable;

/**
 * Keeps track of how much time that's passed so that {@link ChronometerTask}s can be registered
 * and fired at the correct time.
 */
public class Chronometer {

    private TaskManager mTaskManager = new TaskManager();

    public Chronometer() {
        // Start the clock.
        mTaskManager.setCurrentValue(0, 1);
    }

    public ChronometerTime getTime(double elapsedTime) {
        return new ChronometerTime(this, elapsedTime);
    }

    public ChronometerTime getCurrentTime() {
        return getTime(getElapsedTime());
    }

    public double getElapsedTime() {
        return mTaskManager.getCurrentValue();
    }

    public void pause() {
        mTaskManager.pause();
    }

    public void resume() {
        mTaskManager.resume();
    }

    /**
     * Schedules against the elapsed time of the time's own chronometer, not of any other instance,
     * and returns the TaskManager's Disposable for the task.
     */
    public static Disposable scheduleTask(ChronometerTime time, final ChronometerTask task) {
        final Chronometer chronometer = time.getChronometer();
        // Convert the registered ChronometerTask into a TaskManager.Task.
        TaskManager.Task targetTask = new TaskManager.Task() {
            @Override
            public void run(double elapsedTime) {
                // The task receives the chronometer's time at the moment it runs rather than the
                // time it was scheduled for.
                task.run(chronometer.getCurrentTime());
            }
        };
        return chronometer.mTaskManager.scheduleTask(time.getElapsedTime(), targetTask);
    }

    /**
     * Set the rate at which the clock should tick, keeping the elapsed time reached so far.
     */
    public void setChangeRate(double changeRate) {
        mTaskManager.setCurrentValue(getElapsedTime(), changeRate);
    }
}
