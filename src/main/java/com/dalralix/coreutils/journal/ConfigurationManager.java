/*
 * Holds a map from domains to configurations. When the map is set, it links each configuration to
 * the nearest enclosing package configuration, or to a shared default, so unset values are
 * inherited through that chain.
 */
package com.dalralix.coreutils.journal;

import android.util.Log;

import com.dalralix.coreutils.StringUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ConfigurationManager {

    private HashMap<ConfigDomain,Configuration> mConfigurations;
    private Configuration mDefaultConfiguration = new Configuration();

    /**
     * The caller's map object is kept as is, and parent links are assigned only here, so entries
     * added to the map later get no parent.
     */
    public void setConfigurations(HashMap<ConfigDomain, Configuration> configurations)
    {
        mConfigurations = configurations;

        if (mConfigurations == null)
        {
            Log.w(getClass().getName(), "null configurations set");
            return;
        }

        for (Map.Entry<ConfigDomain,Configuration> entry : mConfigurations.entrySet())
        {
            ConfigDomain domain = entry.getKey();
            Configuration configuration = entry.getValue();

            assignBestParentConfiguration(domain, configuration);
        }
    }

    private void assignBestParentConfiguration(ConfigDomain domain, Configuration configuration)
    {
        // walk up the package hierarchy until a configured parent domain is found
        List<String> components = new ArrayList<String>(Arrays.asList(domain.getName().split("\\.")));
        while (components.size() > 1)
        {
            components.remove(components.size()-1);
            String fullName = StringUtilities.join(components,".");
            ConfigDomain testDomain = new ConfigDomain(ConfigDomain.DomainType.PACKAGE, fullName);

            Configuration parentConfiguration = mConfigurations.get(testDomain);
            if (parentConfiguration != null)
            {
                configuration.setParent(parentConfiguration);
                return;
            }

        }

        configuration.setParent(mDefaultConfiguration);
    }


}
