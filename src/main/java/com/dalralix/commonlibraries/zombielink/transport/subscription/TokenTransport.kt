package com.dalralix.commonlibraries.zombielink.transport.subscription

import com.google.gson.annotations.SerializedName

/**
 * Identity token sent as "identity_token", as in [PurchasesTransport].
 */
data class TokenTransport
(
    @SerializedName("identity_token")
    val token: String
);
