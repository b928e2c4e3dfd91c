/*
 * Point on one Chronometer's elapsed-time scale that never changes after construction. Intervals
 * subtract elapsed values, so they are positive when this time is the later one. Comparing two
 * times needs the same Chronometer instance, and adding an interval yields a new object bound to
 * the same clock.
 */
package com.dalralix.coreutils.time;

public class ChronometerTime {

    private Chronometer mChronometer;
    private double mElapsedTime;

    ChronometerTime(Chronometer chronometer, double elapsedTime) {
        mChronometer = chronometer;
        mElapsedTime = elapsedTime;
    }

    public double getTimeInvervalSinceTime(ChronometerTime time) {
        // Checked by reference, so times from distinct chronometers throw even when their values
        // match.
        if (time.getChronometer() != getChronometer()) {
            throw new RuntimeException("Can't compare ChronometerTimes belonging to two different chronometers ");
        }
        return getElapsedTime() - time.getElapsedTime();
    }

    public double getTimeInvervalSinceNow() {
        // Negative once the clock has run past this time, e.g. a target of 10 with the clock at 12
        // gives -2.
        return getElapsedTime() - getChronometer().getElapsedTime();
    }

    public ChronometerTime createTimeByAddingInterval(double interval) {
        return new ChronometerTime(getChronometer(), mElapsedTime + interval);
    }

    Chronometer getChronometer() {
        return mChronometer;
    }

    double getElapsedTime() {
        return mElapsedTime;
    }


}
