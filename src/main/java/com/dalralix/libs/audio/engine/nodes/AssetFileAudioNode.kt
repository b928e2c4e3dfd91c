package com.dalralix.libs.audio.engine.nodes

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dalralix.coreutils.StreamUtils
import com.dalralix.coreutils.files.FileHandle
import com.dalralix.libs.audio.engine.AudioNode
import com.dalralix.libs.audio.engine.NodeOnFinishListener
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * An audio node which copies a file from an asset to a temp file to be read by a standard MediaPlayer
 *
 * @property mFile The temp file to be read
 * @property fileHandle The file handle to copy the asset from
 */
class AssetFileAudioNode(
    name: String,
    private val mFile: File,
    val fileHandle: FileHandle,
    listener: NodeOnFinishListener?,
    prepareAudio: Boolean
) : MediaPlayerAudioNode(name, listener) {

    companion object {
        /**
         * The read / write buffer length
         */
        private const val BUFFER_LEN = 32768

        /**
         * The tag to use for system logging
         */
        private const val TAG = "AssetFileAudioNode"

        /**
         * Copies the source stream into the target file
         */
        private fun writeFile(sourceInputStream: InputStream, targetFile: File) {
            // An IOException is only printed, never rethrown, so the caller learns of a failed
            // copy when postPrepare's exists() check fails.
            var outputStream: BufferedOutputStream? = null
            try {
                // The buffered input stream to read off of
                val inputStream = BufferedInputStream(sourceInputStream)

                // The buffered output stream to write out of
                outputStream = BufferedOutputStream(FileOutputStream(targetFile))

                // The byte buffer to copy through
                val buffer = ByteArray(BUFFER_LEN)

                var bytesRead = -1

                // Copy the bytes from the buffered input stream to the buffered
                // output stream
                while (inputStream.read(buffer, 0, BUFFER_LEN).also { bytesRead = it } >= 0) {
                    // Only the bytes actually read are written, since the last chunk is usually
                    // shorter than BUFFER_LEN.
                    outputStream.write(buffer, 0, bytesRead)
                }

                // Flush and close the bytes streams
                outputStream.flush()
                outputStream.close()
                // Closing the wrapper also closes sourceInputStream, which the caller's use block
                // then closes again.
                inputStream.close()
            } catch (ex: IOException) {
                // File does not exist or can't be written to
                StreamUtils.closeQuietly(outputStream)
                targetFile.delete()
                ex.printStackTrace()
            }
        }
    }

    // region setup
    /**
     * The current file input stream for the media player
     */
    var mediaInputStream : FileInputStream? = null

    /**
     * The thread that is copying the file from the asset to temp
     */
    var copyThread : Thread? = null

    /**
     * With prepareAudio true the copy starts at construction, so a later prepare() only waits for
     * it instead of starting another.
     */
    init {
        if (prepareAudio) {
            prepAudioFile()
        }
    }

    /**
     * Extracts the file to file system so asset files can be played with the normal media player
     */
    fun prepAudioFile () {
        // Create the use thread
        val thread = Thread {
            // If open() returns null nothing is copied, and postPrepare reports the file as
            // missing unless it was already there.
            fileHandle.open()?.use {
                writeFile(it, mFile)
            }
        }

        // The copy runs off the calling thread so prepare() does not block while a large asset is
        // written.
        thread.start()

        // Set the copy thread
        this.copyThread = thread
    }
    // endregion

    // region audio overrides
    override fun prepare() {
        // copyThread is never cleared, so later prepare() calls reuse the copied file rather than
        // copying again.
        if (this.copyThread == null) {
            this.prepAudioFile()
        }

        // A copy that already finished falls through to a synchronous postPrepare below.
        if (this.copyThread?.isAlive == true) {
            // Post delayed to check if has stopped being alive
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            val updateRunnable = object: Runnable {
                override fun run() {
                    // TERMINATED also covers a copy thread that ended with an exception;
                    // postPrepare's exists() check deals with that case.
                    if (this@AssetFileAudioNode.copyThread?.state == Thread.State.TERMINATED) {
                        // We are done extracting to the file
                        this@AssetFileAudioNode.postPrepare()
                    } else {
                        // Copy thread is still alive, check again
                        handler.postDelayed(this, 300)
                    }
                }
            }
            // Checks every 300 ms and keeps polling for as long as the copy thread is alive.
            handler.postDelayed(updateRunnable, 300)
        } else {
            // We can continue with normal prepare
            this.postPrepare()
        }
    }

    /**
     * Point media player to file and prepare it
     */
    private fun postPrepare() {
        // Make sure the file is still there
        if (!mFile.exists()) {
            Log.w(TAG, "Failed to prepare node ($name) File does not exist at:${mFile.absolutePath}")
            // A missing file is reported through onCompletion with no player, the same path the
            // catch blocks below use.
            onCompletion(null)
        } else {
            try {
                // Stop the current instance of media player
                mMediaPlayer?.let {
                    it.stop()
                }

                // Reset the media player
                mMediaPlayer?.let {
                    it.reset()
                }

                // Setup the path to the file
                val mp = mMediaPlayer ?: MediaPlayer().also { mMediaPlayer = it }
                mp.setAudioAttributes(AudioNode.audioAttributes)

                // Close off the media input stream (if needed)
                mediaInputStream?.let {
                    // The previous stream is closed only after the player has been reset and no
                    // longer reads from it.
                    StreamUtils.closeQuietly(it)
                }

                // Create a new media input stream
                val fileInputStream = FileInputStream(mFile)

                // Point the media player at the new media input stream
                mp.setDataSource(fileInputStream.fd)
                // The stream is kept so cleanUp can close it, since the player was given only its
                // descriptor.
                mediaInputStream = fileInputStream

                // Async prepare the media player
                mp.prepareAsync()

                // Setup the media player listeners
                mp.setOnCompletionListener(this@AssetFileAudioNode)
                mp.setOnPreparedListener(this@AssetFileAudioNode)
                mp.setOnErrorListener(this@AssetFileAudioNode)
                mp.isLooping = mDoesImmediateLoop
            } catch (e: IOException) {
                Log.e(TAG, "Failed to prepare node ($name) ${mFile.absolutePath}  ${e.message}", e)
                onCompletion(null)
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Failed to prepare node ($name) ${e.message}", e)
                onCompletion(null)
            }
        }

    }

    /**
     * @see MediaPlayer
     */
    override fun cleanUp() {
        // The temp file is deleted last, after the player and the stream reading it have been
        // closed.
        super.cleanUp()
        // Release and reset MediaPlayer
        mMediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.reset()
            it.release()
        }

        // Close off the open input stream from the media player
        mediaInputStream?.let {
            StreamUtils.closeQuietly(it)
        }

        // Close off the file handle stream
        StreamUtils.closeQuietly(fileHandle)

        // Remove the temp file (if it exists)
        mFile.delete()
    }

}
