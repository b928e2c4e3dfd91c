package com.dalralix.commonlibraries.zombielink.data.events

/**
 * PauseEvent is the event that happens when a user is performing a pause/resume of in-game activity.
 */
interface PauseEvent : Event
