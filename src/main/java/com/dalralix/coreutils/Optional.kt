package com.dalralix.coreutils

/**
 * A container object which may or may not contain a non-null value.
 * If a value is present, {@code isPresent()} will return {@code true} and
 * {@code get()} will return the value.
 */
open class Optional<T> protected constructor(protected var value: T?) {
    /**
     * Constructs an empty instance.
     */
    private constructor() : this(null)

    /**
     * If a value is present in this {@code Optional}, returns the value,
     * otherwise returns {@code null}.
     *
     * @return the value held by this {@code Optional}, or {@code null}
     *
     * @see Optional.isPresent
     */
    fun get(): T? {
        return value
    }

    /**
     * If a value is present, returns {@code true}, otherwise {@code false}.
     *
     * @return {@code true} if a value is present, otherwise {@code false}
     */
    val isPresent: Boolean
        get() = value != null

    /**
     * Returns a non-empty string representation of this Optional suitable for
     * debugging.
     *
     * If a value is present the result includes its string representation.
     * Empty and present Optionals are unambiguously differentiable.
     *
     * @return the string representation of this instance
     */
    override fun toString(): String {
        // Present values are formatted through their own toString().
        return if (value != null) String.format("Optional[%s]", value) else "Optional.empty"
    }

    companion object {
        /**
         * One shared empty instance. The unchecked cast in empty() holds because this instance
         * never holds a value of any type.
         */
        private val EMPTY: Optional<*> = Optional<Any?>()

        /**
         * Returns an empty {@code Optional} instance.  No value is present for this
         * Optional.
         *
         * @param <T> Type of the non-existent value
         * @return an empty {@code Optional}
         *
         * @see Optional.isPresent
         */
        fun <T> empty(): Optional<T> {
            @Suppress("UNCHECKED_CAST")
            return EMPTY as Optional<T>
        }

        /**
         * Returns an {@code Optional} with the specified value.
         *
         * @param <T> The class of the value
         * @param value the value to be present
         * @return an {@code Optional} with the value present
         */
        fun <T> of(value: T): Optional<T> {
            // T is unbounded, so of(null) compiles. It creates a new instance whose isPresent is
            // false, which is not the shared EMPTY.
            return Optional(value)
        }

        /**
         * Returns an {@code Optional} describing the specified value, if non-null,
         * otherwise returns an empty {@code Optional}.
         *
         * @param <T> the class of the value
         * @param value the possibly-null value to describe
         * @return an {@code Optional} with a present value if the specified value
         * is non-null, otherwise an empty {@code Optional}
         */
        @JvmStatic
        fun <T> ofNullable(value: T?): Optional<T> {
            // equals is not overridden, so Optionals compare by identity. Empties from here or
            // from empty() are the same object; two present Optionals with equal values are not
            // equal.
            return if (value == null) empty() else of(value)
        }
    }
}
