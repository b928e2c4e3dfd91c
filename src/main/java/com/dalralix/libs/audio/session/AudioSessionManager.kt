/*
 * Keeps the current AudioSessionState snapshot for the app's audio focus and replaces it whenever
 * focus is requested, released, lost or regained, or when other music starts or stops.
 * onPreprareSession is the entry point: it brackets focus requests and releases between
 * onPrepareSessionStarted and onPrepareSessionEnded, so the several setState calls made by a mode
 * switch produce one listener notification at the end. onAudioFocusChange reacts to system focus
 * callbacks and tries to win focus back after a loss. A self-rescheduling Runnable on a Handler
 * polls AudioManager.isMusicActive once a second and publishes a new state when it differs. Each
 * change builds a fresh AudioSessionStateImpl rather than editing the published one.
 */
package com.dalralix.libs.audio.session

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.dalralix.libs.audio.engine.AudioNode
import com.dalralix.libs.audio.session.AudioSessionState.MIX_IN_MODE
import com.dalralix.libs.audio.session.AudioSessionState.STATE

/**
 * Tracks audio focus and whether other audio is playing, and notifies listeners
 * of changes to the [AudioSessionState].
 */
class AudioSessionManager(context: Context) : AudioManager.OnAudioFocusChangeListener {

    private val mAudioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Latest published snapshot; read by sessionState and by the poller, which compares its
     * isOtherMusicPlaying with AudioManager.
     */
    private var mSessionState: AudioSessionStateImpl? = null

    /**
     * Mix mode of the last granted request, reused when focus callbacks rebuild the state; cleared
     * by a granted release.
     */
    private var mPreviousOtherMixInMode: MIX_IN_MODE? = null
    private var mIsAudioFocusChangeListening: Boolean = false

    /*
     * !---Audio Focus----!
     */
    private var isAquiringFocus: Boolean = false
    /**
     * Duration hint of the last request; releaseFocus resets it to 0 only on the pre-O path, and
     * the pre-O loss handler retries only while it is nonzero.
     */
    private var focusRequestdurationHint: Int = 0
    /**
     * Kept so the same instance can be passed to abandonAudioFocusRequest on O and later; null
     * means no request is held on that path.
     */
    private var focusRequest: AudioFocusRequest? = null

    /**
     * While true, setState defers notification, and mNotifyOnPrepareEnded records that at least
     * one change happened meanwhile.
     */
    private var mIsPreparingSession: Boolean = false
    private var mNotifyOnPrepareEnded: Boolean = false

    /**
     * Mode of the current request, compared in onPreprareSession to decide whether a re-request is
     * needed.
     */
    private var currentFocusRequestMode: MIX_IN_MODE? = null

    interface AudioSessionStateChangeListener {
        fun onAudioSessionStateChange()
    }

    /**
     * A set, so adding the same listener twice still gives one callback per change.
     */
    private val mListeners = HashSet<AudioSessionStateChangeListener>()

    private var mLoopHandler: Handler? = null
    /**
     * Scheduled time of the next tick in elapsedRealtime milliseconds; -1 until the first run.
     */
    private var targetTickTime: Long = -1
    private val runnable = object : Runnable {
        override fun run() {
            var now = SystemClock.elapsedRealtime()
            if (targetTickTime < 0) {
                targetTickTime = now
            }
            pollOtherAudioState()

            // Advancing the target by a fixed step rather than from now keeps ticks on a
            // one-second grid even when polling takes time. Example: the first run at 5000 sets
            // the target to 5000, polling takes 30 ms, the target becomes 6000 and the delay is
            // 6000 - 5030 = 970.
            targetTickTime += TICK_MILLISECONDS

            now = SystemClock.elapsedRealtime()
            // If polling overran the whole tick the difference is negative, so the floor of 1 ms
            // posts the next run almost at once; for example, target 6000 and now 7500 give 1.
            val delay = Math.max(1, targetTickTime - now)

            // Non-null here because startPollingOtherAudioState assigns the handler before the
            // first post.
            mLoopHandler!!.postDelayed(this, delay)
        }
    }

    init {
        // The initial state is INACTIVE with no mix mode; its notification reaches no one because
        // no listener can be registered yet.
        setState(AudioSessionStateImpl(mAudioManager))
        startPollingOtherAudioState()
    }

    /**
     * Add a listener to be notified of changes to the [AudioSessionState]
     *
     * @param listener
     */
    fun addListener(listener: AudioSessionStateChangeListener) {
        mListeners.add(listener)
    }

