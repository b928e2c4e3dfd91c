package com.dalralix.commonlibraries.zombielink.transport.auth

/**
 * Body of the password reset request: the account's e-mail address under "email".
 */
data class PasswordResetRequest(
    var email: String
)
