/*
 * Describes one subscription record for Gson, mapping snake_case JSON keys to camelCase
 * properties. Origin has no annotation, so its key is its own name.
 */
package com.dalralix.commonlibraries.zombielink.transport.subscription

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SubscriptionTransport(
    val origin: String,
    @SerializedName("subscription_type")
    val subscriptionType: String,
    @SerializedName("is_vip")
    val isVip: Boolean,
    @SerializedName("is_sandbox")
    val isSandbox: Boolean,
    @SerializedName("valid_from")
    val validFrom: Date,
    @SerializedName("valid_to")
    val validTo: Date,
    @SerializedName("is_valid")
    val isValid: Boolean,
    @SerializedName("vendor_product_id")
    val vendorProductId: String,
    @SerializedName("vendor_transaction_id")
    val vendorTransactionId: String,
    @SerializedName("vendor_original_transaction_id")
    val vendorOriginalTransactionId: String
);
