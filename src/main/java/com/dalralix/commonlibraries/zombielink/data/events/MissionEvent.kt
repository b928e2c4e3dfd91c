/*
 * Event for one mission by identifier; outcome and reward fields may be null.
 */
package com.dalralix.commonlibraries.zombielink.data.events

interface MissionEvent : Event {
    val missionIdentifier: String
    val isCompleted: Boolean?
    val isStory: Boolean?
    val materialsAwarded: Int?
}
