/*
 * Plays an asset through a MediaPlayer that prepare rebuilds on each call. Any previous player is
 * stopped if playing, then reset and released. The new player is pointed at the descriptor, which
 * is then closed, and prepared asynchronously with this node as its completion, prepared and error
 * listener. cleanUp releases the player and closes the descriptor quietly.
 */
package com.dalralix.libs.audio.engine.nodes

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import com.dalralix.coreutils.StreamUtils
import com.dalralix.libs.audio.engine.AudioNode
import com.dalralix.libs.audio.engine.NodeOnFinishListener
import java.io.IOException

class AssetFileDescriptorAudioNode(
    name: String,
    private val assetFileDescriptor:
    AssetFileDescriptor,
    listener: NodeOnFinishListener?
) : MediaPlayerAudioNode(name, listener) {

    companion object {
        /**
         * The tag to use for android logging
         */
        private const val TAG = "AssetFileDescAudioNode"
    }

    override fun prepare() {
        try {
            // The old player is released before it is replaced, so its native resources are not
            // left held.
            mMediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.reset()
                it.release()
            }
            val mp = MediaPlayer()
            mMediaPlayer = mp
            mp.setAudioAttributes(AudioNode.audioAttributes)
            // From API 24 the descriptor is passed whole. Earlier versions take its file
            // descriptor, start offset and length, which limit playback to the asset's byte range.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mp.setDataSource(assetFileDescriptor)
            } else {
                mp.setDataSource(assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset, assetFileDescriptor.length)
            }
            assetFileDescriptor.close()
            mp.isLooping = mDoesImmediateLoop
            mp.prepareAsync()
            mp.setOnCompletionListener(this)
            mp.setOnPreparedListener(this)
            mp.setOnErrorListener(this)
            mMediaPlayer = mp
        } catch (e: IOException) {
            Log.e(TAG, "Failed to prepare node $name: ${e.message}", e)
            // An IOException or IllegalStateException during setup is logged and reported through
            // onCompletion with no player.
            onCompletion(null)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Failed to prepare node $name: ${e.message}", e)
            onCompletion(null)
        }
    }

    /**
     * @see MediaPlayer
     */
    override fun cleanUp() {
        super.cleanUp()
        // Release and reset MediaPlayer
        mMediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.reset()
            it.release()
        }
        StreamUtils.closeQuietly(assetFileDescriptor)
    }
}
