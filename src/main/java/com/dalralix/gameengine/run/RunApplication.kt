/*
 * Declares the shared run dependencies an implementer supplies: the settings repository, two wear
 * managers, a provider of run recorders, and the run notification builder.
 */
package com.dalralix.gameengine.run

import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.wear.RunWearManager
import com.dalralix.gameengine.wear.WearManager
import javax.inject.Provider

interface RunApplication {
    val settingsRepository : SettingsRepository
    val runWearManager: RunWearManager
    val androidWearManager: WearManager
    val runRecorderProvider: Provider<RunRecorder>
    val runNotificationBuilder: RunNotificationBuilder
}
