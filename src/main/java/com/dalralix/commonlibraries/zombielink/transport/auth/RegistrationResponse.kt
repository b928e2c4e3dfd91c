/*
 * Holds the outcome of a registration request: a token plus per-field error lists for username,
 * email and password. Success is derived from these values rather than stored. The error message
 * joins every field error into one newline-separated text, and debugPrint writes the same lists to
 * the Android log.
 */
package com.dalralix.commonlibraries.zombielink.transport.auth

import android.util.Log
import com.dalralix.commonlibraries.zombielink.transport.ErrorableResponse

class RegistrationResponse(val token: String?) : ErrorableResponse() {
    val username: List<String> = emptyList()
    val email: List<String> = emptyList()
    val password: List<String> = emptyList()

    /**
     * Success needs a non-empty token and no errors in any field, so a token with even one field
     * error still counts as failure.
     */
    override val isSuccess: Boolean
        get() = (token != null && token.length > 0 && username.isEmpty()
                && email.isEmpty() && password.isEmpty())

    override val formatedErrorMessage: String
        get() {
            var build = ""
            build += replaceThisFieldOccurences(username, "Username")
            build += replaceThisFieldOccurences(email, "Email")
            build += replaceThisFieldOccurences(password, "Password")
            // The generic message is used only when registration failed but no field gave a
            // reason, such as a null token with all lists empty.
            if (!isSuccess && build.length == 0)
                build = "Registration Failed : Error 101"
            return build
        }

    /**
     * For example, ["This field is required."] with name "Email" gives "Email is required.\n"; a
     * null or empty list gives "".
     */
    private fun replaceThisFieldOccurences(items: List<String>?, name: String): String {
        val build = StringBuilder()
        if (items != null) {
            for (item in items) {
                build.append(item.replace("This field", name))
                build.append("\n")
            }
        }
        return build.toString()
    }


    fun debugPrint() {
        Log.d(TAG, "Username:")
        for (item in username) {
            Log.d(TAG, "\n$item")
        }

        Log.d(TAG, "Email:")
        for (item in email) {
            Log.d(TAG, "\n$item")
        }

        Log.d(TAG, "Password:")
        for (item in password) {
            Log.d(TAG, "\n$item")
        }
    }

    companion object {
        val TAG = "RegistrationResponse"
    }
}
