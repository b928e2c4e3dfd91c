/*
 * Extends the core Optional with an emptiness check and a setter that replaces the held value.
 */
package com.dalralix.utility

class Optional<M>(optional: M?) : com.dalralix.coreutils.Optional<M>(optional) {
    val isEmpty: Boolean
        get() = value == null

    fun set(optional: M?) {
        this.value = optional
    }

}
