/*
 * Holds the mission type string and version from script data, plus an enum that maps type strings
 * to constants.
 */
package com.dalralix.gameengine.models.scripts;

public class MissionTypeInfoScript {

    int version;
    String type = "";

    public MissionTypeInfoScript() {}

    /**
     * Joins the type and version with a space: type "race" with version 2 gives "race 2"; an unset
     * object gives " 0".
     */
    @Override
    public String toString() {
        return type + " " + version;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public enum MISSION_TYPE {

        NULL(""),
        STORY("story"),
        SUPPLY("supply"),
        AIRDROP("airdrop"),
        RACE("race"),
        RADIO("radio"),
        TIMED("timed"),
        INTERVAL("interval"),
        RACE_WITH_TIMED_CLIPS("race_with_timed"),
        TIMED_WITH_DISTANCE_CLIPS("timed_with_distance");

        private final String key;

        MISSION_TYPE(String key) {
            this.key = key;
        }

        public String getValue() {
            return key;
        }

        /**
         * The match ignores case, so "Race" and "RACE" both return RACE. The empty default type
         * matches NULL, but an unknown string returns null rather than NULL. A null argument also
         * returns null, because equalsIgnoreCase(null) is false.
         */
        public static MISSION_TYPE getEnum(String value) {
            for (MISSION_TYPE type : values())
                if (type.getValue().equalsIgnoreCase(value)) return type;
            return null;
        }
    }
}
