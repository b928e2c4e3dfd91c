/*
 * Models one playable audio item as a state machine that an engine drives: adding it to an engine
 * moves it from INITIALISING to QUEUED, and the node then passes through PREPARING, READY, PLAYING
 * and PAUSED and ends as FINISHED or INTERRUPTED. Each public should* method checks the current
 * state, sets the next state and then calls the matching abstract hook. Subclasses report back
 * through didPrepare and didFinish, which notify the engine and the finish listener. Level, group
 * and queue settings feed the Instructor's scheduling.
 */
package com.dalralix.libs.audio.engine

import android.media.AudioAttributes
import android.os.Build
import android.util.Log

import com.dalralix.coreutils.MapperUtils

import java.util.Arrays

abstract class AudioNode {

    open val name: String?
        get() = mName
    private var mName: String? = null

    open fun setName(name: String) {
        mName = name
    }

    var level: Int
        get() = mLevel
        set(level) {
            // Level is fixed once onMoveToEngine leaves INITIALISING, so configureNodeByGroup and
            // any level change must happen before the node is added to an engine.
            if (mState != STATE.INITIALISING) {
                val s = "Performed illegal operation on audio node %s. The operation is only allowed before adding the node to the engine."
                throw RuntimeException(String.format(s, name))
            }

            mLevel = level
        }

    var isDucked: Boolean
        get() = mDucked
        set(ducked) {
            // Only a real change reaches duck or unduck, so repeating a value does nothing; the
            // flag then stops shouldPlay from forcing an unduck.
            if (mDucked != ducked) {
                mDucked = ducked

                if (ducked)
                    duck()
                else
                    unduck()

                mHasAdjustedDuckingOnce = true
            }
        }

    var layeringMode: LAYERING_MODE = LAYERING_MODE.ALLOW_LOWER

    protected var mAudioEngine: AudioEngine? = null
    protected var mState: STATE = STATE.INITIALISING
    private var mOnFinishedListener: NodeOnFinishListener? = null
    var group: String? = null
    /**
     * Null means the node is never blocked; otherwise the Instructor will not start it while any
     * listed group name is among the active groups.
     */
    var queueForGroups: List<String>? = null
    protected var mLevel: Int = 0
    protected var mDucked: Boolean = false
    var mHasAdjustedDuckingOnce = false
    /**
     * When true, a waiting node at or below the interrupt level stays a candidate in the
     * Instructor instead of being interrupted.
     */
    protected var mQueueIfBlocked = false
    protected var DLOG = false

    val state: STATE
        get() = mState


    private fun setState(newState: STATE) {
        if (mState != newState) {
            mState = newState
        }
    }

    fun setLogging(logging: Boolean) {
        DLOG = logging
    }

    fun setQueueIfBlocked(shouldQueueIfBlocked: Boolean) {
        mQueueIfBlocked = shouldQueueIfBlocked
    }

    fun shouldQueueIfBlocked(): Boolean {
        return mQueueIfBlocked
    }

    open fun needsActiveSession(): Boolean {
        return true
    }

    fun isWaiting(): Boolean {
        // PAUSED counts as waiting, so the Instructor can choose a paused node again and list it
        // as a node to start.
        return mState == STATE.INITIALISING || mState == STATE.QUEUED || mState == STATE.PAUSED || mState == STATE.PREPARING || mState == STATE.READY
    }

    fun isPlaying(): Boolean {
        return mState == STATE.PLAYING
    }

    fun isDone(): Boolean {
        return mState == STATE.INTERRUPTED || mState == STATE.FINISHED
    }

    fun isPaused(): Boolean {
        return mState == STATE.PAUSED
    }

    /*
	 * Called by AudioEngine when the node is added to it
	 * This should be called before any other method
	 *
	 * We also set our state to QUEUED
	 */

    fun onMoveToEngine(audioEngine: AudioEngine?) {
        mAudioEngine = audioEngine
        // The engine is stored even when the state change is refused, so a repeated add still
        // swaps the engine reference.
        if (mState == STATE.INITIALISING)
            setState(STATE.QUEUED)
        else
            Log.e(TAG, "Not intialised, can't queue")
    }

    /*
	 * The following functions drive the node's state transitions.
	 *
	 * Some basic checks are performed to see if our current State
	 * allows for each transition
	 */

    fun shouldPrepare() {
        if (DLOG)
            Log.d(TAG, "shouldPrepare() " + name)

        // PREPARING is set before prepare(), so a subclass that calls didPrepare synchronously
        // ends in READY rather than having it overwritten.
        if (mState == STATE.QUEUED) {
            setState(STATE.PREPARING)
            prepare()
        } else
            Log.e(TAG, "Not queued, can't prepare")
    }

    protected abstract fun prepare()

    fun shouldPlay() {
        if (DLOG)
            Log.d(TAG, "shouldPlay() " + name)
        if (mState == STATE.READY) {
            // On the first play, a node whose ducking was never set explicitly gets one unduck
            // call; mDucked stays false.
            if (!mHasAdjustedDuckingOnce)
                unduck()

            mHasAdjustedDuckingOnce = true
            setState(STATE.PLAYING)
            play()
        } else
            Log.e(TAG, "Not queued, can't play")
    }

