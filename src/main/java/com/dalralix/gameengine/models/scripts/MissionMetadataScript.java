/*
 * Holds a mission's descriptive text and its two prerequisite scripts. There are only getters, and
 * the fields are package-private, so values are set by code in this package or by reflection.
 */
package com.dalralix.gameengine.models.scripts;

import com.dalralix.gameengine.models.PrerequisitesScript;

/**
 * Model entity (script) for the metadata section of the MissionScript class.
 */

public class MissionMetadataScript {

    /**
     * These text fields start as empty strings, so their getters and toString return empty text
     * rather than null when the data leaves them out.
     */
    String title = "";
    String playerShortCode = "";
    String playerCode = "";
    String teaser = "";
    String nonSpoilerSummary = "";

    /**
     * summary, shareText and both prerequisite scripts have no default and stay null when absent,
     * so callers must null-check them.
     */
    String summary;
    PrerequisitesScript prerequisites;
    PrerequisitesScript authorizationPrerequisites;
    String lengthName = "";
    String shareText;



    /**
     * Joins the player code and title with a space: playerCode "M1" and title "Rescue" give "M1
     * Rescue".
     */
    @Override
    public String toString() {
        return playerCode + " " + title;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayerShortCode() {
        return playerShortCode;
    }

    public String getPlayerCode() {
        return playerCode;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getNonSpoilerSummary() {
        return nonSpoilerSummary;
    }

    public String getSummary() {
        return summary;
    }

    public String getLengthName() {
        return lengthName;
    }


    public String getShareText() {
        return shareText;
    }

    public PrerequisitesScript getPrerequisites() {
            return prerequisites;
    }
    public PrerequisitesScript getAuthorisationPrerequisites() {
            return authorizationPrerequisites;
    }
}
