package com.dalralix.commonlibraries.zombielink.data.events

interface ClipEvent : Event {
    /**
     * The identifier string that represents the type of clip.
     *
     */
    val clipTypeIdentifier: String

    /**
     * The unique identifier of the mission
     *
     */
    val missionCode: String

    /**
     * The unique identifier of the scene
     *
     */
    val sceneCode: String
    /**
     * Unlike the codes above, this is nullable, so null must stay distinct from false.
     */
    val completed: Boolean?
}
