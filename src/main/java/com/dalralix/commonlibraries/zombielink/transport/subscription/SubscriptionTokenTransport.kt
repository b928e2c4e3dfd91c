/*
 * Wraps one subscription token string, which Gson maps to the JSON key subscription_token.
 */
package com.dalralix.commonlibraries.zombielink.transport.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionTokenTransport
(
    @SerializedName("subscription_token")
    val subscriptionToken: String
);
