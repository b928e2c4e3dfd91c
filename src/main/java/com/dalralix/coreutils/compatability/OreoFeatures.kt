/*
 * Creates an Android notification channel on API 26 and above. It does nothing on older versions
 * or when the channel id already exists, so repeated calls keep the first settings. The two
 * constants are this function's own importance codes, mapped to platform levels below.
 */
package com.dalralix.coreutils.compatability

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

const val NOTIFICATION_IMPORTANCE_MINIMUM = 1
const val NOTIFICATION_IMPORTANCE_NORMAL = 2

fun OreoFeatures(
    context: Context,
    channelId: String,
    name: String,
    description: String,
    vibration: Boolean = false,
    badge: Boolean = false,
    sound: Boolean = false,
    lights: Boolean = false,
    importance: Int = NOTIFICATION_IMPORTANCE_MINIMUM
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // Only create the channel if it doesn't exist yet.
        if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
            // Only the minimum code maps to IMPORTANCE_MIN; NORMAL and any other number fall back
            // to IMPORTANCE_DEFAULT.
            val channel = if(importance == NOTIFICATION_IMPORTANCE_MINIMUM) {
                NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_MIN)
            } else {
                NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            }

            channel.description = description
            channel.enableVibration(vibration)
            channel.enableLights(lights)
            channel.setShowBadge(badge)
            // Clearing the sound is what silences the channel; with sound true the platform
            // default sound is kept.
            if(!sound) {
                channel.setSound(null, null)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }
}
