/*
 * Wraps the system vibrator for one-shot buzzes. It keeps the vibrator only when the VIBRATE
 * permission is granted and the device reports one; otherwise every vibrate call does nothing.
 */
package com.dalralix.libs.audio.engine

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.core.content.ContextCompat

class VibrationHandler(context: Context) {
    private val vibrator: Vibrator?

    init {
        val systemVibrator =
                if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.VIBRATE
                        ) == PackageManager.PERMISSION_GRANTED
                ) {
                    context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                } else {
                    Log.w(
                            "AudioEngine",
                            "Missing Vibration permission in manifest, disabling for TTS"
                    )
                    null
                }

        // A null service result passes through unchanged; a non-null vibrator is kept only if
        // hasVibrator() returns true.
        vibrator = if (systemVibrator == null ||
                        systemVibrator
                                .hasVibrator()
        )
                systemVibrator else {
            Log.i("AudioEngine", "No vibarator present on device, disabling for TTS")
            null
        }
    }

    fun vibrate(millis: Long = 500L, amplitude: Int? = null) {
        // From API 26 the one-shot effect is used, so vibrate() with no arguments gives 500 ms at
        // DEFAULT_AMPLITUDE. Older devices ignore amplitude and use the call that takes only
        // milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                            millis,
                            amplitude
                                    ?: VibrationEffect.DEFAULT_AMPLITUDE
                    )
            )
        } else {
            vibrator?.vibrate(millis)
        }
    }
}
