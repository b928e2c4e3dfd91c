/*
 * Integer codes for the started, paused and stopped run states.
 */
package com.dalralix.zombiesrunclient.wear.run

interface RunStatus {
    companion object {
        const val STARTED = 1
        const val PAUSED = 2
        const val STOPPED = 3
    }
}
