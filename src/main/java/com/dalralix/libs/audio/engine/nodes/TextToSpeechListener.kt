/*
 * Receives speech start, error and completion callbacks, each keyed by utterance id.
 */
package com.dalralix.libs.audio.engine.nodes

interface TextToSpeechListener {
    fun onSpeechStarted(utteranceId: String)
    fun onSpeechError(utteranceId: String)
    fun onSpeechCompleted(utteranceId: String)
}
