/*
 * Carries an identity token, under the key identity_token, together with a list of purchase
 * entries.
 */
package com.dalralix.commonlibraries.zombielink.transport.subscription

import com.google.gson.annotations.SerializedName

data class PurchasesTransport
(
    @SerializedName("identity_token")
    val token: String,
    val purchases: List<PurchaseInfoTransport>
);
