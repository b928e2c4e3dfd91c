/*
 * Base for call responses that report whether they succeeded and give readable error text.
 */
package com.dalralix.commonlibraries.zombielink.transport

abstract class ErrorableResponse {

    companion object {
        private val TAG = "ZombieLinkCallResponse"
    }

    abstract val isSuccess: Boolean
    abstract val formatedErrorMessage: String
}
