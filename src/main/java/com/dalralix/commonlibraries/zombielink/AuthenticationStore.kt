/*
 * Keeps the current login credential in one store, persisted in a SharedPreferences file and
 * mirrored in a BehaviorProcessor that replays the latest value. Construction reads the saved
 * fields and seeds the processor, so the getters and flows have a value from the start. store and
 * resetCredentials change the preferences and then push a new credential while holding the same
 * lock, so the saved and emitted states change together. Callers can read the state directly or
 * subscribe to credentialFlow and authenicatedFlow for later changes.
 */
package com.dalralix.commonlibraries.zombielink

import android.content.SharedPreferences

import com.dalralix.commonlibraries.zombielink.transport.auth.Credential

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * A simple class to store all information about the current authentication state.
 * Also allows for observation of credential updates.
 */
class AuthenticationStore(private val preferenceProvider: (String)->SharedPreferences) {

    companion object {
        private val TAG = "Authentication"
        private val PREFS_NAME = "auth_prefs"
        private val EMAIL = "email"
        private val USERNAME = "username"
        private val PASS = "password"
        private val TOKEN = "token"
    }

    /**
     * Guards both writers so that the preference edit and the matching onNext from one call are
     * not interleaved with the other writer.
     */
    private val lockObject = Object()

    /**
     * preferenceProvider is first called when init reads the saved values, with the PREFS_NAME
     * file name.
     */
    private val sharedPreferences by lazy {
        preferenceProvider(PREFS_NAME)
    }

    //holds the latest credential and replays it to new subscribers
    private val credentialBehaviorProcessor: BehaviorProcessor<Credential>

    val currentCredential
        get() = credentialBehaviorProcessor.value

    val authToken: String?
        get() = currentCredential?.token

    /**
     * A null, empty or whitespace-only token counts as not authenticated.
     */
    val isAuthenticated: Boolean
        get() {
            return !authToken.isNullOrBlank()
        }

    /**
     * Each emission maps a credential to whether its token is non-blank. onBackpressureLatest lets
     * a slow subscriber skip to the newest value instead of failing.
     */
    val authenicatedFlow: Flowable<Boolean>
        get() = credentialBehaviorProcessor
                .map { !it.token.isNullOrBlank() }
                .onBackpressureLatest()

    val credentialFlow: Flowable<Credential>
        get() = credentialBehaviorProcessor
            .onBackpressureLatest()

    init {
        //pull from persistence
        val email = sharedPreferences.getString(EMAIL, null)
        val password = sharedPreferences.getString(PASS, null)
        val username = sharedPreferences.getString(USERNAME, null)
        val token = sharedPreferences.getString(TOKEN, null)
        // Seeded right after reading, so a fresh subscriber gets the persisted credential at once,
        // even when every field is null.
        credentialBehaviorProcessor = BehaviorProcessor.create()
        credentialBehaviorProcessor.onNext(
                Credential(
                        email = email,
                        password = password,
                        username = username,
                        token = token
                )
        )
    }

    fun store(credential: Credential) {
        synchronized(lockObject) {
            val editor = sharedPreferences.edit()
            editor.putString(EMAIL, credential.email)
            editor.putString(USERNAME, credential.username)
            editor.putString(PASS, credential.password)
            editor.putString(TOKEN, credential.token)
            // apply writes to disk asynchronously, and observers are notified at once without
            // waiting for that write.
            editor.apply()
            credentialBehaviorProcessor.onNext(credential)
        }
    }

    fun resetCredentials() {
        synchronized(lockObject) {
            val editor = sharedPreferences.edit()
            editor.remove(PASS)
            editor.remove(TOKEN)
            editor.apply()
            // Keeps the email and username from the current credential so they can be shown again.
            // The password is set to null, matching the removed keys.
            credentialBehaviorProcessor.onNext(Credential(email = currentCredential?.email, username = currentCredential?.username, password = null))
        }
    }
}
