package com.dalralix.libs.audio.engine

/**
 * Told once when its node reaches FINISHED or INTERRUPTED.
 */
interface NodeOnFinishListener {
    fun onFinish()
}
