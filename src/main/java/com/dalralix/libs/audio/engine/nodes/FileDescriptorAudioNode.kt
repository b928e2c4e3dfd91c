package com.dalralix.libs.audio.engine.nodes

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.util.Log
import com.dalralix.libs.audio.engine.AudioNode
import java.io.IOException

/**
 * An audio node which runs off of a Dalvik audio file descriptor
 *
 * @property mDescriptor The descriptor for the audio
 */
class FileDescriptorAudioNode
    /**
     * @param filename A debug name for the audio node
     * @param mDescriptor The descriptor for the audio (not required if you are going to set it later)
     */
    @JvmOverloads constructor(
     filename: String,
     protected var mDescriptor : AssetFileDescriptor? = null
) : MediaPlayerAudioNode(filename, null) {

    companion object {
        /**
         * The tag to use for android logging
         */
        protected const val TAG = "FileDescriptorAudioNode"
    }

    /**
     * Set the file descriptor to play audio from
     *
     * @param descriptor The descriptor for the audio node
     */
    fun setDescriptor(descriptor: AssetFileDescriptor) {
        // Takes effect on the next prepare(); a player that is already prepared keeps its old
        // source.
        this.mDescriptor = descriptor
    }

    override fun prepare() {
        // With no descriptor the failure is reported through onCompletion instead of throwing.
        val afd = mDescriptor ?: run {
            Log.e(TAG, "Failed to prepare node $name: Missing AssetFileDescriptor")
            onCompletion(null)
            return
        }

        try {
            mMediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.reset()
                it.release()
            }
            val mp = MediaPlayer()
            // Stored before setup so cleanUp can still release the player if a later call throws.
            mMediaPlayer = mp
            // Listeners are attached before prepareAsync, so the prepared and error callbacks
            // cannot be missed.
            mp.setOnCompletionListener(this)
            mp.setOnPreparedListener(this)
            mp.setOnErrorListener(this)
            mp.isLooping = mDoesImmediateLoop
            mp.setAudioAttributes(AudioNode.audioAttributes)
            // This node never closes the descriptor; the caller keeps ownership of it.
            mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mp.prepareAsync()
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
}
