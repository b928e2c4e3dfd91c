/*
 * Maps each app log level onto one of four logcat calls, with DETAIL going out at debug priority.
 */
package com.dalralix.coreutils.journal;

import android.util.Log;

/**
 * Writes to logcat under the given tag, at the priority matching the level.
 */
public class LogCatLogger implements Logger {

    private final String mTag;

    public LogCatLogger(String tag) {
        mTag = tag;
    }

    @Override
    public void log(Configuration.LogLevel level, String msg) {
        // A level with no case below writes nothing, and a null level throws at this switch.
        switch (level) {
            case DETAIL:
                Log.d(mTag, msg);
                break;
            case INFO:
                Log.i(mTag, msg);
                break;
            case WARNING:
                Log.w(mTag, msg);
                break;
            case ERROR:
                Log.e(mTag, msg);
                break;
        }
    }
}