    fun removeListener(listener: AudioSessionStateChangeListener?) {
        mListeners.remove(listener)
    }

    /**
     * Notify listeners of the new [AudioSessionState]
     */
    private fun notifyListeners() {
        for (l in mListeners) {
            l.onAudioSessionStateChange()
        }
    }

    /**
     * @param newState the [AudioSessionState] to use as the new state of the audio session
     */
    private fun setState(newState: AudioSessionStateImpl) {
        mSessionState = newState

        // Inside a prepare bracket only the latest state is announced, once, by
        // onPrepareSessionEnded.
        if (!mIsPreparingSession) {
            notifyListeners()
        } else {
            mNotifyOnPrepareEnded = true
        }
    }

    val sessionState: AudioSessionState?
        get() = mSessionState

    /**
     * Requests transient focus for the given mode; only a granted result publishes
     * ACTIVE_AND_FOCUSED and remembers the mode, so a refused request leaves the previous state in
     * place.
     */
    private fun acquireFocus(mixInMode: MIX_IN_MODE) {
        val res: Int
        val durationHint = getFocusDurationHint(mixInMode)
        focusRequestdurationHint = durationHint
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val builder = AudioFocusRequest.Builder(durationHint)
            val audioAttributes = AudioNode.audioAttributes

            // The !! makes this throw if AudioNode.audioAttributes is null on O and later, whereas
            // the regain path in onAudioFocusChange accepts null.
            focusRequest = builder.setAudioAttributes(audioAttributes!!)
                    .setAcceptsDelayedFocusGain(false)
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(this).build()

            res = mAudioManager.requestAudioFocus(focusRequest!!)
        } else {
            res = mAudioManager.requestAudioFocus(this,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request either transient focus or transient focus with ducking depending upon mixInMode
                    durationHint)
        }

        if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            val newState = AudioSessionStateImpl(mAudioManager)
            newState.setState(STATE.ACTIVE_AND_FOCUSED, mixInMode)
            setState(newState)
            mPreviousOtherMixInMode = mixInMode

