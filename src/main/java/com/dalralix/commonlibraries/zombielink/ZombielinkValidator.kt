/*
 * Checks sign-up input with static helpers: a username needs more than 3 characters drawn from
 * letters, digits and . + @ _ -, an email must match a case-insensitive address pattern, and a
 * password just needs more than 6 characters.
 */
package com.dalralix.commonlibraries.zombielink

class ZombielinkValidator {
    companion object {

        private const val REGEX_ZL_USERNAME_PATTERN = "^[a-zA-Z0-9.+@_-]+$"
        private const val REGEX_EMAIL_PATTERN =
            "[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])+"
        private const val USERNAME_MIN_CHAR = 3
        private const val PASSWORD_MIN_CHAR = 6

        fun isValidZombieLinkUsername(username: String?): Boolean {
            return !username.isNullOrBlank() && username.length > USERNAME_MIN_CHAR
                    && REGEX_ZL_USERNAME_PATTERN.toRegex().matches(username)
        }

        fun isEmailAddress(email: String?): Boolean {
            return !email.isNullOrBlank() && REGEX_EMAIL_PATTERN.toRegex(RegexOption.IGNORE_CASE).matches(email)
        }

        fun isValidZombieLinkPassword(password: String?): Boolean {
            // Checks length only: "abcdef" (6 characters) fails, while "abcdefg" (7) passes.
            return !password.isNullOrBlank() && password.length > PASSWORD_MIN_CHAR
        }

    }
}
