package com.dalralix.commonlibraries.zombielink

class Optional<T> private constructor(private val value: T?) {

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

    fun get(): T? {
        return value
    }

    val isPresent: Boolean
        get() = value != null

    override fun toString(): String {
        return if (value != null) {
            String.format("Optional[%s]", value)
        } else {
            "Optional.empty"
        }
    }
}
