/*
 * Stores app settings in the shared preferences inherited from SettingsRepository and publishes
 * the debug switches through BehaviorProcessors, so subscribers receive the current value at once
 * and every later change. Each debug setter writes its key and then pushes the value into its
 * processor, and init seeds three processors from the getters. The debug getters return fixed
 * values and read no preference. The setters are @Synchronized on the instance, so preference
 * writes and onNext calls from different threads run one at a time.
 */
package com.dalralix.zombies5ktraining.app.setting

import android.content.Context

import com.dalralix.gameengine.configuration.SettingsRepository

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class AppSettingsRepository @Inject constructor(context: Context): SettingsRepository(context) {

    /**
     * Replays the last unlock mode to new subscribers; it is exposed without distinctUntilChanged,
     * so each accepted set reaches them.
     */
    private val debugContentProcessor = BehaviorProcessor.create<Int>()
    private val debugWorkoutCompleteProcessor = BehaviorProcessor.create<Boolean>()
    private val debugEnableZLSubscriptionStatusProcessor = BehaviorProcessor.create<Boolean>()
    private val debugUseStagingProcessor = BehaviorProcessor.create<Boolean>()

    /**
     * Runs after the processor fields above are assigned, because Kotlin initialises in
     * declaration order; without this seed, subscribers would get nothing until the first set.
     */
    init {
        debugContentProcessor.onNext(debugContentUnlockMode)
        debugWorkoutCompleteProcessor.onNext(debugCompleteWorkouts)
        debugEnableZLSubscriptionStatusProcessor.onNext(debugEnableZLSubscriptionStatus)
    }

    /**
     * The getter returns DEBUG_CONTENT_PLAY whatever KEY_DEBUG_CONTENT holds.
     */
    var debugContentUnlockMode: Int
        get() {
            return DEBUG_CONTENT_PLAY
        }
        @Synchronized set(value) {
            // Compares with the getter, so setting DEBUG_CONTENT_PLAY (1) stores and emits
            // nothing, while setting DEBUG_CONTENT_LOCK (2) writes and emits 2 on every call.
            if (debugContentUnlockMode != value) {
                sharedPreferences.edit()
                    .putInt(KEY_DEBUG_CONTENT, value)
                    .apply()
                debugContentProcessor.onNext(value)
            }
        }

    val debugContentUnlockModeObservable: Flowable<Int>
        get() = debugContentProcessor

    var debugCompleteWorkouts: Boolean
        get() {
            return false
        }
        /**
         * There is no equality guard, so every call writes and emits; the observable's
         * distinctUntilChanged drops repeats, e.g. the seeded false followed by set(false) gives
         * each subscriber one false.
         */
        @Synchronized set(value) {
            sharedPreferences.edit()
                .putBoolean(KEY_DEBUG_WORKOUTS_COMPLETE, value)
                .apply()
            debugWorkoutCompleteProcessor.onNext(value)
        }

    val debugCompleteWorkoutsObservable: Flowable<Boolean>
        get() = debugWorkoutCompleteProcessor.distinctUntilChanged()

    var debugEnableZLSubscriptionStatus: Boolean
        get() {
            return true
        }
        @Synchronized set(value) {
            sharedPreferences.edit()
                .putBoolean(KEY_DEBUG_UNIFIED_SUBSCRIPTIONS_IS_ENABLED, value)
                .apply()
            debugEnableZLSubscriptionStatusProcessor.onNext(value)
        }

    val debugEnableZLSubscriptionStatusObservable: Flowable<Boolean>
        get() = debugEnableZLSubscriptionStatusProcessor.distinctUntilChanged()

    var debugUseStaging: Boolean
        get() {
            return false
        }
        @Synchronized set(value) {
            if (debugUseStaging != value) {
                // commit() finishes the write synchronously before the emission, unlike apply()
                // elsewhere; the guard compares with the getter's false, so set(false) does
                // nothing.
                sharedPreferences.edit().putBoolean(KEY_DEBUG_ZL_ENDPOINT, value).commit()
                debugUseStagingProcessor.onNext(value)
            }
        }

    fun tutorialHasBeenShown(): Boolean {
        return sharedPreferences.getBoolean(KEY_TUTORIAL_SHOWN, false)
    }

    @Synchronized
    fun setTutorialHasBeenShown(shown: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_TUTORIAL_SHOWN, shown).apply()
    }

    fun getLoginNagShownDate(): Long = sharedPreferences.getLong(KEY_LOGIN_NAG_TIME, 0)

    @Synchronized
    fun setLoginNagShownDate(time: Long) {
            // Zero removes the key instead of storing it, and the getter's default of 0 makes both
            // read the same.
            if (time != 0L) {
                sharedPreferences.edit()
                    .putLong(KEY_LOGIN_NAG_TIME, time)
                    .apply()
            } else {
                sharedPreferences.edit().remove(KEY_LOGIN_NAG_TIME).apply()
            }
        }

    var isActivityPermissionPermanentlyDenied: Boolean
    get() = sharedPreferences.getBoolean(KEY_ACTIVITY_PERMISSION_DENIED_PERMANENTLY, false)
    @Synchronized set(denied) {
        // False removes the key; the getter defaults to false, so reads still give false.
        if (denied) {
            sharedPreferences.edit().putBoolean(KEY_ACTIVITY_PERMISSION_DENIED_PERMANENTLY, denied).apply()
        } else {
            sharedPreferences.edit().remove(KEY_ACTIVITY_PERMISSION_DENIED_PERMANENTLY).apply()
        }
    }
    
    companion object {
        private const val KEY_TUTORIAL_SHOWN = "tutorial_shown"
        /**
         * Plain vals, not const; SettingsFragment hands this companion to its data-binding layout.
         */
        val DEBUG_CONTENT_PLAY = 1
        val DEBUG_CONTENT_LOCK = 2
        val DEBUG_APP_PURCHASED = 3
        val DEBUG_APP_SUBSCRIBED = 4
        val DEBUG_APP_VIP = 5

        private const val KEY_DEBUG_CONTENT = "debug_content"
        private const val KEY_LOGIN_NAG_TIME = "login_nag_time"
        private const val KEY_DEBUG_WORKOUTS_COMPLETE = "debug_workouts_complete"
        private const val KEY_DEBUG_UNIFIED_SUBSCRIPTIONS_IS_ENABLED = "debug_usubs_is_enabled"
        private const val KEY_ACTIVITY_PERMISSION_DENIED_PERMANENTLY = "activity_permission_denied_permanently"
        private const val KEY_DEBUG_ZL_ENDPOINT = "debug_zl_endpoints"

    }
}
