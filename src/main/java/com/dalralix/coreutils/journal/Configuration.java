/*
 * Logging settings (name, enabled flag, minimum level) that fall back to a parent Configuration
 * for any value left null. Each getter returns the local value if it is set, otherwise asks the
 * parent, and throws when neither exists. LogLevel orders severities by an integer so that
 * isBelowLevel can filter messages.
 */
package com.dalralix.coreutils.journal;

public class Configuration {

    public enum LogLevel
    {
        DETAIL(1), INFO(2), WARNING(3), ERROR(4);

        private final int mValue;

        private LogLevel(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }

        /**
         * True when this level is less severe than the given threshold; for example, DETAIL(1) is
         * below INFO(2), so a logger set to INFO drops DETAIL messages.
         */
        public boolean isBelowLevel(LogLevel level)
        {
            return getValue() < level.getValue();
        }
    }

    /**
     * All three fields start non-null, so a getter only reaches the parent after a setter or
     * constructor stores null.
     */
    private LogLevel mLogLevel = LogLevel.DETAIL;
    private String mName = "default";
    private Boolean mEnabled = true;

    private Configuration mParent = null;

    public Configuration() {}
    Configuration(Configuration parentConfiguration)
    {
        mParent = parentConfiguration;
    }
    public Configuration(String name)
    {
        this.mName = name;
        this.mParent = null;
    }


    public void setName(String name)
    {
        this.mName = name;
    }

    public void setLogLevel(LogLevel level)
    {
        mLogLevel = level;
    }

    public void setEnabled(Boolean enabled)
    {
        mEnabled = enabled;
    }

    void setParent(Configuration configuration)
    {
        mParent = configuration;
    }

    public String getName()
    {
        if (mName != null)
            return mName;
        if (mParent == null)
            throw new RuntimeException("no parent and name not set");

        return mParent.getName();
    }

    public Boolean getEnabled()
    {
        if (mEnabled != null)
            return mEnabled;
        if (mParent == null)
            throw new RuntimeException("no parent and enabled not set");

        return mParent.getEnabled();
    }

    public LogLevel getLogLevel()
    {
        if (mLogLevel != null)
            return mLogLevel;
        if (mParent == null)
            throw new RuntimeException("no parent and logLevel not set");

        return mParent.getLogLevel();
    }



}
