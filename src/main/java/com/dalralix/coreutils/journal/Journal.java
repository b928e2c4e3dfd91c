/*
 * Entry point for logging from a class: it builds a Configuration named after the caller and opens
 * a JournalPage with it for each task. setConfigurations forwards a domain map to one manager
 * shared by all instances.
 */
package com.dalralix.coreutils.journal;

import java.util.HashMap;

public class Journal
{

    private static final ConfigurationManager sConfigurationManager = new ConfigurationManager();

    private Configuration mConfiguration;

    public Journal(Object caller)
    {
        this(caller.getClass());
    }

    public Journal(Class<?> callingClass)
    {
        // Anonymous and local classes have no canonical name, so fall back to the binary name.
        String callingClassName = callingClass.getCanonicalName();
        if (callingClassName == null)
        {
            callingClassName = callingClass.getName();
        }
        // This configuration has no parent, so it uses its own defaults and nothing passed to
        // setConfigurations.
        mConfiguration = new Configuration(callingClassName);
    }

    public JournalPage startTask(String taskName)
    {
        return new JournalPage(mConfiguration, taskName);
    }

    public Configuration getConfiguration()
    {
        return mConfiguration;
    }

    public void setConfigurations(HashMap<ConfigDomain, Configuration> configurations)
    {
        sConfigurationManager.setConfigurations(configurations);
    }

}
