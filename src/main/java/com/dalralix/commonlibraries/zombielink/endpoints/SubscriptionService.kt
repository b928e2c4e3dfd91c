/*
 * Retrofit endpoints for the subscriptions service. Every path starts with a slash, so Retrofit
 * resolves it from the host root and drops any path in the base URL. A TokenTransport body is sent
 * to get a developer payload or the subscription status. Purchases are synced with no response
 * body.
 */
package com.dalralix.commonlibraries.zombielink.endpoints

import com.dalralix.commonlibraries.zombielink.ServiceType
import com.dalralix.commonlibraries.zombielink.transport.subscription.DeveloperPayloadTransport
import com.dalralix.commonlibraries.zombielink.transport.subscription.PurchasesTransport
import com.dalralix.commonlibraries.zombielink.transport.subscription.SubscriptionStatusTransport
import com.dalralix.commonlibraries.zombielink.transport.subscription.TokenTransport

import io.reactivex.Completable
import io.reactivex.Maybe

import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionService {

    @POST("/v1/android/create_developer_payload")
    fun getDeveloperPayload(@Body token: TokenTransport): Maybe<DeveloperPayloadTransport>

    @POST("/v1/sync/purchase")
    fun sendPurchases(@Body purchases: PurchasesTransport): Completable

    @POST("/v3/user/subscriptions")
    fun getSubscriptionStatus(@Body token: TokenTransport): Maybe<SubscriptionStatusTransport>

    companion object {
        val type: ServiceType
            get() = ServiceType.SUBSCRIPTIONS
    }
}
