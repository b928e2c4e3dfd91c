/*
 * Mutable playlist record whose toString yields only the name; PlaylistHelper fills numSongs and
 * contentUri after construction.
 */
package com.dalralix.libs.audio.playlist

import android.net.Uri

data class Playlist(var id: Long, var name: String) {
    var numSongs = 0
    var contentUri: Uri? = null

    override fun toString(): String {
        return name
    }

    companion object {
        const val NO_ID = -1L
    }
}
