package com.dalralix.coreutils.prerequisites;

import java.util.Collections;
import java.util.List;

/**
 * Wraps prerequisites for all criterias:
 * <p>
 *   <ul>
 *     <li>ALL: all expressions in this criteria have to satisfied</li>
 *     <li>ANY: at least one expression has to be satisfied</li>
 *     <li>NONE: none of the expressions are allowed to match</li>
 *   </ul>
 * </p>
 * The class contains all information of prerequisites for a certain item.
 */
public class Prerequisites {
    private final String identifier;
    private final FREQUENCY frequency;
    private final String frequencyPeriod;
    private final List<PrerequisiteExpression> all;
    private final List<PrerequisiteExpression> any;
    private final List<PrerequisiteExpression> none;

    /**
     * Creates new prerequisites which are holding a list of conditions and requirements
     * for each criterium (ALL, ANY, NONE) also an identifer for the item.
     *
     * @param identifier      The identifier of the item
     * @param frequency       The frequency
     * @param frequencyPeriod A period string pattern
     * @param all             The all criteria
     * @param any             The any criteria
     * @param none            The none criteria
     */
    public Prerequisites(String identifier, String frequency,
                         String frequencyPeriod,
                         List<PrerequisiteExpression> all,
                         List<PrerequisiteExpression> any,
                         List<PrerequisiteExpression> none) {
        this.identifier = identifier;
        // A null frequency stays null. Any other string must match a FREQUENCY key ignoring case,
        // or the constructor throws IllegalArgumentException.
        this.frequency = frequency == null ? null : FREQUENCY.getEnum(frequency);
        this.frequencyPeriod = frequencyPeriod;
        // Null lists become empty immutable lists, so the getters never return null and callers
        // can iterate without checks. Non-null lists are kept as given, so later changes by the
        // caller show through here.
        this.all = all == null ? Collections.<PrerequisiteExpression>emptyList() : all;
        this.any = any == null ? Collections.<PrerequisiteExpression>emptyList() : any;
        this.none = none == null ? Collections.<PrerequisiteExpression>emptyList() : none;
    }

    /**
     * Creates new prerequisites which are holding a list of conditions and requirements
     * for each criterium (ALL, ANY, NONE). Identifier, frequency and frequency period are
     * not set!
     *
     * @param all The list of all prerequisites.
     * @param any The list of any prerequisites.
     * @param none The list of none prerequisites.
     */
    public Prerequisites(List<PrerequisiteExpression> all,
                         List<PrerequisiteExpression> any,
                         List<PrerequisiteExpression> none) {
        // Identifier, frequency and frequency period stay null.
        this(null, null, null, all, any, none);
    }

    /**
     * Returns the identifier which determines the item
     * the prerequisites belong to.
     *
     * @return The identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns the FREQUENCY as enum
     *
     * @return The FREQUENCY
     */
    public FREQUENCY getFrequency() {
        return frequency;
    }

    /**
     * Returns the periodicity as expression.
     *
     * @return The periodicity
     */
    public String getFrequencyPeriod() {
        return frequencyPeriod;
    }

    /**
     * Returns the list of prereq expressions of type ALL.
     *
     * @return The ALL list
     */
    public List<PrerequisiteExpression> getAll() {
        return all;
    }

    /**
     * Returns the list of prereq expressions of type ANY.
     *
     * @return The ANY list
     */
    public List<PrerequisiteExpression> getAny() {
        return any;
    }

    /**
     * Returns the list of prereq expressions of type NONE.
     *
     * @return The NONE list
     */
    public List<PrerequisiteExpression> getNone() {
        return none;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " { "
                + "identifier:" + identifier
                + ", frequency " + (frequency != null ? frequency.getValue() : "null")
                + ", frequencyPeriod " + frequencyPeriod
                + ", all " + (all != null ? all.size() : "null")
                + ", any " + (any != null ? any.size() : "null")
                + ", none " + (none != null ? none.size() : "null")
                + " }";
    }

    /**
     * Returns all ALL prerequisites as an string.
     *
     * @return The ALL expressions, one per line
     */
    public String toStringAll() {
        if (all.isEmpty()) {
            return "NO ALL PREREQS";
        }
        // With two expressions the result is "ALL " followed by two entries, each starting with a
        // newline, a tab and "*ALL* ".
        StringBuilder sb = new StringBuilder("ALL ");
        for (PrerequisiteExpression prereq : getAll()) {
            sb.append("\n\t*ALL* ");
            sb.append(prereq.toString());
        }
        return sb.toString();
    }

    /**
     * Determines if the prerequisites are empty or not
     *
     * @return True if all lists are empty. Otherwise false.
     */
    public boolean isEmpty() {
        // Also true for prerequisites built with all three lists null, since those become empty
        // lists.
        return all.isEmpty() && any.isEmpty() && none.isEmpty();
    }

    /**
     * How often the item's prerequisites apply; PERIOD goes together with the frequencyPeriod
     * pattern string.
     */
    public enum FREQUENCY {
        ALWAYS("always"),
        ONCE("once"),
        NEVER("never"),
        PERIOD("period");

        private String key;

        FREQUENCY(String key) {
            this.key = key;
        }

        /**
         * Returns the enums key value as string. Can be used
         * to write the enum to a String in lowercase.
         *
         * @return The key value
         */
        public String getValue() {
            return key;
        }

        /**
         * Determines the enum from a string.
         *
         * @param v The string which represents the enums key value.
         * @return The FREQUENCY
         */
        public static FREQUENCY getEnum(String v) {
            for (FREQUENCY frequency : values()) {
                if (frequency.getValue().equalsIgnoreCase(v)) {
                    return frequency;
                }
            }
            // Also thrown for null input, since equalsIgnoreCase(null) is false.
            throw new IllegalArgumentException("Unkonwn value for frequency: " + v);
        }
    }

    /**
     * Tags which of the three lists a FailedPrerequisiteExpression came from.
     */
    public enum TYPE {ALL, ANY, NONE}
}
