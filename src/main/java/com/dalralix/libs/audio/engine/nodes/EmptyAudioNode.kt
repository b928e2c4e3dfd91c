package com.dalralix.libs.audio.engine.nodes

import android.os.Handler
import android.os.Looper
import com.dalralix.libs.audio.engine.AudioNode

/**
 * An audio node that is empty (does nothing)
 *
 * Used mostly when you want to have an audio component with nothing playing
 *
 * @property mNeedsActiveSession Whether the node needs an active audio session
 */
class EmptyAudioNode(private val mNeedsActiveSession: Boolean) : AudioNode() {
    // region audio overrides
    /**
     * The handler used to post the prepared callback
     */
    private var mHandler : Handler? = null

    /**
     * Reports the node as prepared
     */
    private val mRunnable = Runnable {
        // Posted rather than called directly, so the prepared callback arrives after prepare() has
        // returned.
        this@EmptyAudioNode.didPrepare()
    }

    /**
     * @see AudioNode
     */
    override fun prepare() {
        // A non-null handler marks prepare as done, so repeated prepare() calls post only once
        // until cleanUp.
        if (mHandler == null) {
            mHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            mHandler?.post(mRunnable)
        }
    }

    /**
     * @see AudioNode
     */
    override fun needsActiveSession(): Boolean {
        return this.mNeedsActiveSession
    }

    /**
     * @see AudioNode
     */
    override fun cleanUp() {
        // Removing the pending callback stops didPrepare firing after cleanUp, and clearing
        // mHandler lets prepare() post again.
        mHandler?.removeCallbacks(mRunnable)
        mHandler = null
    }

    /**
     * @see AudioNode
     */
    override fun duck() { }

    /**
     * @see AudioNode
     */
    override fun pause() { }

    /**
     * @see AudioNode
     */
    override fun play() { }

    /**
     * @see AudioNode
     */
    override fun resume() { }

    /**
     * @see AudioNode
     */
    override fun stop() { }

    /**
     * @see AudioNode
     */
    override fun unduck() { }
    // endregion
}
