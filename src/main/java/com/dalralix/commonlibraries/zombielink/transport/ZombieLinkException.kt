/*
 * Exception for failed calls whose message can carry the HTTP error body or the formatted error of
 * an ErrorableResponse. Constructors that take a cause check whether the cause, or the cause's own
 * cause, is a Retrofit HttpException, and add its error body text in brackets. Constructors that
 * take a response object put its formatedErrorMessage in the message and keep the object in
 * responseObject. toString then appends that object.
 */
package com.dalralix.commonlibraries.zombielink.transport

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

open class ZombieLinkException : Exception {
    var responseObject: ErrorableResponse? = null

    constructor() : super()

    constructor(message: String) : super(message)

    /**
     * If no HttpException is found, the brackets hold "null", because a null String? is joined as
     * text. A null cause message also shows as "null".
     */
    constructor(cause: Throwable) : super(
        "" + cause.message + ": ErrorResponseBody [" + getErrorBodyText(
            cause
        ) + "]", cause
    )

    constructor(message: String, cause: Throwable) : super(
        "" + message + ": ErrorResponseBody [" + getErrorBodyText(
            cause
        ) + "]", cause
    )

    /**
     * super builds the message from formatedErrorMessage first, and only then is responseObject
     * stored.
     */
    constructor(message: String, responseObject: ErrorableResponse) : super("" + message + ": ErrorableResponse [" + responseObject.formatedErrorMessage + "]") {
        this.responseObject = responseObject
    }

    constructor(message: String, cause: Throwable, responseObject: ErrorableResponse) : super("" + message + ": ErrorableResponse [" + responseObject.formatedErrorMessage + "]", cause) {
        this.responseObject = responseObject
    }


    override fun toString(): String {
        var suffix = ""
        // The suffix is added only when a response object exists. Otherwise toString ends with a
        // trailing space.
        responseObject?.let { suffix = " [" + responseObject + "]" }
        return "ZombieLinkException " + getLocalizedMessage() + " " + suffix
    }

    companion object {
        // Looks for an HttpException in the cause or its own cause and returns its error body text
        private fun getErrorBodyText(cause: Throwable): String? {
            val response: Response<*>? = (
                    if (cause is HttpException)
                        cause
                    else
                        cause.cause as? HttpException
                    )?.response()
            val errorBody: ResponseBody? = response?.errorBody()
            // string() reads the whole body, and an OkHttp body can be read only once.
            return errorBody?.string()
        }
    }
}
