/*
 * Builds the app's MembershipManager and connects it to ZombieLink subscription data and to the
 * workout store. The manager gets preferences, product codes and a ZombieLinkProvider. That
 * provider maps the server's valid active subscription to VIP, STANDARD or none, and reads the
 * user id from the developer payload when signed in. On construction, two subscriptions start. One
 * locks or unlocks every workout whenever the purchased-app flag changes. The other forwards each
 * batch of raw store purchases to the server when an auth token is present.
 */
package com.dalralix.zombies5ktraining.app.membership

import android.content.Context
import android.util.Log
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.commonlibraries.zombielink.requestManagers.SubscriptionRequestManager
import com.dalralix.commonlibraries.zombielink.transport.subscription.PurchaseInfoTransport
import com.dalralix.commonlibraries.zombielink.transport.subscription.PurchasesTransport
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository
import com.dalralix.zombies5ktraining.app.utils.SharedPreferencesUtil
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository
import com.dalralix.zombies5ktraining.legacy.MigrationManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MembershipManagerProvider(
        context: Context,
        workoutRepository: WorkoutRepository,
        migrationManager: MigrationManager,
        val subscriptionRequestManager: SubscriptionRequestManager,
        authenticationStore: AuthenticationStore,
        appSettingsRepository: AppSettingsRepository,
        preferencesUtil: SharedPreferencesUtil){


    /**
     * Holds the purchase-sync subscription; it is assigned once in init.
     */
    private val purchaseMonitoringDisposable: Disposable

    /**
     * Holds the subscription that mirrors the purchased-app flag into workout lock state; it is
     * assigned once in init.
     */
    private val unlockDisposable : Disposable

    /**
     * Delegates to the request manager; callers that omit the argument get a non-forced refresh.
     */
    fun refreshSubscriptionStatus(forceRefresh: Boolean = false){
        subscriptionRequestManager.refreshSubscriptionStatus(forceRefresh)
    }

    /**
     * Declared before the init block, so Kotlin initializes it first; init reads hasPurchasedApp
     * and rawPurchases from it and must stay below this property.
     */
    val membershipManager = MembershipManager( context,
            { "YOUR_BASE64_LICENSE_KEY".toCharArray() }
            , { preferencesUtil.getPreferences(it) }
            , ProductCodes()
            , object : MembershipManager.ZombieLinkProvider{
        // an active subscription means the user is either a standard or a VIP subscriber
        private val standardFlow: Flowable<MembershipManager.ZombieLinkSubscriptionInfo> =
               subscriptionRequestManager.validActiveSubscription.map { subInfo ->
                    val subscriptionInfo = subInfo.get()
                    // A wrapper holding null means no valid active subscription, which maps to
                    // none.
                    if (subscriptionInfo == null) {
                        MembershipManager.ZombieLinkSubscriptionInfo.none
                    } else {
                        // Only isVip separates the two paid tiers; the origin string is converted
                        // by SubscriptionOrigin.fromOriginString alongside the tier.
                        val subscriptionStatus = if (subscriptionInfo.isVip) {
                            MembershipManager.UnifiedSubscriptionStatus.VIP
                        } else {
                            MembershipManager.UnifiedSubscriptionStatus.STANDARD
                        }
                        MembershipManager.ZombieLinkSubscriptionInfo(subscriptionStatus, MembershipManager.SubscriptionOrigin.fromOriginString(subscriptionInfo.origin))
                    }
                }

        // The status stream is the server subscription stream as is, whether or not the user is
        // authenticated.
        override val unifiedSubStatus: Flowable<MembershipManager.ZombieLinkSubscriptionInfo> = standardFlow

        // firstElement takes only the current auth state, so a later sign-in does not re-query the
        // payload. defaultIfEmpty and onErrorReturnItem turn an empty or failed payload request
        // into "" rather than no value or an error.
        override val zombieLinkUserId: Maybe<String> = authenticationStore
                    .authenicatedFlow
                    .firstElement()
                    .flatMap { isAuthed ->
                        if (isAuthed) {
                            subscriptionRequestManager.getDeveloperPayload().map { it.developerPayload }
                        } else {
                            // the user id can only be requested when authenticated
                            Maybe.just("")
                        }
                    }.defaultIfEmpty("").onErrorReturnItem("")
        private fun unifiedSubStatusFor(isAuthenticated: Boolean): Flowable<MembershipManager.ZombieLinkSubscriptionInfo>{
            return if(isAuthenticated){
                standardFlow
            }else{
                Flowable.just(MembershipManager.ZombieLinkSubscriptionInfo.none)
            }
        }
    }, migrationManager, false)

    init {
        // distinctUntilChanged skips repeated flags. For example, false, false, true calls
        // setAllLocked once and then setAllUnlocked once. Each Completable is turned into a single
        // Unit so flatMap can chain it.
        unlockDisposable =
            membershipManager.hasPurchasedApp
                .distinctUntilChanged()
                .flatMap {
                    if (it)
                        workoutRepository.setAllUnlocked().andThen(Flowable.just(Unit))
                    else
                        workoutRepository.setAllLocked().andThen(Flowable.just(Unit))
                }.subscribe()

        // observeOn moves the transport building and the send onto the io scheduler, off the
        // thread that emits purchases.
        purchaseMonitoringDisposable =
            membershipManager.rawPurchases.observeOn(Schedulers.io()).flatMapCompletable {purchases ->
                val authToken = authenticationStore.authToken
                // With no auth token there is nothing to attach the purchases to. An empty batch
                // has nothing to send, so both cases complete at once.
                if(authToken == null || purchases.isEmpty()){
                    Completable.complete()
                }else {
                    // Each purchase is sent as its original JSON plus signature, all wrapped with
                    // the current auth token in one request.
                    val authPurchases = PurchasesTransport(authToken, purchases.map { purchase ->
                        PurchaseInfoTransport(
                                purchase.originalJson,
                                purchase.signature
                        )
                    })
                    subscriptionRequestManager.sendPurchases(authPurchases)
                }
            }
                .onErrorResumeNext{
                    // keep listening for purchase updates after a sync error
                    Log.e("MemberManagerProvider", "error syncing purchase information with ZL", it)
                    Completable.complete()
                }
                .subscribe(){}

    }
}
