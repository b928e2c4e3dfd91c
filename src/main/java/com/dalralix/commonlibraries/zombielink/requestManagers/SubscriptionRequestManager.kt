/*
 * Exposes a shared stream of the current valid subscription for the signed-in token, backed by a
 * SharedPreferences cache and SubscriptionService. A refresh signal or a change of token re-runs
 * the check. With no token, the cache is cleared and an empty Optional is emitted. Otherwise the
 * cached status is reused while it stays fresh, matches the token and is in date; if not, the
 * endpoint is queried and the cache rewritten. The payload and purchase calls are one-shot
 * requests.
 */
package com.dalralix.commonlibraries.zombielink.requestManagers

import android.content.SharedPreferences

import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.commonlibraries.zombielink.GsonHelper
import com.dalralix.commonlibraries.zombielink.Optional
import com.dalralix.commonlibraries.zombielink.ZombieLinkClient
import com.dalralix.commonlibraries.zombielink.endpoints.SubscriptionService
import com.dalralix.commonlibraries.zombielink.transport.ZombieLinkException
import com.dalralix.commonlibraries.zombielink.transport.subscription.DeveloperPayloadTransport
import com.dalralix.commonlibraries.zombielink.transport.subscription.PurchasesTransport
import com.dalralix.commonlibraries.zombielink.transport.subscription.SubscriptionStatusTransport
import com.dalralix.commonlibraries.zombielink.transport.subscription.SubscriptionTransport
import com.dalralix.commonlibraries.zombielink.transport.subscription.TokenTransport

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every cache read and write goes through preferenceProvider with the same preference name, so
 * they all share one preferences file.
 */
class SubscriptionRequestManager(
        client: ZombieLinkClient,
        private val authStore: AuthenticationStore,
        private val preferenceProvider: (name: String) -> SharedPreferences
) : ZombieLinkRequestManager() {

    companion object {
        private val TAG = "SubscriptionReqManager"

        private const val USUB_PREFNAME = "838AF4"
        private const val SUBSCRIPTION_STATUS_POLL_KEY = "subscription_polling"
        private const val SUBSCRIPTION_STATUS_KEY = "subscription_status"
        private const val CACHE_AUTH_TOKEN_KEY = "last_auth_token"

        private const val NULL_TOKEN = "null_token"
        /**
         * Twelve hours in milliseconds, so a status fetched at time T is reused without a network
         * call until T plus this period.
         */
        private val pollingPeriod = TimeUnit.HOURS.toMillis(12)
    }

    internal var service = client.getService(SubscriptionService::class.java, SubscriptionService.type)

    /**
     * It starts holding true, so combineLatest emits as soon as the first token arrives, and each
     * later onNext re-runs the check with the latest token.
     */
    private val updateProcessor = BehaviorProcessor.createDefault(true)

    /**
     * A blank or missing token, or an empty credential stream, all become NULL_TOKEN, and
     * distinctUntilChanged drops repeats so only a real token change re-triggers the check.
     */
    private val credentialFlow = authStore.credentialFlow
            .map { if (it.token.isNullOrBlank()) NULL_TOKEN else it.token!! }
            .defaultIfEmpty(NULL_TOKEN)
           .distinctUntilChanged()

    val validActiveSubscription = Flowable
            .combineLatest(updateProcessor, credentialFlow) { _, token -> token }
            .flatMap {
                val preferences = preferenceProvider(USUB_PREFNAME)

                val newToken = it
                // without an auth token there is no subscription, so drop the cached one
                if (newToken == NULL_TOKEN) {
                    clearSubscriptionCache(preferences)
                    return@flatMap Flowable.just(Optional.empty<SubscriptionTransport>())
                }

                // A missing deadline reads as 0, so the first run, or a run after a forced
                // refresh, always polls.
                val shouldPoll = System.currentTimeMillis() > preferences.getLong(SUBSCRIPTION_STATUS_POLL_KEY, 0L)
                val lastCachedToken = preferences.getString(CACHE_AUTH_TOKEN_KEY, null)
                val cachedSubscriptionStatus = getValidCachedStatus(preferences)

                // All three conditions must hold to skip the network, so a token change alone
                // forces a fetch even while the cached status is still in date.
                if (!shouldPoll && newToken == lastCachedToken && cachedSubscriptionStatus.isPresent) {
                    Flowable.just(cachedSubscriptionStatus)
                } else {
                    // query the endpoint, falling back to the cached status when it fails or returns nothing
                    getSubscriptionStatus(TokenTransport(newToken))
                            .toFlowable()
                            .map { Optional.of(it.active) }
                            .doOnNext { opt -> opt.get()?.let { status -> updateSubscriptionCache(preferences, newToken, status) } }
                            .defaultIfEmpty(cachedSubscriptionStatus)
                            .onErrorReturnItem(cachedSubscriptionStatus)
                }
            }.replay(1)
            .refCount()

    private fun updateSubscriptionCache(prefs: SharedPreferences, authToken: String, status: SubscriptionTransport) {
        prefs.edit()
                .putString(CACHE_AUTH_TOKEN_KEY, authToken)
                .putLong(SUBSCRIPTION_STATUS_POLL_KEY, System.currentTimeMillis() + pollingPeriod)
                .putString(SUBSCRIPTION_STATUS_KEY, GsonHelper.gson.toJson(status))
                .apply()
    }

    private fun clearSubscriptionCache(prefs: SharedPreferences) {
        prefs.edit()
                .remove(CACHE_AUTH_TOKEN_KEY)
                .remove(SUBSCRIPTION_STATUS_POLL_KEY)
                .remove(SUBSCRIPTION_STATUS_KEY)
                .apply()
    }

    private fun getValidCachedStatus(prefs: SharedPreferences): Optional<SubscriptionTransport> {
        val cachedStatus = prefs.getString(SUBSCRIPTION_STATUS_KEY, null)
            ?.let { s -> GsonHelper.gson.fromJson(s, SubscriptionTransport::class.java) }

        // Holds null when nothing is cached or the cached status is outside its validity window,
        // so isPresent is false in both cases.
        return Optional.of(if (cachedStatus.isValidStatus()) cachedStatus else null)
    }

    fun refreshSubscriptionStatus(force: Boolean = false) {
        // Removing the deadline makes the next check poll. Without force, a fresh cached status
        // for the same token is still reused.
        if (force) {
            preferenceProvider(USUB_PREFNAME)
                    .edit()
                    .remove(SUBSCRIPTION_STATUS_POLL_KEY)
                    .apply()
        }
        updateProcessor.onNext(true)
    }

    fun getDeveloperPayload(): Maybe<DeveloperPayloadTransport> {
        // Without an auth token the call completes empty, and request errors also become
        // completion, so subscribers cannot tell the two cases apart.
        return authStore.authToken
                ?.let {
                    service.getDeveloperPayload(TokenTransport(it))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorComplete()
                }
                ?: Maybe.empty()
    }

    fun sendPurchases(purchases: PurchasesTransport): Completable {
        return service.sendPurchases(purchases)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { Completable.error(ZombieLinkException(it)) }
    }

    private fun getSubscriptionStatus(token: TokenTransport): Maybe<SubscriptionStatusTransport> {
        return service.getSubscriptionStatus(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function { Maybe.error(ZombieLinkException(it)) })
    }

    private fun SubscriptionTransport?.isValidStatus(): Boolean {
        val currentDate = Date()
        // Both bounds are strict, so a status is invalid at exactly validFrom or validTo.
        return this != null && this.validFrom.before(currentDate) && this.validTo.after(currentDate)
    }
}
