package com.dalralix.libs.audio.engine.nodes

import android.media.MediaPlayer
import android.util.Log
import com.dalralix.libs.audio.engine.AudioNode
import com.dalralix.libs.audio.engine.NodeOnFinishListener
import java.io.IOException

/**
 * An audio node which looks to a Dalvik path to load the audio file
 *
 * @property mPath The full path to the file
 * @property mBookmark A bookmark to delay start the audio file to a specific position (milliseconds)
 */
class FilePathAudioNode(
    name: String,
    private val mPath: String,
    private val mBookmark: Int?,
    listener: NodeOnFinishListener?
) : MediaPlayerAudioNode(name, listener) {

    companion object {
        /**
         * The log tag for android log
         */
        private const val TAG = "FilePathAudioNode"
    }

    // region audio overrides
    override fun prepare() {
        try {
            // The previous player is stopped, reset and released, so each node holds at most one
            // live player.
            mMediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.reset()
                it.release()
            }

            // A new player is made on every prepare and stored before setup, so cleanUp can
            // release it if a setter throws.
            MediaPlayer().also { mMediaPlayer = it }.apply {
                setAudioAttributes(AudioNode.audioAttributes)
                // An unreadable path throws IOException, which is logged and reported through
                // onCompletion below.
                setDataSource(mPath)
                prepareAsync()
                setOnCompletionListener(this@FilePathAudioNode)
                setOnPreparedListener { mp ->
                    // Start playing from bookmark if we have it
                    mBookmark?.let {
                        // mBookmark is in milliseconds; for example, 90000 starts playback 1.5 minutes
                        // in.
                        mp.seekTo(it)
                    }
                    this@FilePathAudioNode.onPrepared(mp)
                }
                setOnErrorListener(this@FilePathAudioNode)
                isLooping = mDoesImmediateLoop
            }
        } catch (e: IOException) {
            Log.e(TAG, "Failed to prepare node $name: ${e.message}", e)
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
    }
    // endregion
}
