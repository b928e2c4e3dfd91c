/*
 * Hands out named preference stores encrypted with an AES-256 master key. If building the
 * encrypted store throws a GeneralSecurityException, it logs a warning and returns a plain private
 * store instead.
 */
package com.dalralix.zombies5ktraining.app.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import java.security.GeneralSecurityException

class SharedPreferencesUtil(val application: Application) {
    /**
     * Resolved on the first getPreferences call and reused for every later name; Kotlin's lazy
     * retries the initializer on the next access if it throws.
     */
    private val masterKeyAlias by lazy { MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC) }

    /**
     * Serializes calls on this instance, so first-use key creation and store creation never
     * overlap.
     */
    @Synchronized
    fun getPreferences(name: String): SharedPreferences {
        return try {
            EncryptedSharedPreferences.create(
                "n_$name",
                masterKeyAlias,
                application,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (ex: GeneralSecurityException) {
            //the master key generation failed, fall back to plain sharedPrefs
            Log.w("SharedPreferencesUtil", "Failed to get encrypted shared prefs for: $name", ex)
            application.getSharedPreferences("fb_$name", Context.MODE_PRIVATE)
        }
    }
}
