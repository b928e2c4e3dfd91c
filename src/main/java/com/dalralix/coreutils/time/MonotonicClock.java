package com.dalralix.coreutils.time;

import android.os.SystemClock;

/**
 * Seconds since construction, from the elapsed-realtime clock, which never goes backwards and
 * keeps counting in deep sleep.
 */
public class MonotonicClock {

    private final long mStartNanos = SystemClock.elapsedRealtimeNanos();

    public double getElapsedSeconds() {
        return (SystemClock.elapsedRealtimeNanos() - mStartNanos) / 1e9;
    }
}
