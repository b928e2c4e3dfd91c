/*
 * Login credentials. gdpr is declared in the body, so equals, hashCode and copy ignore it.
 */
package com.dalralix.commonlibraries.zombielink.transport.auth

data class Credential(
    var email: String?,
    var username: String?,
    var password: String?,
    var token: String? = null,
) {
    var gdpr: Boolean = false
}
