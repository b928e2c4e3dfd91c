package com.dalralix.gameengine.audio

import android.content.Context
import com.dalralix.libs.audio.engine.AudioEngine

/**
 * One shared AudioEngine; only the first caller's context builds it, and later contexts are
 * ignored.
 */
object AudioEngineInstance {
    private lateinit var instance: AudioEngine

    /**
     * @param context your application or activity context
     * @return the shared instance of [AudioEngine], created on first use
     */
    fun getInstance(context: Context): AudioEngine {
        if (!AudioEngineInstance::instance.isInitialized) {
            instance = AudioEngine(context)
        }
        return instance
    }
}
