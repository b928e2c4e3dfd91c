package com.dalralix.gameengine.models.scripts;

/**
 * Model entity (script) for an entry of the decisions section of the MissionScript class. No
 * field of it is read by the app.
 */
public class StoryDecisionScript {

    public StoryDecisionScript() {}

}
