/*
 * Key naming a package or class that a logging Configuration applies to. Equality compares the
 * type exactly and the name ignoring case, and hashCode is built to agree with that, so domains
 * work as HashMap keys.
 */
package com.dalralix.coreutils.journal;

public class ConfigDomain {

    private DomainType mType;
    private String mName;

    public static enum DomainType {PACKAGE, CLASS}

    public ConfigDomain(DomainType type, String name)
    {
        mType = type;
        mName = name;
    }

    public DomainType getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public boolean equals(Object o) {
        if (o instanceof ConfigDomain)
        {
            ConfigDomain other = (ConfigDomain) o;
            return (other.getType().equals(this.getType()) &&
                    other.getName().equalsIgnoreCase(this.getName()));
        }

        return false;
    }

    public int hashCode()
    {
        return getType().hashCode()+13+caseInsensitiveHash(getName());
    }

    private static int caseInsensitiveHash(String s)
    {
        int h = 0;
        for (int i = 0; i < s.length(); )
        {
            int cp = s.codePointAt(i);
            // Folding each code point to upper case and then lower case makes case variants such
            // as "Com.App" and "com.app" hash alike, matching what equalsIgnoreCase treats as
            // equal.
            h = 31*h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }

}
