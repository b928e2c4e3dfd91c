/*
 * Creates an Android TextToSpeech engine off the main thread and hands it to observers once a
 * language is chosen. Construction runs on a background executor. onInit then picks UK English if
 * that country variant is available and plain English otherwise, sets the language on another
 * executor, and posts the state change and notification to the main looper. Callers ask through
 * prepareTextToSpeech: before initialisation they are queued, and afterwards they are called back
 * on the main thread with the engine or with null. onDestroy shuts the engine down.
 */
package com.dalralix.libs.audio.engine

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.concurrent.Executors

class TextToSpeechHandler(context: Context) : TextToSpeech.OnInitListener {
    /**
     * Starts false, so the log in init never prints; setDebugLogging only affects later calls.
     */
    private var DLOG = false

    companion object {
        const val TAG = "TextToSpeechHandler"
    }

    fun setDebugLogging(shouldDlog: Boolean) {
        DLOG = shouldDlog
    }

    /**
     * Written on the executor thread that builds the engine and read from onInit and from the main
     * thread, hence volatile.
     */
    @Volatile
    private var textToSpeech: TextToSpeech? = null
    private var speechHandlerState: STATE = STATE.UNINITIALISED
    /**
     * Holds observers waiting for the first result; notifyObservers calls each one once and then
     * removes it.
     */
    private val observers: ArrayList<TextToSpeechObserver> = ArrayList()

    val state: STATE
        get() = speechHandlerState

    private val handler = Handler(Looper.getMainLooper())

    private val vibrator: Vibrator? =
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        } else {
            Log.w("AudioEngine", "Missing Vibration permission in manifest, disabling for TTS")
            null
        }

    enum class STATE {
        UNINITIALISED,
        INITIALISED,
        UNAVAILABLE
    }

    init {
        if (DLOG) Log.d(TAG, "instantiation()")

        Executors.newSingleThreadExecutor().execute { textToSpeech = TextToSpeech(context, this) }
    }

    override fun onInit(status: Int) {
        if (DLOG) Log.d(TAG, "onInit()")

        // A local copy lets the null check below hold, since a volatile var field cannot be
        // smart-cast.
        val textToSpeech = this.textToSpeech

        // SUCCESS
        if (status == TextToSpeech.SUCCESS) {
            if (textToSpeech != null) {
                if (DLOG) Log.i(TAG, "We have an TextToSpeech object! Set some languages.")

                try {
                    // For example, a device reporting LANG_COUNTRY_AVAILABLE for Locale.UK gets UK
                    // English, and one reporting only LANG_AVAILABLE gets Locale.ENGLISH. Any
                    // other result marks the engine UNAVAILABLE.
                    when (textToSpeech.isLanguageAvailable(Locale.UK)) {
                        TextToSpeech.LANG_COUNTRY_AVAILABLE -> {
                            Executors.newSingleThreadExecutor().execute {
                                textToSpeech.setLanguage(Locale.UK)

                                handler.post {
                                    speechHandlerState = STATE.INITIALISED

                                    if (DLOG) Log.i(TAG, "Set language to UK English.")
                                    notifyObservers()
                                }
                            }
                        }

                        TextToSpeech.LANG_AVAILABLE -> {
                            Executors.newSingleThreadExecutor().execute {
                                textToSpeech.setLanguage(Locale.ENGLISH)

                                handler.post {
                                    speechHandlerState = STATE.INITIALISED
                                    if (DLOG) Log.i(TAG, "Set language to (probably US) English.")
                                    notifyObservers()
                                }
                            }
                        }

                        else -> {
                            if (DLOG) Log.e(TAG, "Failed to set language. mIsInitialised = false.")
                            // Here the state is set directly on the callback thread, while only
                            // the notification is posted to the main looper.
                            speechHandlerState = STATE.UNAVAILABLE
                            handler.post { notifyObservers() }
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    speechHandlerState = STATE.UNAVAILABLE
                    handler.post { notifyObservers() }
                }
            } else {
                // In this branch the state stays UNINITIALISED and no notification is posted, so
                // queued observers keep waiting.
                Log.e(TAG, "SUCCESS... but TextToSpeech object is NULL... so we're setting mIsInitialised = false now")
                speechHandlerState = STATE.UNINITIALISED
            }
        }
        // ERROR
        else {
            Log.e(TAG, "ERROR... so we're so we're setting mIsInitialised = false. mSpeaker = null ? ${textToSpeech == null}")
            speechHandlerState = STATE.UNAVAILABLE
            handler.post { notifyObservers() }
        }
    }

    fun onDestroy() {
        textToSpeech?.shutdown()
    }

    private fun notifyObservers() {
        // Passes the engine only when the state is INITIALISED, so observers after a failure
        // receive null.
        observers.forEach { observer -> observer.onPrepared(if (speechHandlerState == STATE.INITIALISED) textToSpeech else null) }
        observers.clear()
    }

    interface TextToSpeechObserver {
        fun onPrepared(tts: TextToSpeech?)
    }

    fun prepareTextToSpeech(ttsObserver: TextToSpeechObserver) {
        if (DLOG) Log.d(TAG, "prepareTextToSpeech() initialised: $speechHandlerState")

        when (speechHandlerState) {
            // Queued observers wait until onInit posts notifyObservers. The other states answer
            // through the main handler, so the callback never runs inside this call.
            STATE.UNINITIALISED -> observers.add(ttsObserver)
            STATE.INITIALISED -> handler.post { ttsObserver.onPrepared(textToSpeech) }
            STATE.UNAVAILABLE -> handler.post { ttsObserver.onPrepared(null) }
            else -> handler.post { ttsObserver.onPrepared(null) }
        }
    }
}
