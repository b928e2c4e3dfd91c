/*
 * Listens for wearable messages and opens the home screen when a message arrives on the launch
 * path.
 */
package com.dalralix.zombies5ktraining

import android.content.Intent
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.dalralix.zombies5ktraining.app.home.HomeActivity

class WearableLauncherService : WearableListenerService() {
    override fun onMessageReceived(messageEvent: MessageEvent?) {
        if (messageEvent == null) return
        super.onMessageReceived(messageEvent)
        if ("/zra/launch" == messageEvent.path) {
            val openAppIntent = Intent(this, HomeActivity::class.java).apply {
                // A service has no task of its own, so starting an activity from it needs the
                // new-task flag.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(openAppIntent)
        }
    }
}