    protected abstract fun play()

    fun shouldPause() {
        if (DLOG)
            Log.d(TAG, "shouldPause() " + name)

        if (isPlaying()) {
            setState(STATE.PAUSED)
            pause()
        } else
            Log.e(TAG, "Not playing, can't pause")
    }

    protected abstract fun pause()

    fun shouldResume() {
        if (DLOG)
            Log.d(TAG, "shouldResume() " + name)
        if (isPaused()) {
            setState(STATE.PLAYING)
            resume()
        } else
            Log.e(TAG, "Not paused, can't resume")
    }

    protected abstract fun resume()

    fun shouldInterrupt() {
        if (DLOG)
            Log.d(TAG, "shouldInterrupt() " + name)
        if (isPlaying() || isPaused()) {
            // didFinish below keeps INTERRUPTED, so the state seen afterwards is INTERRUPTED.
            setState(STATE.INTERRUPTED)
            stop()
            didFinish()
        } else
            Log.e(TAG, "Not playing/paused, can't interrupt")
    }

    fun finish() {
        if (DLOG)
            Log.d(TAG, "finish() " + name)

        // Unlike shouldInterrupt, this works from any not-done state, waiting ones included, and
        // returns early on a done node so the engine and listener are notified only once.
        if (isDone())
            return
        else {
            if (DLOG)
                Log.d(TAG, "> finishing")

            stop()
            didFinish()
        }
    }

    //should only be called by child classes
    protected fun didPrepare() {
        if (DLOG)
            Log.d(TAG, "didPrepare() " + name)
        setState(STATE.READY)
        // Prepared nodes must already have an engine from onMoveToEngine, because a null engine
        // makes the !! throw here.
        mAudioEngine!!.onNodePrepared(this)
    }

    //should only be called by child classes
    protected fun didFinish() {
        if (DLOG)
            Log.d(TAG, "didFinish() " + name)
        // The state is set to FINISHED, unless already INTERRUPTED, before cleanUp and the
        // callbacks, so the engine and the listener already see isDone() as true.
        if (mState != STATE.INTERRUPTED)
            setState(STATE.FINISHED)
        cleanUp()
        // A node finished before reaching an engine, such as finish() while INITIALISING, skips
        // only the engine callback.
        if (mAudioEngine != null)
            mAudioEngine!!.onNodeFinished(this)

        if (mOnFinishedListener != null)
            mOnFinishedListener!!.onFinish()
    }

    protected abstract fun stop()

    protected abstract fun cleanUp()

    override fun toString(): String {
        // A subclass Foo named "intro" that is playing prints Foo <intro> { mState = PLAYING }.
        return javaClass.simpleName + " <" + (if (name == null) "null" else name) + "> { mState = " + getFormattedState(mState) + " }"
    }

    protected abstract fun duck()

    protected abstract fun unduck()


    /*
	 * Enums
	 */

    enum class STATE {
        INITIALISING,
        QUEUED,
        PREPARING,
        READY,
        PLAYING,
        PAUSED,
        FINISHED,
        INTERRUPTED
    }

    enum class LAYERING_MODE {
        ALLOW_LOWER,
        DUCK_LOWER,
        PAUSE_LOWER,
        BLOCK_LOWER
    }

    fun configureNodeByGroup(group: AudioNode.GROUP) {
        this.group = group.getName()
        this.level = group.level
    }

    fun queueNodeForTypes(vararg groups: AudioNode.GROUP) {
        this.queueForGroups = MapperUtils.map(Arrays.asList(*groups)) { group -> group.getName() }
    }

    fun setNodeOnFinishedListener(listener: NodeOnFinishListener?) {
        this.mOnFinishedListener = listener
    }

    /**
     * The key is used as the node level, so ANNOUNCEMENT (20) sorts before MUSIC (10); both
     * EXTERNAL_LEVEL entries map to the name "unknown" and so share a group string.
     */
    enum class GROUP (private val key: Int) {
        EXTERNAL_LEVEL_BASELINE(0),
        SESSION_LOCK(1),
        MUSIC(10),
        AMBIENT(15),
        ANNOUNCEMENT(20),
        CLIP(30),
        PAUSE(100),
        EXTERNAL_LEVEL_OVERRIDE(200);

        fun getName(): String {
            return when (this) {
                SESSION_LOCK -> "SessionLock"
                MUSIC -> "Music"
                AMBIENT -> "Ambient"
                ANNOUNCEMENT -> "Announcement"
                CLIP -> "Clip"
                PAUSE -> "Pause"
                else -> "unknown"
            }
        }

        val level: Int get() {
            return this.key
        }
    }

    companion object {
        const val TAG = "AudioNode"
        const val LEVEL_MIN = -1000
        const val LEVEL_MAX = 1000
        fun getFormattedState(state: STATE?): String {
            return state?.toString() ?: "null"
        }

        /**
         * The attributes are rebuilt on every access; they are null below API 21, where
         * AudioAttributes is unavailable.
         */
        val audioAttributes: AudioAttributes?
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build()
            } else null
    }

}
