package com.dalralix.utility

/**
 * The held value may be null, and set(null) makes the instance empty again.
 */
class Optional<M>(private var optional: M?) {
    /**
     * This is true exactly when the held value is null.
     */
    val isEmpty: Boolean
        get() = optional == null

    fun get(): M? {
        return optional
    }

    fun set(optional: M?) {
        this.optional = optional
    }

}
