/*
 * Builds the notifications shown during a run, paused or not, and during its start countdown.
 */
package com.dalralix.gameengine.run

import android.app.Notification

interface RunNotificationBuilder {
    fun makeNotification(runConfiguration: RunConfiguration?, paused: Boolean): Notification?
    fun makeCountdownNotification(secondsRemaining: Int): Notification
}
