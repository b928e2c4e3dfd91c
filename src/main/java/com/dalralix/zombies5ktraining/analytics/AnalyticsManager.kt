/*
 * Sends screen, login, logout, sharing and web-open events, along with user properties, to
 * Firebase Analytics. On construction it enables collection, sets a session timeout and subscribes
 * to the membership level flow, so the membership property follows every later level change
 * without callers doing anything. Other properties change only when callers invoke the setters,
 * which pass their values through unchanged.
 */
package com.dalralix.zombies5ktraining.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AnalyticsManager @Inject constructor(
    context: Context,
    membershipManager: MembershipManager
) {
    companion object {
        // Properties
        const val MEMBERSHIP_PROPERTY = "membership_level"
        /**
         * These are user property values; the setters accept any string, so nothing checks that
         * callers pass one of them.
         */
        const val PROPERTY_TRACKER_GPS = "gps"
        const val PROPERTY_TRACKER_STEPS = "steps"
        const val PROPERTY_TRACKER_CONSTANT = "constant"


        const val PROPERTY_MUSIC_EXTERNAL = "external"
        const val PROPERTY_MUSIC_INTERNAL = "internal"
        const val PROPERTY_MUSIC_NONE = "none"
        const val PROPERTY_MAP_ALWAYS = "always"
        const val PROPERTY_MAP_NEVER = "never"
        const val PROPERTY_MAP_ASK = "ask"
    }

    private val firebaseAnalytics: FirebaseAnalytics
    private var membershipDisposable: Disposable? = null

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // 1000 * 60 * 60 ms is 3,600,000 ms, so a session ends after one hour of inactivity.
        firebaseAnalytics.setSessionTimeoutDuration((1000 * 60 * 60).toLong());
        // The !! throws if membershipLevelFlow is null, which fails construction. Each emitted
        // level replaces the property value; for example, SUBSCRIBER becomes "pro_subscriber",
        // while a null level or any unlisted level falls to else and becomes "unknown".
        membershipDisposable = membershipManager.membershipLevelFlow!!.subscribe(
            { membershipLevel: MembershipManager.MembershipLevel? ->
                val dimensionVal =
                    when (membershipLevel) {
                        MembershipManager.MembershipLevel.UNIFIED_VIP_SUBSCRIBER -> "unified_vip_subscriber"
                        MembershipManager.MembershipLevel.UNIFIED_SUBSCRIBER -> "unified_subscriber"
                        MembershipManager.MembershipLevel.LEGACY_SUBSCRIBER -> "legacy_subscriber"
                        MembershipManager.MembershipLevel.DISCOUNT_SUBSCRIBER -> "discounted_subscriber"
                        MembershipManager.MembershipLevel.VIP_SUBSCRIBER -> "vip_subscriber"
                        MembershipManager.MembershipLevel.SUBSCRIBER -> "pro_subscriber"
                        MembershipManager.MembershipLevel.NONE -> "free"
                        MembershipManager.MembershipLevel.PREVIOUS_APP_PURCHASE -> "legacy"
                        MembershipManager.MembershipLevel.IAP_UNLOCK -> "iap_unlock"
                        else -> "unknown"
                    }
                firebaseAnalytics.setUserProperty(MEMBERSHIP_PROPERTY, dimensionVal)
            }
        ) { err -> Log.e("AnalyticsManager", "Error monitoring membership level", err) }
    }


    fun trackScreenChange(screenName: String?, fragmentClassName: String? = null) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The screen class is added only when one is given, so callers can log a screen by name
        // alone.
        if (fragmentClassName != null) bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragmentClassName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun trackLogin(userId: String?) {
        // The user ID is set before the login event is logged, so that event is attributed to the
        // user.
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, null)
    }

    fun trackLogout() {
        // The logout event is logged before the ID is cleared, so it is still attributed to the
        // departing user.
        firebaseAnalytics.logEvent("logout", null)
        firebaseAnalytics.setUserId(null)
    }

    /*
    Telemetry
     */
    fun trackWebOpened(url: String?) {
        val bundle = Bundle()
        // Logged as a generic select-content event, with the URL as the item ID.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "web opened")
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    fun trackShared(missionId: String?, withText: Boolean, imageMode: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "share")
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, missionId)
        // withText and imageMode are custom parameters added beside the standard share fields.
        bundle.putBoolean("withText", withText)
        bundle.putString("imageMode", imageMode)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }

    /**
     * User Properties
     */
    fun setPropertyTracker(tracker: String?) {
        firebaseAnalytics.setUserProperty("run_tracker", tracker)
    }

    fun setPropertyMusicMode(mode: String?) {
        firebaseAnalytics.setUserProperty("run_music", mode)
    }

    fun setPropertyMapSharing(type: String?) {
        firebaseAnalytics.setUserProperty("map_sharing", type)
    }

    fun setPropertyUsingWear(usingWear: Boolean) {
        // The boolean is mapped to "enabled" or "disabled", because user properties are set as
        // strings.
        val property = if (usingWear) "enabled" else "disabled"
        firebaseAnalytics.setUserProperty("android_wear", property)
    }

    fun setPropertyGoogleFit(enabled: Boolean) {
        val property = if (enabled) "enabled" else "disabled"
        firebaseAnalytics.setUserProperty("google_fit", property)
    }
}
