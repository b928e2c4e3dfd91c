/*
 * Event carrying a track name and an artist, both non-null strings.
 */
package com.dalralix.commonlibraries.zombielink.data.events

interface MusicTrackEvent : Event {
    val trackName: String

    val artist: String
}
