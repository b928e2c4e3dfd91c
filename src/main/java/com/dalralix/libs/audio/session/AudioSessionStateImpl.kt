/*
 * Snapshot of an audio session: isOtherMusicPlaying is read from AudioManager once at
 * construction, and the focus state and interruption fields are set by AudioSessionManager before
 * it publishes the object. setState and setInterrupted pair each flag with a mix mode and throw
 * RuntimeException when the pair breaks the rule.
 */
package com.dalralix.libs.audio.session

import android.media.AudioManager
import com.dalralix.libs.audio.session.AudioSessionState.MIX_IN_MODE

class AudioSessionStateImpl(manager: AudioManager) : AudioSessionState {

    private var mState: AudioSessionState.STATE? = AudioSessionState.STATE.INACTIVE
    private var mOtherMixInMode: MIX_IN_MODE? = null
    private val mIsOtherMusicPlaying: Boolean
    private var mIsInterrupted: Boolean = false
    private var mInterruptionMixInMode: MIX_IN_MODE? = null

    init {
        mIsOtherMusicPlaying = manager.isMusicActive
    }

    override val state: AudioSessionState.STATE?
        get() = mState

    override val otherMixInMode: MIX_IN_MODE?
        get() = mOtherMixInMode

    override val isInterrupted: Boolean
        get() = mIsInterrupted

    override val interruptionMixInMode: MIX_IN_MODE?
        get() = mInterruptionMixInMode

    override val isOtherMusicPlaying: Boolean
        get() = mIsOtherMusicPlaying

    /**
     * INACTIVE needs a null mode, while any other value, including a null state, needs a non-null
     * one; for example, setState(ACTIVE_AND_DUCKED, null) throws.
     */
    fun setState(state: AudioSessionState.STATE?, otherAudio: AudioSessionState.MIX_IN_MODE?) {
        this.mState = state

        if (state != AudioSessionState.STATE.INACTIVE) {
            assertMixInModeNotNull(otherAudio)
        } else {
            assertMixInModeNull(otherAudio)
        }
        this.mOtherMixInMode = otherAudio
    }

    /**
     * Interrupted requires a mode and not interrupted requires null, so setInterrupted(false,
     * DUCK) throws.
     */
    fun setInterrupted(interrupted: Boolean, interuptMixInMode: AudioSessionState.MIX_IN_MODE?) {
        mIsInterrupted = interrupted

        if (interrupted) {
            assertMixInModeNotNull(interuptMixInMode)
        } else {
            assertMixInModeNull(interuptMixInMode)
        }
        mInterruptionMixInMode = interuptMixInMode

    }


    private fun assertMixInModeNotNull(mode: AudioSessionState.MIX_IN_MODE?) {
        if (mode == null) {
            throw RuntimeException()
        }
    }

    private fun assertMixInModeNull(mode: AudioSessionState.MIX_IN_MODE?) {
        if (mode != null) {
            throw RuntimeException()
        }
    }

    /**
     * The mix modes are left out of this text.
     */
    override fun toString(): String {
        var s = javaClass.simpleName + "-{"
        s += "\n\t mState: " + mState
        s += "\n\t isOtherAudioPlaying: " + mIsOtherMusicPlaying
        s += "\n\t mIsInterrupted: " + mIsInterrupted
        s += "\n}"
        return s
    }
}
