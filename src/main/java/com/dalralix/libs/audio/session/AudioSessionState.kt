package com.dalralix.libs.audio.session

/**
 * AudioSessionStateImpl keeps otherMixInMode non-null exactly when state is not INACTIVE, and
 * interruptionMixInMode non-null exactly when interrupted.
 */
interface AudioSessionState {

    enum class MIX_IN_MODE {
        /**
         * The playing sounds mixes in with the other audio app by ducking temporarily.
         */
        DUCK,

        /**
         * The playing sounds mixes in with the other audio app by blocking playback temporarily.
         */
        BLOCK,

        /**
         * The playing sounds don't mix in with the other audio app at all.
         */
        NONE
    }

    /**
     * Represents the possible states of the audio session.
     */
    enum class STATE {
        /**
         * AudioSessionManager sets this when focus is granted or regained.
         */
        ACTIVE_AND_FOCUSED,
        ACTIVE_AND_DUCKED,
        /**
         * Denotes that the session is neither focused nor ducked.
         */
        INACTIVE
    }

    /**
     * @return The current [STATE] of the audio session.
     */
    val state: STATE?

    /**
     * @return Used for states [STATE.ACTIVE_AND_DUCKED] and [STATE.ACTIVE_AND_FOCUSED] to indicate
     * what mode would be preferable from the user's point of view. Not the same as [interruptionMixInMode].
     */
    val otherMixInMode: MIX_IN_MODE?

    /**
     * @return `true` if other audio has interrupted playback by taking or ducking audio focus.
     */
    val isInterrupted: Boolean

    /**
     * @return the [MIX_IN_MODE] of the current interruption, or `null` when not interrupted.
     */
    @Deprecated("")
    val interruptionMixInMode: MIX_IN_MODE?

    /**
     * @return `true` if other audio is being played from another app.
     */
    val isOtherMusicPlaying: Boolean
}
