/*
 * Enumerates API environments, each with a lowercase key string and a display label.
 */
package com.dalralix.commonlibraries.zombielink.endpoints

/**
 * [key] identifies the environment for the portion of the api.
 */
enum class ZombieLinkEnvironment(key: String) {
    AUTHORING("authoring"),
    QA("qa"),
    STAGING("staging"),
    LIVE_INTERNAL("live"),
    LIVE_PUBLIC("public");

    /**
     * Starts as the constructor key. The internal setter lets module code change it, which also
     * changes what getEnum matches.
     */
    var value: String
        internal set
    val displayName: String
        get() = when (this) {
            LIVE_PUBLIC -> "Public: Live"
            AUTHORING -> "Internal: Authoring"
            QA -> "Internal: QA"
            STAGING -> "Internal: Staging"
            LIVE_INTERNAL -> "Internal: Live"
        }

    init {
        this.value = key
    }

    companion object {

        /**
         * Case-insensitive lookup by value. For example, "QA" returns QA, while an unmatched
         * "prod" falls back to LIVE_PUBLIC instead of throwing.
         */
        fun getEnum(value: String): ZombieLinkEnvironment {
            for (v in values()) if (v.value.equals(value, ignoreCase = true)) return v
            return LIVE_PUBLIC
        }
    }
}
