package com.dalralix.libs.audio.engine.nodes

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.dalralix.libs.audio.engine.AudioNode
import com.dalralix.libs.audio.engine.NodeOnFinishListener

/**
 * Wrapper for playing audio through a MediaPlayer.
 */
abstract class MediaPlayerAudioNode(
        val nameVal: String, listener: NodeOnFinishListener?
) : AudioNode(), MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Stays null until a subclass assigns a player and is reset to null by cleanUp(), so every
     * playback call here is then a no-op.
     */
    protected var mMediaPlayer: MediaPlayer? = null

    // multiplier applied to the duck and unduck volumes
    private var mVolumeMultiplier = 1f

    // helper to monitor the player progress
    private var mProgressHandler: Handler? = null
    private var mProgressRunnable: Runnable? = null
    private var mProgressListener: OnProgressListener? = null

    /**
     * Checked before mDoesImmediateLoop in onCompletion(), so interval looping wins when both are
     * set.
     */
    private var mIsLoopingWithIntervals: Boolean = false
    protected var mDoesImmediateLoop: Boolean = false
    private var mLoopInterval = 0.0
    private var mIntervalLoopHandler: Handler? = null

    init {
        /* setup our listener */
        this.setNodeOnFinishedListener(listener)
    }

    override val name: String
        get() = nameVal

    fun setLoop(loop: Boolean) {
        mDoesImmediateLoop = loop
    }

    /**
     * @param shouldLoop      - Should this loop at all.
     * @param intervalSeconds - How many seconds between each loop interval.
     */
    fun setLoopWithInterval(shouldLoop: Boolean, intervalSeconds: Double) {
        mIsLoopingWithIntervals = shouldLoop
        mLoopInterval = intervalSeconds
    }

    fun setVolumeMultiplier(multiplier: Float) {
        mVolumeMultiplier = multiplier
        // Re-applies the current duck state so a new multiplier is heard at once instead of on the
        // next duck or unduck.
        if (this.isDucked) {
            this.duck()
        } else {
            this.unduck()
        }
    }

    override fun duck() {
        // e.g. a multiplier of 0.5 gives 0.30 * 0.5 = 0.15 on both channels.
        val volume = DUCKED_VOLUME * mVolumeMultiplier
        if (mMediaPlayer != null) {
            mMediaPlayer!!.setVolume(volume, volume)
        }
    }

    override fun unduck() {
        val volume = UNDUCKED_VOLUME * mVolumeMultiplier
        if (mMediaPlayer != null) {
            mMediaPlayer!!.setVolume(volume, volume)
        }
    }


    /**
     * start playing
     */
    override fun play() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.start()
            this.startProgress()
        }
    }


    override fun pause() {
        if (mMediaPlayer != null) {
            this.stopProgress()
            mMediaPlayer!!.pause()
        }
    }


    override fun resume() {
        if (mMediaPlayer != null) {
            // start it up again
            mMediaPlayer!!.start()
            this.startProgress()
        }
    }

    /**
     * stop playing a sound
     */
    override fun stop() {
        if (mMediaPlayer != null) {
            // A paused player is left as it is; pause() has already stopped the progress polling.
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
                this.stopProgress()
            }
        }
    }

    /**
     * cleanUp dispose and clean up
     */
    override fun cleanUp() {
        // Cancels any pending delayed play() so a released node is not restarted by an interval
        // loop.
        if (mIntervalLoopHandler != null) {
            mIsLoopingWithIntervals = false
            if (mIntervalLoopHandler != null) {
                mIntervalLoopHandler!!.removeCallbacksAndMessages(null)
            }
        }
        // Polling stops before release so no queued update reads the player after it is gone.
        this.stopProgress()
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
            mMediaPlayer!!.reset()
            mMediaPlayer!!.release()
        }
        mMediaPlayer = null
    }

    /**
     * setName the name of this node is fixed, so setting it does nothing
     *
     * @param value ignored
     */
    override fun setName(value: String) {
    }

    /**
     * onPrepared Called when the media file is ready for playback.
     *
     * @param mp the MediaPlayer that is ready for playback
     */
    override fun onPrepared(mp: MediaPlayer) {
        //let the manager know we have called prepare
        this.didPrepare()
    }

    /**
     * onCompletion called after playback has finished, once finished we inform our finish object
     * that we are ready for the next track
     *
     * @param mp the MediaPlayer that reached the end of the file
     */
    override fun onCompletion(mp: MediaPlayer?) {
        // A negative interval falls through to the other branches. An interval of 2.5 seconds
        // posts play() after 2500 ms, and didFinish() is never called while interval looping.
        if (mIsLoopingWithIntervals && mLoopInterval >= 0) {
            if (mIntervalLoopHandler == null) {
                // Bound to the calling thread's looper, or to the main looper when that thread has
                // none.
                mIntervalLoopHandler = Handler(if (Looper.myLooper() != null) Looper.myLooper()!! else Looper.getMainLooper())
            }
            // Drops any earlier queued replay so only one restart is ever pending.
            mIntervalLoopHandler!!.removeCallbacksAndMessages(null)
            mIntervalLoopHandler!!.postDelayed({ this@MediaPlayerAudioNode.play() }, (mLoopInterval * 1000).toLong())
        } else if (!mDoesImmediateLoop) {
            //let the manager know we have finished so he can do the next sound if needed
            this.didFinish()
        } else {
            // With immediate looping the node never reports finished.
            Log.e(TAG, "onCompletion() shouldn't be called on a looping track. We're not calling didFinish()!")
        }
    }

    /**
     * onError Called if an error occurs playing the sound file.
     *
     * @param mp      the MediaPlayer that produced the error
     * @param what    the type of error
     * @param extra   an extra code specific to the error
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        //what = MEDIA_ERROR_SERVER_DIED (100) or MEDIA_ERROR_UNKNOWN (1)
        var whatStr = "?"
        when (what) {
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                whatStr = "MEDIA_ERROR_SERVER_DIED"
            }
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> {
                whatStr = "MEDIA_ERROR_UNKNOWN"
            }
        }
        var extraStr = "?"
        when (extra) {
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                extraStr = "MEDIA_ERROR_TIMED_OUT"
            }
            MediaPlayer.MEDIA_ERROR_IO -> {
                extraStr = "MEDIA_ERROR_IO"
            }
            MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                extraStr = "MEDIA_ERROR_MALFORMED"
            }
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> {
                extraStr = "MEDIA_ERROR_UNSUPPORTED"
            }
        }
        // Codes not matched above are logged as "?" next to the raw number.
        Log.e(TAG, "onError() what= $whatStr ($what) extra= $extraStr ($extra)")
        //let the manager know this node is done so it does not wait on it
        this.didFinish()
        //note that returning true here keeps any associated onCompletion() methods from firing.
        return true
    }


    /**
     * Start monitoring playback
     */
    private fun startProgress() {

        if (mProgressHandler == null) {
            mProgressHandler = Handler(if (Looper.myLooper() != null) Looper.myLooper()!! else Looper.getMainLooper())

        }
        val progressHandler = mProgressHandler!!
        // Progress is position over duration, e.g. 1500 ms of 6000 ms gives 0.25. Skipped when
        // duration is not positive, so there is no division by zero.
        val runnable = Runnable {
            if (mMediaPlayer != null && mMediaPlayer!!.duration > 0) {
                if (mProgressListener != null) {
                    mProgressListener!!.onUpdate(
                            mMediaPlayer!!.currentPosition.toFloat() / mMediaPlayer!!.duration.toFloat()
                    )
                }
            }

            // keep polling while we are playing
            val progressRunnable = mProgressRunnable
            if (progressRunnable != null) {
                // Reposts every 500 ms only while the node is PLAYING; in any other state the loop
                // ends by itself.
                if (this@MediaPlayerAudioNode.state == AudioNode.STATE.PLAYING) {
                    progressHandler.postDelayed(progressRunnable, 500)
                }
            }
        }

        // post() only queues the first update, so mProgressRunnable is assigned before it runs and
        // can repost itself.
        progressHandler.post(runnable)
        mProgressRunnable = runnable
    }

    /**
     * Stop monitoring playback
     */
    private fun stopProgress() {
        if (mProgressHandler != null) {
            // Clears every callback on this handler, including the polling runnable.
            mProgressHandler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Set the playback progress callback. Inherited nodes can be optional progress conscious.
     *
     * @param listener on progress callback
     */
    fun setOnProgressListener(listener: OnProgressListener?) {
        this.mProgressListener = listener
    }

    /**
     * Our on progress callback
     */
    interface OnProgressListener {
        /**
         * Fraction of the track played, normally 0 to 1; this class never passes null.
         */
        fun onUpdate(progress: Float?)
    }

    companion object {
        /* Duck and unduck volume values will be multiplied with mVolumeMultiplier */
        private const val DUCKED_VOLUME = .30f
        private const val UNDUCKED_VOLUME = 1f
        protected const val TAG = "MediaPlayerAudioNode"
        // DEBUG FLAGS
        protected const val DLOG = false //overall
        protected const val DLOG_MP_CALLBACKS = false
        protected const val DLOG_ANODE_ABSTRACTS = false
    }

}
