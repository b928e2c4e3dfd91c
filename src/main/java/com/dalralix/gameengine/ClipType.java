package com.dalralix.gameengine;

/**
 * An indication of what the display representation of a clip should look like.
 */
public enum ClipType {
    /**
     * A clip whose styling should resemble a normal clip; no particular emphasis is placed upon
     * it, and all metadata should just be the default.
     */
    NORMAL_SCENE,

    /**
     * A clip we want to place explicit emphasis upon; it should suggest to the user that they
     * are returning to what they were listening to before.
     */
    PREVIOUSLY_ON,

    /**
     * A clip we want to place explicit emphasis upon; it should suggest to the user that they
     * are about to start playing what comes next.
     */
    NEXT_ON,

    /**
     * The clip representing an ad that the user is supposed to listen to.
     */
    AD
}