            mIsAudioFocusChangeListening = true
        }
    }

    /**
     * Abandons focus; on O and later a missing request counts as failed, and only a granted
     * abandon resets the state to an INACTIVE snapshot.
     */
    private fun releaseFocus() {
        val res: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            res = if (focusRequest == null) {
                AudioManager.AUDIOFOCUS_REQUEST_FAILED
            } else {
                mAudioManager.abandonAudioFocusRequest(focusRequest!!)
            }
            // Cleared even when the abandon was not granted, so a later loss callback on O and
            // later makes no regain attempt.
            focusRequest = null
        } else {
            res = mAudioManager.abandonAudioFocus(this)
            focusRequestdurationHint = 0
        }

        if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setState(AudioSessionStateImpl(mAudioManager))
            mPreviousOtherMixInMode = null
            mIsAudioFocusChangeListening = false
        }
    }

    /**
     * Example: DUCK maps to AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, while BLOCK and NONE both map to
     * AUDIOFOCUS_GAIN_TRANSIENT.
     */
    private fun getFocusDurationHint(mixInMode: MIX_IN_MODE): Int {
        val audioFocus: Int
        when (mixInMode) {
            MIX_IN_MODE.DUCK -> audioFocus = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            else -> audioFocus = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        }
        return audioFocus
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {

        /*
         * Update the state as ducked and interrupted.
         */
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // The ducked state keeps the previously granted mix mode and records the
                // interruption as DUCK.
                val newInterruptState = AudioSessionStateImpl(mAudioManager)
                newInterruptState.setState(STATE.ACTIVE_AND_DUCKED, mPreviousOtherMixInMode)
                newInterruptState.setInterrupted(true, MIX_IN_MODE.DUCK)
                setState(newInterruptState)
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> {
                // Full or transient loss publishes an INACTIVE state flagged as interrupted with
                // BLOCK before any retry.
                val newInterruptState = AudioSessionStateImpl(mAudioManager)
                newInterruptState.setInterrupted(true, MIX_IN_MODE.BLOCK)
                setState(newInterruptState)

                Log.d(TAG, "ATTEMPTING TO REGAIN FOCUS")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (focusRequest != null) {
                        // The retry always asks for transient focus with ducking, whatever mode
                        // was first requested.
                        val builder = AudioFocusRequest.Builder(
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)

                        val audioAttributes = AudioNode.audioAttributes

                        if (audioAttributes != null) {
                            builder.setAudioAttributes(audioAttributes)
                        }
                        focusRequest = builder.setAcceptsDelayedFocusGain(false)
                                .setWillPauseWhenDucked(true)
                                .setOnAudioFocusChangeListener(this).build()

                        // A granted request restores the focused state at once, since no
                        // AUDIOFOCUS_GAIN callback follows a synchronous grant.
                        if (mAudioManager.requestAudioFocus(focusRequest!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
                        }
                    }
                } else {
                    // A hint of 0, equal to AUDIOFOCUS_NONE, means nothing was requested or the
                    // pre-O focus was released, so no retry is made.
                    if (focusRequestdurationHint != AudioManager.AUDIOFOCUS_NONE) {
                        focusRequestdurationHint = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
                        if (mAudioManager.requestAudioFocus(this,
                                // Use the music stream.
                                AudioManager.STREAM_MUSIC,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
                        }
                    }
                }
            }

        /*
         * Update the state as focused again.
         */
            AudioManager.AUDIOFOCUS_GAIN -> {
                val focusedState = AudioSessionStateImpl(mAudioManager)
                // Restores the focused state with the mode of the last granted request.
                focusedState.setState(AudioSessionState.STATE.ACTIVE_AND_FOCUSED, mPreviousOtherMixInMode)
                setState(focusedState)
            }
        }
    }

    private fun onPrepareSessionStarted() {
        mIsPreparingSession = true
    }

    private fun onPrepareSessionEnded() {
        mIsPreparingSession = false

        if (mNotifyOnPrepareEnded) {
            notifyListeners()
            mNotifyOnPrepareEnded = false
        }
    }

    /**
     * Synchronized so concurrent calls cannot interleave the prepare flag with focus requests.
     * Activating with the same mode while already acquiring does nothing, a different mode
     * releases and re-requests, and deactivating releases only if focus was being acquired.
     * isAquiringFocus follows the caller's request and stays true even if the system refused
     * focus.
     */
    @Synchronized fun onPreprareSession(activate: Boolean, otherAudioMixInMode: MIX_IN_MODE) {
        onPrepareSessionStarted()

        if (activate) {
            if (!isAquiringFocus) {
                isAquiringFocus = true
                currentFocusRequestMode = otherAudioMixInMode
                acquireFocus(otherAudioMixInMode)
            } else if (currentFocusRequestMode != otherAudioMixInMode) {
                //deactivate audio focus temporarily
                releaseFocus()

                currentFocusRequestMode = otherAudioMixInMode
                acquireFocus(otherAudioMixInMode)
            }
        } else {
            if (isAquiringFocus) {
                isAquiringFocus = false

                currentFocusRequestMode = MIX_IN_MODE.NONE
                releaseFocus()
            }
        }

        // Ending the bracket sends the single deferred notification if any setState ran above.
        onPrepareSessionEnded()
    }

    /**
     * Asynchronously poll the [AudioManager] for changes to other audio sources
     */
    private fun startPollingOtherAudioState() {
        // The guard keeps a second call from starting another polling loop.
        if (mLoopHandler == null) {
            val looper = Looper.myLooper()
            // Ticks run on the constructing thread's looper, or on the main looper when that
            // thread has none; the first tick comes one period later.
            mLoopHandler = Handler(looper ?: Looper.getMainLooper())
            mLoopHandler?.postDelayed(runnable, TICK_MILLISECONDS)
        }
    }

    private fun pollOtherAudioState() {
        // There is nothing to compare before the first state is set.
        val state = mSessionState ?: return

        // Only a change in other music triggers a new snapshot; the copy keeps state, mix mode and
        // interruption fields, and its constructor reads isMusicActive afresh.
        if (mAudioManager.isMusicActive != state.isOtherMusicPlaying) {
            val newOtherAudioState = AudioSessionStateImpl(mAudioManager)
            newOtherAudioState.setState(state.state, state.otherMixInMode)
            newOtherAudioState.setInterrupted(state.isInterrupted, state.interruptionMixInMode)
            setState(newOtherAudioState)
        }
    }

    companion object {

        private const val TAG = "AudioSessionManager"
        private const val DLOG = false
        private const val DLOG_FOCUS = false
        /**
         * Polling period, also the step added to targetTickTime on each tick.
         */
        const val TICK_MILLISECONDS = 1000L
    }
}
