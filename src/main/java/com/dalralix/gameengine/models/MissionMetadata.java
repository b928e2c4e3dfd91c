/*
 * Copies a MissionMetadataScript's top-level fields into an immutable object, all in the
 * constructor, and applies fallbacks as it goes. A null or empty summary falls back to the
 * non-spoiler summary. Empty share text becomes null. The general and authorisation prerequisite
 * scripts are each turned into a Prerequisites through PrerequisitesFactory, and a missing script
 * is stored as null. The getters only return what the constructor stored.
 */
package com.dalralix.gameengine.models;

import com.dalralix.coreutils.prerequisites.Prerequisites;
import com.dalralix.gameengine.models.scripts.MissionMetadataScript;

/**
 * Model class describing the top level details of the mission.
 */
public class MissionMetadata {

    private final String         title;
    private final String         playerCode;
    private final String         playerShortCode;
    private final String         teaser;
    private final String         summary;
    private final String         lengthName;
    private final String         shareText;
    private final Prerequisites  prerequisites;
    private final Prerequisites  authPrerequisites;

    public MissionMetadata(MissionMetadataScript script) {
        this.title = script.getTitle();
        this.playerCode = script.getPlayerCode();
        this.playerShortCode = script.getPlayerShortCode();

        this.teaser = script.getTeaser();

        this.lengthName = script.getLengthName();

        // The non-spoiler summary is taken as it is, even if it is itself null or empty.
        String summary = script.getSummary();
        if (summary != null && !summary.isEmpty()) {
            this.summary = summary;
        } else {
            this.summary = script.getNonSpoilerSummary();
        }

        // An empty share text is stored as null, so callers need only a null check to see that
        // there is none.
        String shareText = script.getShareText();
        if (shareText != null && !shareText.isEmpty()) {
            this.shareText = shareText;
        } else {
            this.shareText = null;
        }

        // The null check matters because PrerequisitesFactory turns a null script into an empty
        // Prerequisites. Here a missing script instead stays null, so callers can tell "none
        // given" apart from empty criteria.
        if (script.getPrerequisites() != null) {
            this.prerequisites = PrerequisitesFactory.createPrerequisite(script.getPrerequisites());
        } else {
            this.prerequisites = null;
        }
        // Same rule as above, applied to the authorisation prerequisites.
        if (script.getAuthorisationPrerequisites() != null) {
            this.authPrerequisites = PrerequisitesFactory.createPrerequisite(script.getAuthorisationPrerequisites());
        } else {
            this.authPrerequisites = null;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getPlayerCode() {
        return playerCode;
    }

    public String getPlayerShortCode() {
        return playerShortCode;
    }

    /**
     * May return null when the script had no prerequisites.
     */
    public Prerequisites getPrerequisites() {
        return prerequisites;
    }

    public Prerequisites getAuthPrerequisites() {
        return authPrerequisites;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getShareText() {
        return shareText;
    }

    public String getSummary() {
        return summary;
    }

    public String getLengthName() {
        return lengthName;
    }
}
