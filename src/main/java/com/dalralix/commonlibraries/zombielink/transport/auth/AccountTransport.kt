/*
 * Account data in which every field is nullable and defaults to null, so partial payloads still
 * fit.
 */
package com.dalralix.commonlibraries.zombielink.transport.auth

data class AccountTransport(
    var id: Long? = null,
    var email: String? = null,
    var username: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var isStaff: Boolean? = null
)
