/*
 * Login result holding a token and errors that are not tied to a field. Any error in that list
 * marks the call as failed.
 */
package com.dalralix.commonlibraries.zombielink.transport.auth

import com.google.gson.annotations.SerializedName
import com.dalralix.commonlibraries.zombielink.transport.ErrorableResponse

class LoginResponse : ErrorableResponse() {
    companion object {
        val TAG = "LoginResponse"
    }
    var token: String? = null

    @SerializedName("non_field_errors")
    var nonFieldErrors: List<String> = emptyList()

    /**
     * Success depends only on the error list, so an empty list with a null token still counts as
     * success.
     */
    override val isSuccess: Boolean get() {
        return nonFieldErrors.isEmpty()
    }

    /**
     * Joins the errors with commas and no spaces. For example, ["a","b"] gives "a,b", and an empty
     * list gives "".
     */
    override val formatedErrorMessage: String get() {
        val sb = StringBuilder()
        nonFieldErrors.forEachIndexed { index, error ->
            sb.append(error)
            if (index < nonFieldErrors.size - 1) sb.append(",")
        }

        return sb.toString()
    }

    override fun toString(): String {
        val builder = StringBuilder("$TAG-{")
        for (s in nonFieldErrors) builder.append("\n$s")
        builder.append("}\n-{token $token}")
        return builder.toString()
    }
}
