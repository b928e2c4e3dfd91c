/*
 * Collects the Android release and API level, fixed app version and build identifiers, and the
 * device manufacturer, model and product. It offers them as a multi-line report through toString
 * and as three one-line summaries.
 */
package com.dalralix.zombies5ktraining.app.utils

import android.os.Build

class AppInfo {

    override fun toString(): String {
        // The raw string starts with a newline and has no trimIndent, so each report line keeps
        // its leading space.
        return """
 Android Version: ${getAndroidVersionNumber()} (API ${getAndroidVersionApiLevel()})
 App Version: ${getAppVersion()}
 App Build: ${getAppBuild()} - (${getAppBuildId()})
 Phone Manufacturer: ${getDeviceManufacturer()}
 Phone Model: ${getDeviceModel()}
 Phone Product: ${getDeviceProduct()}"""
    }

    fun getAndroidVersionNumber(): String {
        return Build.VERSION.RELEASE
    }

    fun getAndroidVersionApiLevel(): String {
        // SDK_INT is an Int and is converted here so that every getter returns a String.
        return Build.VERSION.SDK_INT.toString()
    }

    fun getAppVersion(): String {
        return "2.6.11"
    }

    fun getAppBuild(): String {
        return "344"
    }

    fun getAppBuildId(): String {
        return "32f0a95"
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getDeviceProduct(): String {
        return Build.PRODUCT
    }

    val appString: String get() {
        // Concatenates to "2.6.11, build 344 (32f0a95)".
        return getAppVersion() + ", build " + getAppBuild() + " (" + getAppBuildId() + ")"
    }

    val deviceString: String get() {
        return getDeviceManufacturer() + ", " + getDeviceModel()
    }

    val androidString: String get() {
        // For example, release "13" with SDK_INT 33 gives "13 (API 33)".
        return getAndroidVersionNumber() + " (API " + getAndroidVersionApiLevel() + ")"
    }
}
