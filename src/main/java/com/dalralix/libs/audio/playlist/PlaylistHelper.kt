/*
 * Reads the device's playlists from MediaStore as a single-shot Flowable. On subscription the
 * emitter first checks READ_EXTERNAL_STORAGE and fails with NoExternalStoragePermissionException
 * if it is missing. Otherwise it queries the playlists table for id and name, then queries each
 * playlist's members URI to count its songs, and finally emits the whole list once and completes.
 * All queries run on the subscribing thread unless a scheduler is applied to the returned
 * Flowable.
 */
package com.dalralix.libs.audio.playlist

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.BaseColumns
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Playlists
import androidx.core.content.ContextCompat
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class PlaylistHelper(private val context: Context) {
    /**
     * Load all playlists on the device.
     *
     * @return [Flowable] that will emit a List of [Playlist] once complete.
     */
    fun loadPlaylists(): Flowable<List<Playlist>> {
        // The lambda runs again on each subscription, so every subscriber re-checks the permission
        // and re-queries; a successful run sends one list followed by onComplete.
        return Flowable.create({ emitter ->
            if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                emitter.onError(NoExternalStoragePermissionException())
            } else {
                val list = ArrayList<Playlist>()
                val contentResolver = context.contentResolver
                val cursor = contentResolver.query(Playlists.EXTERNAL_CONTENT_URI, arrayOf(BaseColumns._ID, Playlists.NAME), null, null, null)
                if (cursor != null) {
                    val nameIndex = cursor.getColumnIndex(Playlists.NAME)
                    val idIndex = cursor.getColumnIndex(BaseColumns._ID)
                    while (cursor.moveToNext()) {
                        // Reading through isNull keeps an empty column as null, so the check below
                        // can drop the row instead of building a playlist from it.
                        val playlistId = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        // Skip rows with a missing id or name
                        if (playlistId != null && name != null) {
                            val playlist = Playlist(playlistId, name)
                            list.add(playlist)
                        }
                    }
                    cursor.close()
                }

                val listSize = list.size
                // With no playlists the member queries are skipped and an empty list is emitted.
                if (listSize > 0) {
                    val projection = arrayOf(MediaStore.Audio.Playlists.Members.AUDIO_ID, MediaStore.Audio.Playlists.Members.ARTIST, MediaStore.Audio.Playlists.Members.TITLE, MediaStore.Audio.Playlists.Members._ID)
                    for (i in 0 until listSize) {

                        val playlist = list[i]
                        val contentUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlist.id)

                        // Only the row count of this query is used; none of the projected columns
                        // are read.
                        val membersCursor = contentResolver.query(contentUri, projection, null, null, null)
                        if (membersCursor != null) {
                            // If the members query returns null, numSongs keeps its default of 0,
                            // but contentUri is still set below.
                            playlist.numSongs = membersCursor.count
                            membersCursor.close()
                        }
                        playlist.contentUri = contentUri
                    }
                }
                emitter.onNext(list)
                emitter.onComplete()
            }
        }, BackpressureStrategy.LATEST)
    }

    companion object {
        private const val TAG = "PlaylistHelper"
    }
}
