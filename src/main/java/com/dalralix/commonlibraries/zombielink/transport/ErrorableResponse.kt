package com.dalralix.commonlibraries.zombielink.transport

abstract class ErrorableResponse {

    companion object {
        private val TAG = "ZombieLinkCallResponse"
    }

    /**
     * Subclasses decide what counts as success; the formatted message goes into
     * ZombieLinkException text.
     */
    abstract fun isSuccess(): Boolean
    abstract fun getFormatedErrorMessage(): String
}
