/*
 * Speaks a fixed text as an AudioNode. prepare() asks the TextToSpeechHandler for an engine, which
 * arrives through onPrepared and is stored before didPrepare() is signalled. play() queues the
 * text and may fire a vibration. The engine's utterance callbacks are routed into the
 * TextToSpeechListener methods, and completion or any error ends the node through didFinish().
 * Pause, resume, stop, cleanup and ducking only log or do nothing, so queued speech runs to its
 * end.
 */
package com.dalralix.libs.audio.engine.nodes

import android.os.Build
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log

import com.dalralix.libs.audio.engine.AudioNode
import com.dalralix.libs.audio.engine.TextToSpeechHandler
import com.dalralix.libs.audio.engine.VibrationHandler

import java.util.HashMap

/**
 * Audio node that speaks text through Android's TextToSpeech.
 */
class SynthSpeechAudioNode(
        private val mText: String,
        val ttsHandler: TextToSpeechHandler,
        val vibrateMillis: Long? = null,
        val vibrationHandler: VibrationHandler

) : AudioNode(), TextToSpeechHandler.TextToSpeechObserver, TextToSpeechListener {


    // Private Members
    private var mTextToSpeech: TextToSpeech? = null
    /**
     * Short label of at most 13 characters of the text, used as the utterance id and in logs; the
     * name property reports the full text instead.
     */
    private val mName: String

    // getter
    override val name: String
        get() = "SynthSpeechAudioNode: $mText"

    // constructor
    init {
        var nameString = mText
        // For example, "Turn left in 200 metres" is cut to "Turn left in " (13 characters), while
        // shorter text is kept whole.
        if (nameString.length > 13) {
            nameString = nameString.substring(0, 13)
        }
        mName = nameString
    }

    // setter
    /**
     * setName passes the name on to AudioNode; the name reported by this node
     * is always built from the spoken text
     *
     * @param name the name to hand to AudioNode
     */
    override fun setName(name: String) {
        // The name property is overridden above, so a value stored here does not change what this
        // node reports as its name.
        super.setName(name)
    }

    override fun prepare() {
        if (DLOG) {
            Log.d(TAG, "prepare() " + mName)
        }
        //
        // Acquire a system TextToSpeech Engine
        //
        ttsHandler.prepareTextToSpeech(this)
    }


    override fun onPrepared(tts: TextToSpeech?) {
        if (DLOG) {
            Log.d(TAG, "onPrepared() " + mName)
        }

        // The engine is stored even when null, so play() sees the null and finishes at once.
        mTextToSpeech = tts

        if (tts == null) {
            if (DLOG) {
                Log.d(TAG, "> tts is null; aborting")
            }
            // didPrepare is signalled on both paths so the manager is not left waiting on a node
            // without an engine.
            this.didPrepare()
            return
        }

        //set our completion listener
        if (DLOG) {
            Log.d(TAG, "> set uttererance progress listener (new)")
        }

        // Setting this listener replaces any listener set earlier on the same engine, and each
        // callback is forwarded to this node's TextToSpeechListener methods.
        tts.setOnUtteranceProgressListener(
                object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {
                        onSpeechStarted(utteranceId)
                    }

                    override fun onDone(utteranceId: String) {
                        onSpeechCompleted(utteranceId)
                    }

                    override fun onError(utteranceId: String) {
                        onSpeechError(utteranceId)
                    }

                    // The variant with an error code folds the code into the id text, and then
                    // takes the same finishing path as the plain error.
                    override fun onError(utteranceId: String, errorCode: Int) {
                        onSpeechError("$utteranceId error code: $errorCode")
                    }
                })

        this.didPrepare()
    }

    override fun play() {

        if (DLOG) {
            Log.d(TAG, "play() " + mName)
        }

        if (mTextToSpeech == null) {
            if (DLOG) {
                Log.d(TAG, "> tts is null; aborting")
            }

            // With no engine there is nothing to speak, so the node ends at once and the manager
            // can move on.
            this.didFinish()
            return
        }

        if (mText.isEmpty()) {
            //this would cause an error, so don't do it.
            this.onSpeechCompleted("aborted null string")
        } else {
            // Newer platforms take the utterance id as a String argument, while older ones take it
            // in a params map under KEY_PARAM_UTTERANCE_ID.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

                // QUEUE_ADD appends after anything already queued; ERROR stands in if the engine
                // became null since the check above.
                val speakResult: Int = mTextToSpeech?.speak(mText, TextToSpeech.QUEUE_ADD, null, mName)
                        ?: TextToSpeech.ERROR
                if (DLOG) {
                    Log.i(TAG, "\t result = " + getTTSSpeakResultString(speakResult))
                }
                // A failed speak call is routed through onSpeechError, so the node finishes
                // instead of waiting for a callback.
                if (speakResult != TextToSpeech.SUCCESS) {
                    this.onSpeechError("$mName speak result: $speakResult")
                }
            } else {
                val map = HashMap<String, String>()
                map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, mName)
                val speakResult: Int = mTextToSpeech?.speak(mText, TextToSpeech.QUEUE_ADD, map) ?: TextToSpeech.ERROR
                if (DLOG) {
                    Log.i(TAG, "\t result = " + getTTSSpeakResultString(speakResult))
                }
                if (speakResult != TextToSpeech.SUCCESS) {
                    this.onSpeechError("$mName speak result: $speakResult")
                }
            }

            //fire a vibration if one is configured
            vibrateMillis?.let { millis ->
                this.vibrationHandler.vibrate(millis)

            }
        }
    }

    override fun pause() {
        if (DLOG) {
            Log.d(TAG, "pause() - TTS cannot be paused " + mName)
        }
    }

    override fun resume() {
        if (DLOG) {
            Log.d(TAG, "resume() - Can't pause so can't resume " + mName)
        }
    }

    /**
     * The engine is not halted here, so a queued utterance keeps speaking and still calls
     * didFinish when it ends.
     */
    override fun stop() {
        if (DLOG) {
            Log.d(TAG, "stop() " + mName)
        }
    }

    override fun cleanUp() {
        if (DLOG) {
            Log.d(TAG, "cleanUp() " + mName)
        }
    }

    /**
     * Ducking has no effect on speech volume.
     */
    override fun duck() {}

    override fun unduck() {}


    override fun onSpeechStarted(utteranceId: String) {
        if (DLOG) {
            Log.d(TAG, "onSpeechStarted() " + mName + " " + utteranceId)
        }
    }

    override fun onSpeechError(utteranceId: String) {
        if (DLOG) {
            Log.d(TAG, "onSpeechError() " + mName + " " + utteranceId)
        }
        // Errors end the node just as completion does, so the manager moves on either way.
        this.didFinish()
    }

    override fun onSpeechCompleted(utteranceId: String) {
        if (DLOG) {
            Log.d(TAG, "onSpeechCompleted() " + mName + " " + utteranceId)
        }
        //tell our super class so our manager can do the next sound
        this.didFinish()
    }

    companion object {
        const val TAG = "SynthSpeechAudioNode"

        //Helper
        fun getTTSSpeakResultString(result: Int): String {
            // Only SUCCESS and ERROR are named; any other code gets the placeholder text.
            return when (result) {
                TextToSpeech.SUCCESS -> "TextToSpeech.SUCCESS"
                TextToSpeech.ERROR -> "TextToSpeech.ERROR"
                else -> "TextToSpeech. (?) !!"
            }
        }
    }
}
