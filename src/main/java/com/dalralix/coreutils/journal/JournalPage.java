/*
 * Logger for one task that sends each message to a list of loggers, each paired with its own
 * minimum level. A message is dropped when the configuration is disabled or when its level is
 * below that logger's threshold. The convenience methods only fix the level.
 */
package com.dalralix.coreutils.journal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class JournalPage implements Logger {

    /*
        Types of messages:

        - Detail
        - Info
        - Warning
        - Error
     */


    private final String mName;
    private final Configuration mConfiguration;
    private List<Pair<Logger, Configuration.LogLevel>> mLoggers;

    public JournalPage(Configuration configuration, String taskName)
    {
        this.mName = taskName;
        this.mConfiguration = configuration;

        // always send to logcat
        mLoggers = new ArrayList<Pair<Logger, Configuration.LogLevel>>();
        // The level is read once here, so later changes to the configuration's level do not affect
        // this page, while the enabled flag is checked on every call.
        mLoggers.add(new Pair<Logger, Configuration.LogLevel>(new LogCatLogger(configuration.getName()), configuration.getLogLevel()));

        logInfo("Starting task " + taskName);
    }

    public void log(Configuration.LogLevel level, String msg)
    {
        for(Pair<Logger, Configuration.LogLevel> logger : mLoggers)
            log(level, msg, logger);
    }

    /**
     * Runs the block only while logging is enabled, so work done inside it is skipped when logging
     * is off.
     */
    public void log(Runnable runnable)
    {
        if (!mConfiguration.getEnabled())
            return;
        runnable.run();

    }

    private void log(Configuration.LogLevel level, String msg, Pair<Logger, Configuration.LogLevel> logger)
    {
        if (!mConfiguration.getEnabled())
            return;
        if (level.isBelowLevel(logger.second))
            return;
        logger.first.log(level, msg);
    }

    public void logDetail(String msg)
    {
        log(Configuration.LogLevel.DETAIL, msg);
    }

    public void logInfo(String msg)
    {
        log(Configuration.LogLevel.INFO, msg);
    }

    public void logWarning(String msg)
    {
        log(Configuration.LogLevel.WARNING, msg);
    }

    public void logError(String msg)
    {
        log(Configuration.LogLevel.ERROR, msg);
    }


}
