/*
 * Extends the core Optional with factories. Every empty result is one shared instance, cast to the
 * requested type, and of(null) returns that empty instance.
 */
package com.dalralix.commonlibraries.zombielink

class Optional<T> private constructor(value: T?) : com.dalralix.coreutils.Optional<T>(value) {

    private constructor() : this(null)

    companion object {
        private val EMPTY: Optional<Any> = Optional(null)

        fun <T> empty(): Optional<T> {
            return EMPTY as Optional<T>
        }

        fun <T> of(value: T?): Optional<T> {
            return value?.let {
                Optional(it)
            } ?: return empty()
        }
    }
}
